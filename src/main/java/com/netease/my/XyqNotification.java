/*
 * Connects a push-notification client library to native game code. Activity hooks start the push
 * service and forward a notification's extra string. Device-id callbacks store the id in a static
 * field and send it to native code. Incoming messages go to the base receiver when the activity is
 * missing or in the background, and straight to native code when it is in the foreground. Local
 * alarms are built from a Unix-seconds time and a repeat mode, and cancelled by id. Each caught
 * Throwable is logged and reported through CUtilsSupport.informLuaCatchJavaException.
 */
package com.netease.my;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.push.utils.NotifyMessage;
import com.netease.push.utils.PushConstants;
import com.netease.pushclient.NativePushManager;
import com.netease.pushclient.PushClientReceiver;
import com.netease.pushclient.PushManager;

import java.util.Calendar;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;

public class XyqNotification extends PushClientReceiver {
	/**
	 * Last device id received, set only by recordNotificationToken and read by getPrivateToken; it
	 * stays null until the first id arrives.
	 */
	private static String privateToken = null;

	public static void onActCreate(Intent intent) {
		try {
			final Context ctx = Cocos2dxActivity.getContext();
			// Without a game context, push setup is skipped and the launching intent's extra is
			// not forwarded either.
			if (ctx == null) {
				Log.e("XyqNotification", "onActCreate terminated cuz context is null");
				return;
			}
			// init receives the context before startService runs, and only then is the launching
			// intent checked for a notification payload.
			PushManager.init(ctx);		// 初始化消息推送系统
			PushManager.startService(); // 启动消息推送客户端
			onActivateAppFromNotification(intent);
		} catch (final Throwable ex) {
			Log.d("XyqNotification", "XyqNotification onActCreate error!");
			ex.printStackTrace();
			CUtilsSupport
					.informLuaCatchJavaException("XyqNotification onActCreate error:" + ex.toString());
		}
	}

