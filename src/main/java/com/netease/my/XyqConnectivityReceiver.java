/*
 * Listens for connectivity-change broadcasts and tells native code when a network becomes
 * connected. start and stop register and unregister one lazily created receiver with the
 * Cocos2dxActivity context, so the same instance is used for both calls. onReceive checks the
 * active network on each broadcast, and failures anywhere are logged and reported through
 * CUtilsSupport.informLuaCatchJavaException.
 */
package com.netease.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * android平台 网络连接态监听  
 */
public class XyqConnectivityReceiver extends BroadcastReceiver {

	// 单例
	private static XyqConnectivityReceiver inst = null;

	// constructor
	private XyqConnectivityReceiver() { }

	// 实例访问接口
	public static XyqConnectivityReceiver getInstance() {
		// 懒汉形式
		if (inst == null) {
			// Created on first use; later calls return the same object, which lets
			// unregisterConnectivityReceiver match the earlier registration.
			inst = new XyqConnectivityReceiver();
		}
		return inst;
	}

	/*
		此函数在主线程中跑
	*/
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String tag = "XyqConnectivityReceiver";
			Log.d(tag, "XyqConnectivityReceiver.onReceive()...");
			String action = intent.getAction();
			Log.d(tag, "action=" + action);

			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// A null active network only logs an error, and a network present but not yet
			// connected does nothing, so native code hears only about connections, never about
			// losses.
			if (networkInfo != null) {
				Log.d(tag, "Network Type  = " + networkInfo.getTypeName());
				Log.d(tag, "Network State = " + networkInfo.getState());
				if (networkInfo.isConnected()) {
					Log.i(tag, "Network connected");
					
					// The native call is posted through invokeUIInterfaceSafely rather than made
					// directly from onReceive.
					CUtilsSupport.invokeUIInterfaceSafely(new Runnable() { 
						@Override  
						public void run() { 
							nativeConnectivityStateConnected();
						} 
					}); 
				}
			} else {
				Log.e(tag, "Network unavailable");
			}
		} catch (Throwable e) {
			Log.d("XyqConnectivityReceiver", "XyqConnectivityReceiver onReceive error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("XyqConnectivityReceiver onReceive error:"+e.toString());
		}
	}

	// 注册广播接收器
	private static void registerConnectivityReceiver(Context ctx) {
		try {
		String tag = "XyqConnectivityReceiver";
		Log.d(tag, "registerConnectivityReceiver()...");
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Only CONNECTIVITY_ACTION is in the filter, so this registration delivers no other
		// broadcasts to onReceive.
		ctx.registerReceiver(getInstance(), filter);
		
		} catch (Throwable e) {
			Log.d("XyqConnectivityReceiver", "XyqConnectivityReceiver registerConnectivityReceiver error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("XyqConnectivityReceiver registerConnectivityReceiver error:"+e.toString());
		}
	}

	// 反注册广播接收器
	private static void unregisterConnectivityReceiver(Context ctx) {
		try {
		String tag = "XyqConnectivityReceiver";
		Log.d(tag, "unregisterConnectivityReceiver()...");
		// Unregistering a receiver that is not registered, such as calling stop before start,
		// throws IllegalArgumentException, which lands in the catch below.
		ctx.unregisterReceiver(getInstance());
		
		} catch (Throwable e) {
			Log.d("XyqConnectivityReceiver", "XyqConnectivityReceiver unregisterConnectivityReceiver error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("XyqConnectivityReceiver unregisterConnectivityReceiver error:"+e.toString());
		} 
	}

	/**************** 以下为需要C++侧调用的接口 ***************/
	public static void start() {		
		Context ctx = Cocos2dxActivity.getContext();
		// A null context skips registration, so a later stop would hit the unregister error path.
		if(ctx == null)
        {
            Log.e("XyqConnectivityReceiver","start terminated cuz context is null");
            return;
        }
        
		registerConnectivityReceiver(ctx);
	}

	public static void stop() {
		Context ctx = Cocos2dxActivity.getContext();
		if(ctx == null)
        {
            Log.e("XyqConnectivityReceiver","stop terminated cuz context is null");
            return;
        }
        
		unregisterConnectivityReceiver(ctx);
	}

	/**************** 以下为需要向C++注册的接口 ***************/
	private static native void nativeConnectivityStateConnected();
}
