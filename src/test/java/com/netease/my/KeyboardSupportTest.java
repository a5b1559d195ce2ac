/*
 * Lays out a GL view 800 px tall whose window reports an adjustable visible frame. It then checks
 * how KeyboardSupport turns changes in visible height, and a show with no layout change, into a
 * keyboard height and show or hide native calls.
 */
package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;

public class KeyboardSupportTest extends NativeSide {
	private AppActivity act;
	/** The visible frame that the window reports. */
	private final Rect visible = new Rect(0, 0, 320, 600);

	@Before
	public void setUp() {
		act = launch().get();
		Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(act) {
			@Override
			public void getWindowVisibleDisplayFrame(Rect outRect) {
				// Each layout pass reads the current bottom of the shared rect.
				outRect.set(visible);
			}
		};
		// The root is 800 px tall, so a quarter of it is 200 px.
		view.layout(0, 0, 320, 800);
		KeyboardSupport.assistView(view);
	}

	private String layoutPass(int visibleHeight) {
		visible.bottom = visibleHeight;
		KeyboardSupport.onGlobalLayoutResize();
		return idle();
	}

	@Test
	public void moreThanAQuarterOfTheRootIsShown() {
		// 600 visible hides exactly 200 px, a quarter, which is not more than a quarter, so the
		// height is 0.
		layoutPass(600);
		assertEquals(0, KeyboardSupport.getKeyboardHeight());
		layoutPass(599);
		// 599 visible hides 201 px, over a quarter, so the keyboard counts as shown.
		assertEquals(201, KeyboardSupport.getKeyboardHeight());
		layoutPass(599);
		// Repeating 599 sends nothing new; only changes of state produce calls, giving hide, show,
		// hide.
		assertEquals("[nativeOnKeyboardHide[], nativeOnKeyboardShow[], nativeOnKeyboardHide[]]", layoutPass(800));
		assertEquals(0, KeyboardSupport.getKeyboardHeight());
	}

	@Test
	public void showWithNoLayoutChangeIsFakedAfter100ms() {
		act.onKeyboardShown();
		// At 99 ms the faked show has not fired yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
		assertEquals("[]", calls.toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		// At 100 ms the faked show fires, with an expected height of 400.
		assertEquals(400, KeyboardSupport.getKeyboardHeight());

		act.onKeyboardShown();
		// After a real layout pass at full height, the pending fake does not fire: the height
		// stays 0 and no second show is sent.
		layoutPass(800);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0, KeyboardSupport.getKeyboardHeight());
		assertEquals("[nativeOnKeyboardShow[], nativeOnKeyboardHide[]]", idle());
	}
}
