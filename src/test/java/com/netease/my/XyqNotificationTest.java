/*
 * Robolectric tests of XyqNotification: each test starts AppActivity through launch(), calls
 * XyqNotification's static methods, and then checks three things. These are the alarms held by the
 * shadow AlarmManager, the notifications held by the shadow NotificationManager, and the string
 * that idle() returns, which is compared with the expected native calls.
 */
package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.netease.pushclient.PushManager;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class XyqNotificationTest extends NativeSide {
	private ActivityController<AppActivity> controller;
	private ShadowAlarmManager alarms;
	/** A fire time in seconds, on a whole minute, 40 days from now. */
	private final int fireTime = (int) ((System.currentTimeMillis() / 60000 + 40 * 1440) * 60);

	@Before
	public void setUp() {
		controller = launch();
		alarms = shadowOf((AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Finds the scheduled alarm whose PendingIntent carries this id in its "id" extra, or returns
	 * null, so a test can prove that an alarm was never set or was cancelled.
	 */
	private ScheduledAlarm alarmOf(String notifyId) {
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if (notifyId.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("id"))) {
				return alarm;
			}
		}
		return null;
	}

	/**
	 * Throws NullPointerException when no alarm has the id, so call it only after scheduling
	 * returned true.
	 */
	private Calendar triggerOf(String notifyId) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(alarmOf(notifyId).triggerAtTime);
		return c;
	}

	@Test
	public void deviceIdIsMadeOnceAndReachesNative() {
		String devId = PushManager.getDevId();
		assertEquals(devId, XyqNotification.getPrivateToken());

		// A second launch must not make a new id: the token query still has to report the devId
		// read before it.
		launch();
		XyqNotification.queryNotificationToken();
		assertEquals("[nativeReceiveNotificationToken[" + devId + "]]", idle());
	}

	@Test
	public void notifyMessageGoesToNativeInTheForegroundElseToTheNotificationBar() throws Exception {
		// Repeat code 0 fires once. Since fireTime falls on a whole minute, the trigger time in
		// milliseconds is exactly fireTime * 1000.
		assertTrue(XyqNotification.scheduleLocalNotification(fireTime, 0, "n1", "come back"));
		ScheduledAlarm alarm = alarmOf("n1");
		assertEquals(fireTime * 1000L, alarm.triggerAtTime);

		alarm.operation.send();
		assertEquals("[nativeDidReceiveLocalNotification[n1]]", idle());

		// While paused, the message must still reach native once, and must also be posted as a
		// system notification. Splitting on the marker gives n + 1 pieces for n markers when text
		// follows the last one, so the result must be exactly 1.
		controller.pause();
		alarm.operation.send();
		assertEquals(1, idle().split("nativeDidReceiveLocalNotification").length - 1);
		NotificationManager nm = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("come back", shadowOf(posted).getContentText());
		assertEquals("n1", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("NOTIFICATION_EXT"));
	}

	@Test
	public void repeatCodesSetTheirDays() {
		Calendar fire = Calendar.getInstance();
		fire.setTimeInMillis(fireTime * 1000L);
		long now = System.currentTimeMillis();

		assertTrue(XyqNotification.scheduleLocalNotification(fireTime, 3, "monthly", ""));
		assertEquals(fire.get(Calendar.DAY_OF_MONTH), triggerOf("monthly").get(Calendar.DAY_OF_MONTH));

		assertTrue(XyqNotification.scheduleLocalNotification(fireTime, 8, "weekly", ""));
		assertEquals(fire.get(Calendar.DAY_OF_WEEK), triggerOf("weekly").get(Calendar.DAY_OF_WEEK));
		// fireTime lies 40 days ahead, yet a weekly alarm must fire on the first matching weekday,
		// which comes within 7 days of now. A daily alarm likewise fires within one day.
		assertTrue(alarmOf("weekly").triggerAtTime <= now + 7 * 86400000L);

		assertTrue(XyqNotification.scheduleLocalNotification(fireTime, 4, "daily", ""));
		assertTrue(alarmOf("daily").triggerAtTime <= now + 86400000L);

		// Code 5 is not a repeat code, so the call returns false, reports the error to native and
		// sets no alarm.
		assertFalse(XyqNotification.scheduleLocalNotification(fireTime, 5, "bad", ""));
		assertEquals("[nativeNotificationError[repeat interval error in scheduleLocalNotification! intervalMod:5]]", idle());
		assertNull(alarmOf("bad"));

		XyqNotification.unscheduleLocalNotification("weekly");
		assertNull(alarmOf("weekly"));
	}
}
