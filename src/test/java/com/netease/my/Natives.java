package com.netease.my;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * Stands for the engine's native side in tests: each shadow records the native call it receives
 * as "name[args]". The shadows are listed in robolectric.properties.
 */
public class Natives {
	public static final List<String> calls = new ArrayList<String>();

	static void add(String name, Object... args) {
		calls.add(name + Arrays.toString(args));
	}

	@Implements(CUtilsSupport.class)
	public static class CUtils {
		@Implementation protected static void nativeInformLuaCatchJavaException(String msg) { add("nativeInformLuaCatchJavaException", msg); }
		@Implementation protected static void nativeOnCreateActNormal() { add("nativeOnCreateActNormal"); }
		@Implementation protected static void nativeOnCreateActFromCrash() { add("nativeOnCreateActFromCrash"); }
		@Implementation protected static void nativeOnActStart() { add("nativeOnActStart"); }
		@Implementation protected static void nativeOnActStop() { add("nativeOnActStop"); }
		@Implementation protected static void nativeOnLowMemory() { add("nativeOnLowMemory"); }
	}

	@Implements(LBS.class)
	public static class Location {
		@Implementation protected static void nativeReceiveLocation(double longitude, double latitude, String detail) { add("nativeReceiveLocation", longitude, latitude, detail); }
		@Implementation protected static void nativeGetLocationError(String errorStr) { add("nativeGetLocationError", errorStr); }
	}

	@Implements(KeyboardSupport.class)
	public static class Keyboard {
		@Implementation protected static void nativeOnKeyboardShow() { add("nativeOnKeyboardShow"); }
		@Implementation protected static void nativeOnKeyboardHide() { add("nativeOnKeyboardHide"); }
	}

	@Implements(VirtualKeyAdjust.class)
	public static class VirtualKey {
		@Implementation protected static void nativeOnSystemUiVisibilityChange(int visibility) { add("nativeOnSystemUiVisibilityChange", visibility); }
		@Implementation protected static void nativeOnGlobalLayoutResize(int left, int right, int bottom, int top) { add("nativeOnGlobalLayoutResize", left, right, bottom, top); }
	}

	@Implements(ShareSupport.class)
	public static class Share {
		@Implementation protected static void nativeOnShareEnd(String platform, int result, String msg) { add("nativeOnShareEnd", platform, result, msg); }
	}

	@Implements(XyqConnectivityReceiver.class)
	public static class Connectivity extends ShadowBroadcastReceiver {
		@Implementation protected static void nativeConnectivityStateConnected() { add("nativeConnectivityStateConnected"); }
	}

	@Implements(XyqNotification.class)
	public static class Notification extends ShadowBroadcastReceiver {
		@Implementation protected static void nativeReceiveNotificationToken(String token) { add("nativeReceiveNotificationToken", token); }
		@Implementation protected static void nativeDidReceiveLocalNotification(String ext) { add("nativeDidReceiveLocalNotification", ext); }
		@Implementation protected static void nativeOnActivateAppFromNotification(String ext) { add("nativeOnActivateAppFromNotification", ext); }
		@Implementation protected static void nativeNotificationError(String errorMsg) { add("nativeNotificationError", errorMsg); }
	}

	@Implements(CrashHunter.class)
	public static class Crash {
		@Implementation protected static String nativeGetTraceback() { return "lua traceback"; }
	}

	@Implements(ImagePickerActivity.class)
	public static class ImagePicker {
		@Implementation protected static void nativeOnImagePicked(String path) { add("nativeOnImagePicked", path); }
	}
}
