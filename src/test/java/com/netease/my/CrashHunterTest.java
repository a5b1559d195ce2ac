/*
 * Checks the reports CrashHunter writes under files/crash_reports. An uncaught thread crash must
 * include the shadowed script traceback, and a script error must include the keys set earlier with
 * setInfo.
 */
package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CrashHunterTest extends NativeSide {
	private static String onlyReport(AppActivity act, String kind) throws Exception {
		// listFiles gives null if the folder is missing, which would throw in the length check
		// below; exactly one file is expected.
		File[] reports = new File(act.getFilesDir(), "crash_reports").listFiles();
		assertEquals(1, reports.length);
		// The file name prefix tells a crash report from a script report.
		assertTrue(reports[0].getName().startsWith(kind));
		return new String(Files.readAllBytes(reports[0].toPath()), "UTF-8");
	}

	@Test
	public void crashIsReportedWithTheScriptTraceback() throws Exception {
		AppActivity act = launch().get();
		Thread crashing = new Thread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("engine crashed");
			}
		});
		crashing.start();
		// join waits for the thread, and so for its uncaught-exception handling, before the report
		// is read.
		crashing.join();

		String report = onlyReport(act, "crash");
		assertTrue(report.contains("project=g18\n"));
		// lua traceback is the fixed value the shadow returns for nativeGetTraceback.
		assertTrue(report.contains(".stack (text/plain)\nlua traceback\n"));
		assertTrue(report.contains("java.lang.IllegalStateException: engine crashed"));
	}

	@Test
	public void scriptErrorsCarryTheSetInfo() throws Exception {
		AppActivity act = launch().get();
		CrashHunter.setInfo("role", "1001");
		CrashHunter.dumpScriptError("key", "0f1e", "attempt to index a nil value");

		String report = onlyReport(act, "script");
		// Keys are expected in this order: project, then the set info, then identify.
		assertTrue(report.contains("project=g18\nrole=1001\nidentify=0f1e\n"));
		assertTrue(report.contains("--- 0f1e.script (text/plain)\nattempt to index a nil value\n"));
	}
}
