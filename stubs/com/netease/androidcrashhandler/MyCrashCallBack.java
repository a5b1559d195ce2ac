/*
 * Stand-in for the crash SDK's callback: runs while a crash is handled, before its report is written.
 */
package com.netease.androidcrashhandler;

public interface MyCrashCallBack {
	void crashCallBack();
}
