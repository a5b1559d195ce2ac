/*
 * Sets the active network to a Wi-Fi entry in a given state and broadcasts CONNECTIVITY_ACTION. It
 * checks that the receiver sends the connected event only for CONNECTED and only while it is
 * registered, and that a second stop is reported, not thrown.
 */
package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

public class XyqConnectivityReceiverTest extends NativeSide {
	private AppActivity act;

	private String networkChanges(NetworkInfo.State state) {
		ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A Wi-Fi network with subtype 0, marked available, in the requested state.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
		act.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		return idle();
	}

	@Test
	public void onlyAConnectedNetworkReachesNativeWhileStarted() {
		act = launch().get();
		XyqConnectivityReceiver.start();
		// A disconnected network sends nothing.
		networkChanges(NetworkInfo.State.DISCONNECTED);
		assertEquals("[nativeConnectivityStateConnected[]]", networkChanges(NetworkInfo.State.CONNECTED));

		XyqConnectivityReceiver.stop();
		// The second stop unregisters a receiver that is no longer registered; the resulting
		// IllegalArgumentException is reported to the script.
		XyqConnectivityReceiver.stop();
		String got = networkChanges(NetworkInfo.State.CONNECTED);
		// Two calls: the earlier connected event and the one error report, with nothing from the
		// last broadcast.
		assertEquals(2, calls.size());
		assertTrue(got.contains("nativeInformLuaCatchJavaException[XyqConnectivityReceiver unregisterConnectivityReceiver error:java.lang.IllegalArgumentException"));
	}
}
