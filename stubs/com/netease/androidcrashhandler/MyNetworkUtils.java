/*
 * Stand-in for the crash SDK's uploader: in place of the crash server, each report is written as a
 * text file into the folder that the started handler gives it.
 */
package com.netease.androidcrashhandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyNetworkUtils {
	private final MyPostEntity defaultPostEntity = new MyPostEntity();
	private File reportDir = null;

	public MyPostEntity getDefaultPostEntity() {
		return defaultPostEntity;
	}

	void setReportDir(File dir) {
		reportDir = dir;
	}

	public void postScriptError(MyPostEntity entity) throws IOException {
		post(entity, "script");
	}

	void post(MyPostEntity entity, String kind) throws IOException {
		if (reportDir == null) {
			throw new IllegalStateException("crash handler not started");
		}
		reportDir.mkdirs();
		FileOutputStream out = new FileOutputStream(File.createTempFile(kind, ".txt", reportDir));
		try {
			out.write(entity.toString().getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}
}
