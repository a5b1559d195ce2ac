/*
 * Checks ShareSupport. shareV2 must start a chooser whose wrapped send intent carries the text and
 * URL joined by a space with an image type, and null fields must be caught and reported to the
 * script. It also checks the package and platform lookups.
 */
package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;

public class ShareSupportTest extends NativeSide {
	private AppActivity act;

	@Before
	public void setUp() {
		act = launch().get();
	}

	@Test
	public void shareGoesOutAsASendIntentAndItsEndReachesNative() {
		ShareSupport.shareV2("weixin", "title", "hello", "", "", "assets/images/android-logo-mask.png", "http://game/x", "", true);
		// The started activity is a chooser; the actual send intent is inside EXTRA_INTENT.
		Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);

		assertEquals("hello http://game/x", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("image/*", send.getType());
		// The end callback is sent with result 0 and an empty message.
		assertEquals("[nativeOnShareEnd[weixin, 0, ]]", idle());
	}

	@Test
	public void nullFieldsAreReportedNotThrown() {
		// A null field makes shareV2 fail inside; the failure is caught and reported, so no
		// activity starts.
		ShareSupport.shareV2("weixin", "title", "hello", null, "", "", "", "", false);
		// A null message in onShareEnd is caught and reported the same way.
		act.onShareEnd("weixin", 1, null);

		assertNull(shadowOf(act).getNextStartedActivity());
		String got = idle();
		assertTrue(got.startsWith("[nativeInformLuaCatchJavaException[ShareSupport share error:java.lang.NullPointerException"));
		assertTrue(got.contains("nativeInformLuaCatchJavaException[ShareSupport onShareEnd error:java.lang.NullPointerException"));
	}

	@Test
	public void installedPackagesAndPlatforms() {
		// The test app's own package counts as installed.
		assertTrue(ShareSupport.hasInstallPackage("com.netease.my"));
		assertFalse(ShareSupport.hasInstallPackage("com.example.none"));
		assertFalse(ShareSupport.hasInstallPlatform("weibo"));
		// A platform counts as installed only after updateApi has registered it.
		ShareSupport.updateApi("weibo-app-id", "weibo");
		assertTrue(ShareSupport.hasInstallPlatform("weibo"));
	}
}
