/*
 * Drives AppActivity through Robolectric and checks two things: the native calls recorded by
 * NativeSide, and the entries the SDK writes under the SdkMgr log tag. Together they cover launch,
 * lifecycle forwarding, teardown, backgrounding, image picking and error reporting.
 */
package com.netease.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import com.netease.ntunisdk.base.SdkMgr;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowLog;

public class AppActivityTest extends NativeSide {
	@Before
	public void clear() {
		// calls is static and shared by every test, so it is emptied before each one, along with
		// the log.
		calls.clear();
		ShadowLog.clear();
	}

	/**
	 * Matches by prefix, so event may carry trailing arguments such as true or 1.
	 */
	static boolean sdkGot(String event) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkMgr")) {
			if (item.msg.startsWith(event)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void launchJoinsItsHelpers() {
		// The extra marks a launch from a notification; its value must reach native code.
		Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("NOTIFICATION_EXT", "ext-1");
		// setup takes the activity through create, start, resume and visible.
		AppActivity act = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

		String got = idle();
		assertTrue(got.contains("nativeOnActivateAppFromNotification[ext-1]"));
		assertTrue(got.contains("nativeOnCreateActNormal[]"));
		// A clean launch reports no caught Java exception.
		assertFalse(got.contains("nativeInformLuaCatchJavaException"));
		assertTrue(sdkGot("init"));
		assertTrue((act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		// A non-null saved state makes create report the crash-recovery path instead of the normal
		// one.
		Robolectric.buildActivity(AppActivity.class).create(new Bundle());
		assertTrue(idle().contains("nativeOnCreateActFromCrash[]"));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		ActivityController<AppActivity> controller = launch();
		// Each step fires its lifecycle hook; the loop below checks that every one was forwarded.
		controller.pause().stop().restart().resume().windowFocusChanged(true);
		controller.newIntent(new Intent().putExtra("NOTIFICATION_EXT", "ext-2"));
		Configuration changed = new Configuration(controller.get().getResources().getConfiguration());
		// ORIENTATION_PORTRAIT is 1, the number the handleOnConfigurationChanged entry is checked
		// for.
		changed.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(changed);
		controller.saveInstanceState(new Bundle());
		Intent request = new Intent(Intent.ACTION_VIEW);
		controller.get().startActivityForResult(request, 7);
		// The result for request code 7 goes through onActivityResult to the SDK.
		shadowOf(controller.get()).receiveResult(request, 0, null);

		for (String event : new String[] {"handleOnStart", "handleOnStop", "handleOnRestart", "handleOnResume",
				"handleOnPause", "handleOnActivityResult", "handleOnNewIntent", "handleOnWindowFocusChanged true",
				"handleOnConfigurationChanged 1", "handleOnSaveInstanceState"}) {
			assertTrue(event, sdkGot(event));
		}
		// The extra of a new intent reaches native code too, not only the extra of the launch
		// intent.
		assertTrue(idle().contains("nativeOnActivateAppFromNotification[ext-2]"));
	}

	@Test
	public void finishingDestroyTearsDownTheSdkAndExits() {
		ActivityController<AppActivity> controller = launch();
		ExitGuard guard = new ExitGuard();
		// Installed before finish, since destroying a finishing activity is expected to call
		// System.exit.
		System.setSecurityManager(guard);
		try {
			controller.get().finish();
			controller.pause().stop().destroy();
		} finally {
			// Removed in finally, so later tests run without the guard even if destroy throws.
			System.setSecurityManager(null);
		}
		assertNull(SdkMgr.getInst());
		// The guard recorded exit status 0.
		assertEquals(Integer.valueOf(0), guard.exitStatus);
	}

	/** Keeps the test JVM alive: System.exit throws instead. */
	@DoNotInstrument
	static class ExitGuard extends SecurityManager {
		/**
		 * Stays null until checkExit runs.
		 */
		Integer exitStatus = null;

		/**
		 * Allows every other permission, so that only exit is blocked.
		 */
		@Override
		public void checkPermission(Permission perm) { }

		@Override
		public void checkExit(int status) {
			exitStatus = status;
			// Throwing makes System.exit return control to the test instead of stopping the JVM.
			throw new SecurityException("exit blocked by the test");
		}
	}

	@Test
	public void backgroundAndReturn() {
		ActivityController<AppActivity> controller = launch();
		AppActivity act = controller.get();

		controller.pause();
		// Pause alone is enough to set the background flag.
		assertTrue(act.getIsBackground());
		controller.stop();
		// Stop is expected to leave no GL view log entries, and restart exactly one.
		assertTrue(ShadowLog.getLogsForTag("Cocos2dxGLSurfaceView").isEmpty());
		controller.restart();
		assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxGLSurfaceView").size());
		controller.resume();
		assertFalse(act.getIsBackground());
		act.onLowMemory();

		// Pause, restart and resume add nothing here, so the list holds stop, then start, then low
		// memory, in call order.
		assertEquals("[nativeOnActStop[], nativeOnActStart[], nativeOnLowMemory[]]", idle());
	}

	@Test
	public void imagePickerHandsThePickedImageToNative() throws Exception {
		AppActivity act = launch().get();
		File image = File.createTempFile("pick", ".png");
		Files.write(image.toPath(), new byte[] {1, 2, 3});

		// pickImage takes the activity from the cocos context that launch set up.
		ImagePickerActivity.pickImage();
		Intent picker = shadowOf(act).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		shadowOf(act).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		String got = idle();
		// Strips the [nativeOnImagePicked[ prefix and the trailing ]] to get the path argument.
		File picked = new File(got.substring("[nativeOnImagePicked[".length(), got.length() - 2));
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(picked.toPath()));

		ImagePickerActivity.pickImage();
		picker = shadowOf(act).getNextStartedActivityForResult().intent;
		// Cleared after the second pick starts, so only the cancel callback is left to check.
		calls.clear();
		shadowOf(act).receiveResult(picker, Activity.RESULT_CANCELED, null);
		// A cancelled pick passes the empty path.
		assertEquals("[nativeOnImagePicked[]]", idle());
	}

	@Test
	public void errorsReachTheScriptOnTheLogicThread() {
		launch();
		CUtilsSupport.informLuaCatchJavaException("boom");
		CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("thrown on the logic thread");
			}
		});
		// Nothing runs until the looper is idled, so both queued items are still pending.
		assertTrue(calls.isEmpty());
		// The throwing runnable is swallowed by invokeUIInterfaceSafely, leaving only the boom
		// report.
		assertEquals("[nativeInformLuaCatchJavaException[boom]]", idle());
	}
}
