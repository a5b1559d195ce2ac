/*
 * Checks that, without a permanent menu key, the GL view hides the navigation bar. It also checks
 * that visibility and layout changes reach native code and that hiding is applied again.
 */
package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowViewConfiguration;

public class VirtualKeyAdjustTest extends NativeSide {
	@Test
	public void navigationBarIsHiddenAndItsChangesReachNative() {
		// With no hardware menu key, a navigation bar is assumed.
		ShadowViewConfiguration.setHasPermanentMenuKey(false);
		View view = launch().get().getGLSurfaceView();
		assertTrue((view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

		view.dispatchSystemUiVisibilityChanged(0);
		// Clears the flag, so the next hideNavigationBar has to set it again.
		view.setSystemUiVisibility(0);
		view.getViewTreeObserver().dispatchOnGlobalLayout();
		VirtualKeyAdjust.hideNavigationBar();

		String got = idle();
		assertTrue(got.contains("nativeOnSystemUiVisibilityChange[0]"));
		// The layout is reported as left, right, bottom, top, here 0, 320, 470, 0.
		assertTrue(got.contains("nativeOnGlobalLayoutResize[0, 320, 470, 0]"));
		assertTrue((view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
		assertTrue(VirtualKeyAdjust.getNavBarHeight() > 0);
		// The bar sits at the bottom, so its width is 0.
		assertEquals(0, VirtualKeyAdjust.getNavBarWidth());
	}
}