	public static void onActivateAppFromNotification(Intent intent) {
		try {
			// getStringExtra returns null when the intent has no such extra, and that null reaches
			// native code unchanged; reading it here lets the Runnable capture a final copy.
			final String ext = intent.getStringExtra("NOTIFICATION_EXT");
			CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
				@Override
				public void run() {
					nativeOnActivateAppFromNotification(ext);
				}
			});
		} catch (final Throwable ex) {
			Log.d("XyqNotification", "XyqNotification onActivateAppFromNotification error!");
			ex.printStackTrace();
			CUtilsSupport.informLuaCatchJavaException("XyqNotification onActivateAppFromNotification error:"
					+ ex.toString());
		}
	}

	public static void queryNotificationToken() {
		try {
			Log.d("Notification", "queryNotificationToken===========");
			// Fetches the current id on demand and sends it down the same path as the
			// onGetNewDevId callback.
			recordNotificationToken(PushManager.getDevId());
		} catch (final Throwable ex) {
			Log.d("XyqNotification", "XyqNotification queryNotificationToken error!");
			ex.printStackTrace();
			CUtilsSupport
					.informLuaCatchJavaException("XyqNotification queryNotificationToken error:" + ex.toString());
		}
	}
	
	private static void recordNotificationToken(final String regId) {
		// Stored before the native dispatch, so getPrivateToken returns the new id even if that
		// dispatch fails.
		privateToken = regId;
		Log.d("Notification", "onGetToken:" + regId);
		try {
			CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
				@Override
				public void run() {
					nativeReceiveNotificationToken(regId);
				}
			});
		} catch (Throwable e) {
			Log.d("Notification", "invoke nativeReceiveNotificationToken failed");
			e.printStackTrace();
			CUtilsSupport.informLuaCatchJavaException("recordNotificationToken err 1:"+e.toString());
		}
	}

	public static void onActNewIntent(Intent intent) {
		// Unlike onActCreate, a repeat intent skips push initialisation and only forwards the
		// extra.
		onActivateAppFromNotification(intent);
	}
	
	@Override
	public void onGetNewDevId(Context context, final String regId) {
		try {
			Log.d("Notification", "onGetNewDevId===========");
			recordNotificationToken(regId);
		} catch (Throwable e) {
			Log.d("Notification", "invoke onGetNewDevId failed");
			e.printStackTrace();
			CUtilsSupport.informLuaCatchJavaException("onGetNewDevId err:"+e.toString());
		}
	}

    @Override
    public void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage) {
		try {
			// The cast requires the game context to be an AppActivity; any other type throws, and
			// the catch below reports it.
			AppActivity ctx = (AppActivity) Cocos2dxActivity.getContext();
			if (ctx == null) {
				Log.d("Notification", "game killed on receivenotifymessage " +
										notifyMessage.mExt + "," + notifyMessage.mMsg + "," +
										notifyMessage.mTitle);
				// With no running game activity, the base receiver handles the message.
				super.onReceiveNotifyMessage(context, notifyMessage);
			}
			else {
				if (ctx.getIsBackground()) {
					Log.d("Notification", "background on receivenotifymessage " +
											notifyMessage.mExt + "," + notifyMessage.mMsg + "," +
											notifyMessage.mTitle);
					super.onReceiveNotifyMessage(context, notifyMessage);
				}
				else {
					Log.d("Notification", "foreground on receivenotifymessage " +
											notifyMessage.mExt + "," + notifyMessage.mMsg + "," +
											notifyMessage.mTitle);
					// In the foreground only the extension string reaches native code; the title
					// and body are dropped and the base receiver is not called.
					final String mExt = notifyMessage.mExt;
					CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
						@Override
						public void run() {
							nativeDidReceiveLocalNotification(mExt);
						}
					});
				}
			}
		} catch (final Throwable ex) {
			Log.d("XyqNotification", "XyqNotification onReceiveNotifyMessage error!");
			ex.printStackTrace();
			CUtilsSupport.informLuaCatchJavaException("XyqNotification onReceiveNotifyMessage error:" + ex.toString());
		}
    }

	public static String getPrivateToken() {
		return privateToken;
	}

	public static boolean scheduleLocalNotification(int fireTimeValue, int repeatIntervalMod, String notifyId, String notifyBody) {
		try {
			// Casting to long before multiplying prevents int overflow; 1,700,000,000 × 1000 does
			// not fit in an int.
			Date fireDate = new Date((long)fireTimeValue * 1000);   
			// Calendar uses the device's default time zone, so the hour, minute and date fields
			// below are local time.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(fireDate);
			
			// Results are ORed together, so the method returns true if any single library call
			// returned true.
			boolean ret = false;
			
			//新闹钟，闹钟id, 闹钟头, 闹钟内容, 扩展消息
			ret |= NativePushManager.newAlarm(notifyId, "\u68a6\u5e7b\u897f\u6e38", notifyBody, notifyId);
			
			//设置闹钟小时和分钟
			ret |= NativePushManager.setAlarmTime(notifyId, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
			
			// 按重复方式设置闹钟
			switch(repeatIntervalMod) {
			case 0:
				// Calendar.MONTH is zero-based and is passed to setOnce unchanged.
				ret |= NativePushManager.setOnce(notifyId, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				break;
			case 3:
				ret |= NativePushManager.setMonthRepeat(notifyId, PushConstants.MONTH_DAY(calendar.get(Calendar.DAY_OF_MONTH)));
				break;
			case 4:
				// 每天：周一至周日全部位
				ret |= NativePushManager.setWeekRepeat(notifyId, 127);
				break;
			case 8:
				// Weekly mode maps the weekday to one bit, doubling from Monday=1 to Sunday=64;
				// for example, Wednesday gives 4, even though Calendar numbers Sunday first.
				int wday = calendar.get(Calendar.DAY_OF_WEEK);
				switch(wday) {
					case Calendar.SUNDAY:
						ret |= NativePushManager.setWeekRepeat(notifyId, 64);
						break;
					case Calendar.MONDAY:
						ret |= NativePushManager.setWeekRepeat(notifyId, 1);
						break;
					case Calendar.TUESDAY:
						ret |= NativePushManager.setWeekRepeat(notifyId, 2);
						break;
					case Calendar.WEDNESDAY:
						ret |= NativePushManager.setWeekRepeat(notifyId, 4);
						break;
					case Calendar.THURSDAY:
						ret |= NativePushManager.setWeekRepeat(notifyId, 8);
						break;
					case Calendar.FRIDAY:
						ret |= NativePushManager.setWeekRepeat(notifyId, 16);
						break;
					case Calendar.SATURDAY:
						ret |= NativePushManager.setWeekRepeat(notifyId, 32);
						break;
					default:
						nativeNotificationError("get weekday error in scheduleLocalNotification! wday:"+wday);
						return false;
				}
				break;
			default:
				// Unsupported modes are reported to native code and return false before
				// startAlarm, so the alarm created above is never started.
				nativeNotificationError("repeat interval error in scheduleLocalNotification! intervalMod:"+repeatIntervalMod);
				return false;
			}

			// Starts the alarm only after its time and repeat rule are set.
			ret |= NativePushManager.startAlarm(notifyId);
			return ret;
		} catch (final Throwable ex) {
			Log.d("XyqNotification", "XyqNotification scheduleLocalNotification error!");
			ex.printStackTrace();
			CUtilsSupport.informLuaCatchJavaException("XyqNotification scheduleLocalNotification error:" + ex.toString());
		}
		return false;
	}

	public static void unscheduleLocalNotification(String notifyId) {
		try {
			// Cancels by the same id that scheduleLocalNotification passed to newAlarm.
			NativePushManager.stopPush(notifyId);
		} catch (final Throwable ex) {
			Log.d("XyqNotification", "XyqNotification unscheduleLocalNotification error!");
			ex.printStackTrace();
			CUtilsSupport.informLuaCatchJavaException("XyqNotification unscheduleLocalNotification error:" + ex.toString());
		}
	}

    static private native void nativeReceiveNotificationToken(String token);
    static private native void nativeDidReceiveLocalNotification(String ext);
    static private native void nativeOnActivateAppFromNotification(String ext);
    static private native void nativeNotificationError(String errorMsg);
	
}
