package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LBSTest {
	private ActivityController<AppActivity> controller;
	private ShadowLocationManager locations;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		locations = shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE));
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		Natives.calls.clear();
	}

	private static Location fix(String provider) {
		Location loc = new Location(provider);
		loc.setLongitude(120.5);
		loc.setLatitude(30.25);
		return loc;
	}

	@Test
	public void locationReachesNative() {
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		assertTrue(LBS.isGPSAvailable());

		LBS.tryGetLocation();
		locations.simulateLocation(fix(LocationManager.NETWORK_PROVIDER));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("[nativeReceiveLocation[120.5, 30.25, network]]", Natives.calls.toString());
	}

	@Test
	public void noProviderIsAnErrorAndStopEndsTheRequest() {
		assertFalse(LBS.isGPSAvailable());
		LBS.tryGetLocation();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[nativeGetLocationError[no location provider enabled]]", Natives.calls.toString());

		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		LBS.tryGetLocation();
		controller.pause().stop();
		shadowOf(Looper.getMainLooper()).idle();
		Natives.calls.clear();
		locations.simulateLocation(fix(LocationManager.GPS_PROVIDER));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[]", Natives.calls.toString());
	}
}
