/*
 * Stand-in for the location SDK, on Android's LocationManager: one fix from the first enabled
 * provider, GPS before network, handed to the callback on its logic thread. The location text is
 * the provider's name.
 */
package com.netease.LBSSupport;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class LBSSupport {
	private static Activity activity = null;
	private static ILBSCallback callback = null;

	private static final LocationListener listener = new LocationListener() {
		@Override
		public void onLocationChanged(final Location loc) {
			locationManager().removeUpdates(this);
			callback.invokeRunnableInLogicThread(new Runnable() {
				@Override
				public void run() {
					callback.receiveLocation(loc.getLongitude(), loc.getLatitude(), loc.getProvider());
				}
			});
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) { }

		@Override
		public void onProviderEnabled(String provider) { }

		@Override
		public void onProviderDisabled(String provider) { }
	};

	public static void init(Activity act, ILBSCallback cb) {
		activity = act;
		callback = cb;
	}

	private static LocationManager locationManager() {
		return (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
	}

	private static String enabledProvider() {
		LocationManager lm = locationManager();
		if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return LocationManager.GPS_PROVIDER;
		}
		return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
	}

	public static boolean isLocationAvailable() {
		return enabledProvider() != null;
	}

	public static void getLocationAsync() {
		String error;
		try {
			String provider = enabledProvider();
			if (provider != null) {
				locationManager().requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
				return;
			}
			error = "no location provider enabled";
		} catch (SecurityException e) {
			error = e.toString();
		}
		final String errorStr = error;
		callback.invokeRunnableInLogicThread(new Runnable() {
			@Override
			public void run() {
				callback.getLocationError(errorStr);
			}
		});
	}

	public static void onActStop() {
		if (activity != null) {
			locationManager().removeUpdates(listener);
		}
	}
}
