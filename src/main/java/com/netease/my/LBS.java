/*
 * Bridges a location library to native code: onActCreate initializes LBSSupport with a callback
 * that forwards each location or error to the native methods and passes the library's runnables to
 * CUtilsSupport.invokeUIInterfaceSafely, while the other static methods relay stop, availability
 * and async location requests to the library.
 */
package com.netease.my;

import android.app.Activity;

import com.netease.LBSSupport.ILBSCallback;
import com.netease.LBSSupport.LBSSupport;

public class LBS {
	public static void onActCreate(Activity act){
		LBSSupport.init(act, new ILBSCallback() {
			
			@Override
			public void receiveLocation(double longitude,double latitude,String location){
				LBS.nativeReceiveLocation(longitude, latitude, location);
			}
			
			@Override
			public void getLocationError(String errorStr){
				LBS.nativeGetLocationError(errorStr);
			}
			
			@Override
			public void invokeRunnableInLogicThread(Runnable runnable) {
				CUtilsSupport.invokeUIInterfaceSafely(runnable);
			}
		});
	}
	
	public static void onActivityStop(){
		LBSSupport.onActStop();
	}
	
	public static boolean isGPSAvailable(){
		return LBSSupport.isLocationAvailable();
	}
	
	public static void tryGetLocation(){
		LBSSupport.getLocationAsync();
	}
	
	//回调相关
	private static native void nativeReceiveLocation(double longitude,double latitude,String detail);
	
	private static native void nativeGetLocationError(String errorStr);
}
