/*
 * Stand-in for the push SDK's client, with no push server: the device id is made here, once, kept
 * in the app's preferences, and a new one is told to the app's receiver.
 */
package com.netease.pushclient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
	static Context context = null;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	private static SharedPreferences prefs() {
		return context.getSharedPreferences("pushclient", Context.MODE_PRIVATE);
	}

	public static void startService() {
		if (getDevId() == null) {
			String devId = UUID.randomUUID().toString().replace("-", "");
			prefs().edit().putString("devid", devId).apply();
			context.sendBroadcast(new Intent(PushClientReceiver.ACTION_NEW_DEVID)
					.setPackage(context.getPackageName()).putExtra("devid", devId));
		}
	}

	public static String getDevId() {
		return prefs().getString("devid", null);
	}
}
