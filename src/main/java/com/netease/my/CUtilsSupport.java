/*
 * Each public hook wraps its native call in a Runnable and passes it to invokeUIInterfaceSafely,
 * which queues it with runOnGLThread rather than running it on the caller's thread. If there is no
 * cocos context, the event is dropped after a log line. The native methods at the end are the only
 * path from these hooks into C++.
 */
package com.netease.my;

import android.os.Build;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Passes activity events and caught Java exceptions to the script side, always on the engine's
 * logic thread.
 */
public class CUtilsSupport {

	public static void informLuaCatchJavaException(final String msg) {
		// Logged at once on the calling thread, so the message is kept even when the context is
		// missing and the native report is dropped.
		Log.e("CUtilsSupport", "java exception: " + msg);
		invokeUIInterfaceSafely(new Runnable() {
			@Override
			public void run() {
				nativeInformLuaCatchJavaException(msg);
			}
		});
	}

	/**
	 * Runs the work on the engine's logic thread. A throw there is only logged, so that reporting
	 * it cannot loop back here.
	 */
	public static void invokeUIInterfaceSafely(final Runnable runnable) {
		Cocos2dxActivity act = (Cocos2dxActivity) Cocos2dxActivity.getContext();
		// A missing context drops the event; nothing is queued for later.
		if (act == null) {
			Log.e("CUtilsSupport", "invokeUIInterfaceSafely terminated cuz context is null");
			return;
		}
		// This only queues the work, so callers return before native code sees the event, and the
		// order of native events follows the order of these calls.
		act.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				try {
					runnable.run();
				} catch (Throwable ex) {
					Log.d("CUtilsSupport", "invokeUIInterfaceSafely error!");
					ex.printStackTrace();
				}
			}
		});
	}

	public static void onCreateActNormal() {
		invokeUIInterfaceSafely(new Runnable() {
			@Override
			public void run() {
				nativeOnCreateActNormal();
			}
		});
	}

	public static void onCreateActFromCrash() {
		invokeUIInterfaceSafely(new Runnable() {
			@Override
			public void run() {
				nativeOnCreateActFromCrash();
			}
		});
	}

	public static void onActStart() {
		invokeUIInterfaceSafely(new Runnable() {
			@Override
			public void run() {
				nativeOnActStart();
			}
		});
	}

	public static void onActStop() {
		invokeUIInterfaceSafely(new Runnable() {
			@Override
			public void run() {
				nativeOnActStop();
			}
		});
	}

	public static void onLowMemory() {
		invokeUIInterfaceSafely(new Runnable() {
			@Override
			public void run() {
				nativeOnLowMemory();
			}
		});
	}

	/**
	 * A plain read of a constant on the calling thread, with no hop to the logic thread.
	 */
	public static String getDeviceModel() {
		return Build.MODEL;
	}

	/**************** 以下为需要向C++注册的接口 ***************/
	private static native void nativeInformLuaCatchJavaException(String msg);

	private static native void nativeOnCreateActNormal();

	private static native void nativeOnCreateActFromCrash();

	private static native void nativeOnActStart();

	private static native void nativeOnActStop();

	private static native void nativeOnLowMemory();
}
