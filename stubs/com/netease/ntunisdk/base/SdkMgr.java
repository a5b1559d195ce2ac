/*
 * Stand-in for the game SDK (sign-in, billing and the rest), which is not rebuilt here: it keeps
 * one instance from init to destroyInst and logs each lifecycle event it is handed.
 */
package com.netease.ntunisdk.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

public class SdkMgr {
	private static final String TAG = "SdkMgr";
	private static SdkMgr inst = null;

	private SdkMgr() { }

	public static void init(Context ctx) {
		inst = new SdkMgr();
		Log.i(TAG, "init " + ctx);
	}

	public static SdkMgr getInst() {
		return inst;
	}

	public static void destroyInst() {
		inst = null;
		Log.i(TAG, "destroyInst");
	}

	public void handleOnStart() {
		Log.i(TAG, "handleOnStart");
	}

	public void handleOnStop() {
		Log.i(TAG, "handleOnStop");
	}

	public void handleOnRestart() {
		Log.i(TAG, "handleOnRestart");
	}

	public void handleOnResume() {
		Log.i(TAG, "handleOnResume");
	}

	public void handleOnPause() {
		Log.i(TAG, "handleOnPause");
	}

	public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "handleOnActivityResult " + requestCode + "," + resultCode);
	}

	public void handleOnNewIntent(Intent intent) {
		Log.i(TAG, "handleOnNewIntent " + intent);
	}

	public void handleOnWindowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "handleOnWindowFocusChanged " + hasFocus);
	}

	public void handleOnConfigurationChanged(Configuration config) {
		Log.i(TAG, "handleOnConfigurationChanged " + config.orientation);
	}

	public void handleOnSaveInstanceState(Bundle outState) {
		Log.i(TAG, "handleOnSaveInstanceState");
	}
}
