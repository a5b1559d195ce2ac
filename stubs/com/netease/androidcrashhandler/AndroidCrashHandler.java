/*
 * Stand-in for the crash SDK, on Java's uncaught-exception handler: a crash gets an identity, runs
 * the callback, and is reported with the default params and files and its Java stack trace; then
 * the handler that was there before gets it.
 */
package com.netease.androidcrashhandler;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.UUID;

public class AndroidCrashHandler implements Thread.UncaughtExceptionHandler {
	private static AndroidCrashHandler inst = null;
	private final MyNetworkUtils networkUtils = new MyNetworkUtils();
	private MyCrashCallBack callBack = null;
	private String crashIdentity = null;
	private Thread.UncaughtExceptionHandler previous = null;

	public static AndroidCrashHandler getInstance() {
		if (inst == null) {
			inst = new AndroidCrashHandler();
		}
		return inst;
	}

	public MyNetworkUtils getNetworkUtils() {
		return networkUtils;
	}

	public void setCallBack(MyCrashCallBack cb) {
		callBack = cb;
	}

	public String getCrashIdentity() {
		return crashIdentity;
	}

	public void startCrashHandle(Context ctx) {
		networkUtils.setReportDir(new File(ctx.getFilesDir(), "crash_reports"));
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		crashIdentity = UUID.randomUUID().toString();
		try {
			if (callBack != null) {
				callBack.crashCallBack();
			}
			MyPostEntity report = new MyPostEntity(networkUtils.getDefaultPostEntity());
			report.setFile(Log.getStackTraceString(ex), crashIdentity + ".java", "text/plain");
			networkUtils.post(report, "crash");
		} catch (Throwable e) {
			Log.e("AndroidCrashHandler", "crash report failed: " + e);
		}
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
