/*
 * Stand-in for the push SDK's receiver: a new device id and a fired local notification arrive here
 * as broadcasts. A message is posted as a system notification whose tap opens the app with its ext
 * in NOTIFICATION_EXT.
 */
package com.netease.pushclient;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.push.utils.NotifyMessage;

public class PushClientReceiver extends BroadcastReceiver {
	static final String ACTION_NEW_DEVID = "com.netease.pushclient.action.NEW_DEVID";
	static final String ACTION_NOTIFY = "com.netease.pushclient.action.NOTIFY";
	private static int notifyCount = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_NEW_DEVID.equals(intent.getAction())) {
			onGetNewDevId(context, intent.getStringExtra("devid"));
		} else if (ACTION_NOTIFY.equals(intent.getAction())) {
			NativePushManager.onAlarmFired(intent.getStringExtra("id"));
			onReceiveNotifyMessage(context, new NotifyMessage(intent.getStringExtra("title"),
					intent.getStringExtra("msg"), intent.getStringExtra("ext")));
		}
	}

	public void onGetNewDevId(Context context, String devId) {
		Log.i("PushClientReceiver", "new device id " + devId);
	}

	public void onReceiveNotifyMessage(Context context, NotifyMessage msg) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		launch.putExtra("NOTIFICATION_EXT", msg.mExt);
		PendingIntent tap = PendingIntent.getActivity(context, 0, launch,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		nm.notify(++notifyCount, new Notification.Builder(context, "push")
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(msg.mTitle)
				.setContentText(msg.mMsg)
				.setContentIntent(tap)
				.setAutoCancel(true)
				.build());
	}
}
