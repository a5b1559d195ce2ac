package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSupportTest {
	private AppActivity act;
	/** The visible frame that the window reports, as the keyboard would leave it. */
	private final Rect visible = new Rect(0, 0, 320, 600);

	@Before
	public void setUp() {
		act = Robolectric.buildActivity(AppActivity.class).setup().get();
		Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(act) {
			@Override
			public void getWindowVisibleDisplayFrame(Rect outRect) {
				outRect.set(visible);
			}
		};
		view.layout(0, 0, 320, 800);
		KeyboardSupport.assistView(view);
		Natives.calls.clear();
	}

	private void layoutPass(int visibleHeight) {
		visible.bottom = visibleHeight;
		KeyboardSupport.onGlobalLayoutResize();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void moreThanAQuarterOfTheRootIsShown() {
		layoutPass(600);
		assertEquals(0, KeyboardSupport.getKeyboardHeight());
		layoutPass(599);
		assertEquals(201, KeyboardSupport.getKeyboardHeight());
		layoutPass(599);
		layoutPass(800);
		assertEquals(0, KeyboardSupport.getKeyboardHeight());

		assertEquals("[nativeOnKeyboardHide[], nativeOnKeyboardShow[], nativeOnKeyboardHide[]]", Natives.calls.toString());
	}

	@Test
	public void showWithNoLayoutChangeIsFakedAfter100ms() {
		act.onKeyboardShown();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
		assertTrue(Natives.calls.isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(400, KeyboardSupport.getKeyboardHeight());
		assertEquals("[nativeOnKeyboardShow[]]", Natives.calls.toString());

		act.onKeyboardShown();
		layoutPass(800);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0, KeyboardSupport.getKeyboardHeight());
		assertEquals("[nativeOnKeyboardShow[], nativeOnKeyboardHide[]]", Natives.calls.toString());
	}
}
