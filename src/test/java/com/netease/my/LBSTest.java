/*
 * Checks LBS against Robolectric's location manager, with both providers off at the start. A fix
 * from an enabled provider must reach native code as longitude, latitude and provider name, no
 * enabled provider must give an error, and stopping the activity must end the request.
 */
package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

public class LBSTest extends NativeSide {
	private ActivityController<AppActivity> controller;
	private ShadowLocationManager locations;

	@Before
	public void setUp() {
		controller = launch();
		locations = shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE));
		// Both providers start off, so each test enables only what it needs.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
	}

	private void fix(String provider) {
		Location loc = new Location(provider);
		loc.setLongitude(120.5);
		loc.setLatitude(30.25);
		// simulateLocation delivers the fix to listeners registered for that provider.
		locations.simulateLocation(loc);
	}

	@Test
	public void locationReachesNative() {
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		// The network provider alone makes isGPSAvailable true.
		assertTrue(LBS.isGPSAvailable());

		LBS.tryGetLocation();
		fix(LocationManager.NETWORK_PROVIDER);
		assertEquals("[nativeReceiveLocation[120.5, 30.25, network]]", idle());
	}

	@Test
	public void noProviderIsAnErrorAndStopEndsTheRequest() {
		assertFalse(LBS.isGPSAvailable());
		LBS.tryGetLocation();
		// With nothing enabled, tryGetLocation reports an error right away instead of waiting.
		assertEquals("[nativeGetLocationError[no location provider enabled]]", idle());

		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		LBS.tryGetLocation();
		controller.pause().stop();
		// Flushes the calls queued by stop, then clears them, so a late fix is the only thing that
		// could appear.
		idle();
		calls.clear();
		fix(LocationManager.GPS_PROVIDER);
		// A GPS fix after stop reaches no listener.
		assertEquals("[]", idle());
	}
}
