/*
 * Each method forwards one activity callback to the SDK singleton returned by SdkMgr.getInst().
 * initSdk has to run before the others, because they all call through that instance. The teardown
 * test expects getInst() to be null once the activity is destroyed, so a forward made after that
 * would throw NullPointerException, which the callers catch and report.
 */
package com.netease.my;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.netease.ntunisdk.base.SdkMgr;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Hands the activity's lifecycle to the SDK. The callers catch and report what throws here.
 */
public class SdkController {
	public static void initSdk() {
		// Initialised with the current cocos context, so the activity must already exist.
		SdkMgr.init(Cocos2dxActivity.getContext());
	}

	public static void handleOnStart() {
		SdkMgr.getInst().handleOnStart();
	}

	public static void handleOnStop() {
		SdkMgr.getInst().handleOnStop();
	}

	public static void handleOnRestart() {
		SdkMgr.getInst().handleOnRestart();
	}

	public static void handleOnResume() {
		SdkMgr.getInst().handleOnResume();
	}

	public static void handleOnPause() {
		SdkMgr.getInst().handleOnPause();
	}

	public static void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is passed on, including request codes the SDK did not start.
		SdkMgr.getInst().handleOnActivityResult(requestCode, resultCode, data);
	}

	public static void handleOnNewIntent(Intent intent) {
		SdkMgr.getInst().handleOnNewIntent(intent);
	}

	public static void handleOnWindowFocusChanged(boolean hasFocus) {
		SdkMgr.getInst().handleOnWindowFocusChanged(hasFocus);
	}

	public static void handleOnConfigurationChanged(Configuration config) {
		SdkMgr.getInst().handleOnConfigurationChanged(config);
	}

	public static void handleOnSaveInstanceState(Bundle outState) {
		SdkMgr.getInst().handleOnSaveInstanceState(outState);
	}
}
