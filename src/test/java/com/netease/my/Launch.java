package com.netease.my;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts AppActivity in the Robolectric host and takes it through create, start, resume, pause
 * and stop, with the log on the console. Not a test: run it with mvn test -Dtest=Launch.
 */
public class Launch extends NativeSide {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AppActivity.class).create().start().resume().visible().pause().stop();
	}
}
