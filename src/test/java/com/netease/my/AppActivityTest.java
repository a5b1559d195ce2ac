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
import android.os.Looper;
import android.view.WindowManager;

import com.netease.ntunisdk.base.SdkMgr;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Before
	public void clear() {
		Natives.calls.clear();
		ShadowLog.clear();
	}

	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void launchJoinsItsHelpers() {
		Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("NOTIFICATION_EXT", "ext-1");
		AppActivity act = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

		assertTrue(Natives.calls.contains("nativeOnActivateAppFromNotification[ext-1]"));
		assertTrue(Natives.calls.contains("nativeOnCreateActNormal[]"));
		assertTrue(logged("SdkMgr", "init"));
		assertTrue(logged("unisdkdctool", "ntInitConfigOfdctool"));
		assertTrue((act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(KeyboardSupport.getInstance() != null);
		assertFalse(Natives.calls.toString().contains("nativeInformLuaCatchJavaException"));

		Robolectric.buildActivity(AppActivity.class).create(new Bundle());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Natives.calls.contains("nativeOnCreateActFromCrash[]"));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		controller.pause().stop().restart().resume().windowFocusChanged(true);
		controller.newIntent(new Intent().putExtra("NOTIFICATION_EXT", "ext-2"));
		Configuration changed = new Configuration(controller.get().getResources().getConfiguration());
		changed.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(changed);
		controller.saveInstanceState(new Bundle());
		Intent request = new Intent(Intent.ACTION_VIEW);
		controller.get().startActivityForResult(request, 7);
		shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);

		String[] events = {"handleOnStart", "handleOnStop", "handleOnRestart", "handleOnResume", "handleOnPause",
				"handleOnActivityResult", "handleOnNewIntent", "handleOnWindowFocusChanged true",
				"handleOnConfigurationChanged 1", "handleOnSaveInstanceState"};
		for (String event : events) {
			assertTrue(event, logged("SdkMgr", event));
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Natives.calls.contains("nativeOnActivateAppFromNotification[ext-2]"));
	}

	@Test
	public void finishingDestroyTearsDownTheSdkAndExits() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		ExitGuard guard = new ExitGuard();
		System.setSecurityManager(guard);
		try {
			controller.get().finish();
			controller.pause().stop().destroy();
		} finally {
			System.setSecurityManager(null);
		}
		assertNull(SdkMgr.getInst());
		assertEquals(Integer.valueOf(0), guard.exitStatus);
	}

	/** Keeps the test JVM alive: System.exit throws instead. */
	@DoNotInstrument
	static class ExitGuard extends SecurityManager {
		Integer exitStatus = null;

		@Override
		public void checkPermission(Permission perm) { }

		@Override
		public void checkExit(int status) {
			exitStatus = status;
			throw new SecurityException("exit blocked by the test");
		}
	}

	@Test
	public void backgroundAndReturn() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity act = controller.get();
		Natives.calls.clear();

		controller.pause();
		assertTrue(act.getIsBackground());
		controller.stop();
		assertFalse(logged("Cocos2dxGLSurfaceView", "onResume"));
		controller.restart();
		assertTrue(logged("Cocos2dxGLSurfaceView", "onResume"));
		controller.resume();
		assertFalse(act.getIsBackground());
		act.onLowMemory();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("[nativeOnActStop[], nativeOnActStart[], nativeOnLowMemory[]]", Natives.calls.toString());
	}

	@Test
	public void imagePickerHandsThePickedImageToNative() throws Exception {
		AppActivity act = Robolectric.buildActivity(AppActivity.class).setup().get();
		File image = File.createTempFile("pick", ".png");
		byte[] bytes = {1, 2, 3, 4};
		FileOutputStream out = new FileOutputStream(image);
		out.write(bytes);
		out.close();

		ImagePickerActivity.pickImage();
		ShadowActivity.IntentForResult started = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
		shadowOf(act).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		shadowOf(Looper.getMainLooper()).idle();

		String call = Natives.calls.get(Natives.calls.size() - 1);
		String path = call.substring("nativeOnImagePicked[".length(), call.length() - 1);
		assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
		assertNull(ImagePickerActivity.getInstance());

		ImagePickerActivity.pickImage();
		started = shadowOf(act).getNextStartedActivityForResult();
		shadowOf(act).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("nativeOnImagePicked[]", Natives.calls.get(Natives.calls.size() - 1));
	}

	@Test
	public void errorsReachTheScriptOnTheLogicThread() {
		Robolectric.buildActivity(AppActivity.class).setup();
		Natives.calls.clear();

		CUtilsSupport.informLuaCatchJavaException("boom");
		CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("thrown on the logic thread");
			}
		});
		assertTrue(Natives.calls.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("[nativeInformLuaCatchJavaException[boom]]", Natives.calls.toString());
	}
}
