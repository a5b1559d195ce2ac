/*
 * Each @Implements class replaces a production class's native methods with Java bodies that call
 * add. add walks the stack to find the shadowed native method and appends its name plus
 * Arrays.toString of the arguments to the shared calls list. Work queued for the logic thread
 * shows up in calls only after idle runs the main looper. launch runs setup, then idle, then
 * clears calls.
 */
package com.netease.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * The tests' base: stands for the engine's native side, whose calls each shadow records as
 * "name[args]". The shadows are listed in robolectric.properties.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class NativeSide {
	public static final List<String> calls = new ArrayList<String>();

	/** Records the call of the native method whose shadow calls this. */
	static void add(Object... args) {
		// The first frame whose method name starts with native is the shadowed method, e.g.
		// nativeOnActStop with no arguments is recorded as nativeOnActStop[].
		for (StackTraceElement caller : new Throwable().getStackTrace()) {
			if (caller.getMethodName().startsWith("native")) {
				calls.add(caller.getMethodName() + Arrays.toString(args));
				// Stops at the first match; if no frame matches, nothing is recorded.
				return;
			}
		}
	}

	/** Runs the work queued for the engine's logic thread and gives the native calls so far. */
	static String idle() {
		// Runs only tasks that are already due; delayed ones need idleFor, as the keyboard test
		// uses.
		shadowOf(Looper.getMainLooper()).idle();
		return calls.toString();
	}

	/** Starts AppActivity as Android does, and forgets the native calls that made. */
	static ActivityController<AppActivity> launch() {
		// setup runs create, start, resume and visible, and these send their own native events.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		idle();
		// Those launch events are dropped, so each test sees only what it causes itself.
		calls.clear();
		return controller;
	}

	@Implements(CUtilsSupport.class)
	public static class CUtils {
		/**
		 * Each body only records its arguments; a method with no arguments is recorded with [].
		 */
		@Implementation protected static void nativeInformLuaCatchJavaException(String msg) { add(msg); }
		@Implementation protected static void nativeOnCreateActNormal() { add(); }
		@Implementation protected static void nativeOnCreateActFromCrash() { add(); }
		@Implementation protected static void nativeOnActStart() { add(); }
		@Implementation protected static void nativeOnActStop() { add(); }
		@Implementation protected static void nativeOnLowMemory() { add(); }
	}

	@Implements(LBS.class)
	public static class Lbs {
		@Implementation protected static void nativeReceiveLocation(double longitude, double latitude, String detail) { add(longitude, latitude, detail); }
		@Implementation protected static void nativeGetLocationError(String errorStr) { add(errorStr); }
	}

	@Implements(KeyboardSupport.class)
	public static class Keyboard {
		@Implementation protected static void nativeOnKeyboardShow() { add(); }
		@Implementation protected static void nativeOnKeyboardHide() { add(); }
	}

	@Implements(VirtualKeyAdjust.class)
	public static class VirtualKey {
		@Implementation protected static void nativeOnSystemUiVisibilityChange(int visibility) { add(visibility); }
		@Implementation protected static void nativeOnGlobalLayoutResize(int left, int right, int bottom, int top) { add(left, right, bottom, top); }
	}

	@Implements(ShareSupport.class)
	public static class Share {
		@Implementation protected static void nativeOnShareEnd(String platform, int result, String msg) { add(platform, result, msg); }
	}

	/**
	 * Extends the broadcast receiver shadow, so Robolectric's usual receiver handling is kept
	 * alongside the native replacement.
	 */
	@Implements(XyqConnectivityReceiver.class)
	public static class Connectivity extends ShadowBroadcastReceiver {
		@Implementation protected static void nativeConnectivityStateConnected() { add(); }
	}

	@Implements(XyqNotification.class)
	public static class Push extends ShadowBroadcastReceiver {
		@Implementation protected static void nativeReceiveNotificationToken(String token) { add(token); }
		@Implementation protected static void nativeDidReceiveLocalNotification(String ext) { add(ext); }
		@Implementation protected static void nativeOnActivateAppFromNotification(String ext) { add(ext); }
		@Implementation protected static void nativeNotificationError(String errorMsg) { add(errorMsg); }
	}

	@Implements(CrashHunter.class)
	public static class Crash {
		/**
		 * Returns a fixed traceback instead of recording a call; the crash report test looks for
		 * this text.
		 */
		@Implementation protected static String nativeGetTraceback() { return "lua traceback"; }
	}

	@Implements(ImagePickerActivity.class)
	public static class ImagePicker {
		@Implementation protected static void nativeOnImagePicked(String path) { add(path); }
	}
}
