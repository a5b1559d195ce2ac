/*
 * Stand-in for the push SDK's local notifications, on Android's AlarmManager: an alarm fires once
 * on its date, or on each day that its week mask (Monday in bit 0) or month mask (PushConstants)
 * holds, at its hour and minute. A fired alarm reaches the app's receiver as a NotifyMessage and a
 * repeating one is set again.
 */
package com.netease.pushclient;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.push.utils.PushConstants;

import java.util.Calendar;
import java.util.HashMap;

public class NativePushManager {
	private static class Alarm {
		String title, msg, ext;
		int hour, minute;
		int year = -1, month, day;
		int weekDays, monthDays;
	}

	private static final HashMap<String, Alarm> alarms = new HashMap<String, Alarm>();

	public static boolean newAlarm(String id, String title, String msg, String ext) {
		Alarm alarm = new Alarm();
		alarm.title = title;
		alarm.msg = msg;
		alarm.ext = ext;
		alarms.put(id, alarm);
		return true;
	}

	public static boolean setAlarmTime(String id, int hour, int minute) {
		Alarm alarm = alarms.get(id);
		if (alarm == null) {
			return false;
		}
		alarm.hour = hour;
		alarm.minute = minute;
		return true;
	}

	/** month counts from 0, as in Calendar. */
	public static boolean setOnce(String id, int year, int month, int day) {
		Alarm alarm = alarms.get(id);
		if (alarm == null) {
			return false;
		}
		alarm.year = year;
		alarm.month = month;
		alarm.day = day;
		return true;
	}

	public static boolean setMonthRepeat(String id, int monthDays) {
		Alarm alarm = alarms.get(id);
		if (alarm == null) {
			return false;
		}
		alarm.monthDays = monthDays;
		return true;
	}

	public static boolean setWeekRepeat(String id, int weekDays) {
		Alarm alarm = alarms.get(id);
		if (alarm == null) {
			return false;
		}
		alarm.weekDays = weekDays;
		return true;
	}

	public static boolean startAlarm(String id) {
		Alarm alarm = alarms.get(id);
		long next = alarm == null ? -1 : nextFireTime(alarm, System.currentTimeMillis());
		if (next < 0) {
			return false;
		}
		Intent fire = new Intent(PushClientReceiver.ACTION_NOTIFY).setPackage(PushManager.context.getPackageName())
				.putExtra("id", id).putExtra("title", alarm.title).putExtra("msg", alarm.msg).putExtra("ext", alarm.ext);
		alarmManager().set(AlarmManager.RTC_WAKEUP, next, pendingIntent(fire, id));
		return true;
	}

	public static void stopPush(String id) {
		alarms.remove(id);
		alarmManager().cancel(pendingIntent(new Intent(PushClientReceiver.ACTION_NOTIFY)
				.setPackage(PushManager.context.getPackageName()), id));
	}

	static void onAlarmFired(String id) {
		Alarm alarm = alarms.get(id);
		if (alarm != null && alarm.year < 0) {
			startAlarm(id);
		} else {
			alarms.remove(id);
		}
	}

	private static long nextFireTime(Alarm alarm, long now) {
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, alarm.hour);
		day.set(Calendar.MINUTE, alarm.minute);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		if (alarm.year >= 0) {
			day.set(alarm.year, alarm.month, alarm.day);
			return day.getTimeInMillis() > now ? day.getTimeInMillis() : -1;
		}
		for (int i = 0; i <= 366; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
			int weekBit = 1 << ((day.get(Calendar.DAY_OF_WEEK) + 5) % 7);
			int monthBit = PushConstants.MONTH_DAY(day.get(Calendar.DAY_OF_MONTH));
			if (day.getTimeInMillis() > now && ((alarm.weekDays & weekBit) != 0 || (alarm.monthDays & monthBit) != 0)) {
				return day.getTimeInMillis();
			}
		}
		return -1;
	}

	private static AlarmManager alarmManager() {
		return (AlarmManager) PushManager.context.getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent pendingIntent(Intent fire, String id) {
		return PendingIntent.getBroadcast(PushManager.context, id.hashCode(), fire,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
