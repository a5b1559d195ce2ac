package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowViewConfiguration;

@RunWith(RobolectricTestRunner.class)
public class VirtualKeyAdjustTest {
	@Test
	public void navigationBarIsHiddenAndItsChangesReachNative() {
		ShadowViewConfiguration.setHasPermanentMenuKey(false);
		AppActivity act = Robolectric.buildActivity(AppActivity.class).setup().get();
		View view = act.getGLSurfaceView();
		assertTrue((view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
		Natives.calls.clear();

		view.dispatchSystemUiVisibilityChanged(0);
		view.setSystemUiVisibility(0);
		view.getViewTreeObserver().dispatchOnGlobalLayout();
		VirtualKeyAdjust.hideNavigationBar();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(Natives.calls.contains("nativeOnSystemUiVisibilityChange[0]"));
		assertTrue(Natives.calls.toString(), Natives.calls.contains("nativeOnGlobalLayoutResize[0, 320, 470, 0]"));
		assertTrue((view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
		assertTrue(VirtualKeyAdjust.getNavBarHeight() > 0);
		assertEquals(0, VirtualKeyAdjust.getNavBarWidth());
	}
}
