/*
 * Detects the soft keyboard by watching the visible window height of the GL surface view, and
 * tells native code through nativeOnKeyboardShow or nativeOnKeyboardHide, passed to
 * CUtilsSupport.invokeUIInterfaceSafely. Layout passes call onGlobalLayoutResize, which compares
 * the current visible height with the last one seen. When the surface reports a keyboard,
 * onKeyboardShown arms a 100 ms check that fakes a show event at two thirds of the initial height
 * if no resize arrived in between. keyboardHeight is static and holds the last detected height, or
 * 0 when hidden.
 */
package com.netease.my;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class KeyboardSupport {
	public static int getKeyboardHeight()
	{	
		return keyboardHeight;
	}
	
	/**
	 * The one instance made by assistView; the static entry points do nothing while it is null.
	 */
	private static KeyboardSupport inst = null;
	private static int keyboardHeight = 0;
	
	public static KeyboardSupport getInstance() {
		return inst;
	}

	public static void assistView(View contentView) {
		assert (inst == null);
		inst = new KeyboardSupport(contentView);
	}

	private View mChildOfContent;
	private int initHeight;
	/**
	 * Starts at the field default of 0, so the first layout pass with any visible height counts as
	 * a change.
	 */
	private int usableHeightPrevious;
	private Handler mCheckHandler = null;
	private Runnable mCheckRunnable = null;
	private boolean checkKeyboardStatusChanged;

	public static void onKeyboardShown() {
		Log.d("keyboard", "onKeyboardShown from surface");
		KeyboardSupport inst = KeyboardSupport.getInstance();
		if (inst != null) {
			inst.onKeyboardShownFromGLSurface();
		}
	}

	public int getInitHeight() {
		return initHeight;
	}

	private KeyboardSupport(View contentView) {
		// Handler() binds to the looper of the constructing thread, so the instance must be
		// created on a thread that has one, such as the UI thread.
		mCheckHandler = new Handler();
		mCheckRunnable = new Runnable() {
			public void run() {
				if (!checkKeyboardStatusChanged) {
					Log.d("keyboard",
							"check keyboard exist failed! create fake keyboard show event");
					KeyboardSupport inst = KeyboardSupport.getInstance();
					if (inst != null) {
						// Example: an initial height of 1800 gives a fake keyboard of 1200 and
						// lowers usableHeightPrevious from 1800 to 600, so the next layout pass at
						// 1800 with no keyboard differs and produces a hide event.
						int fakeKeyboardHeight = inst.getInitHeight() * 2 / 3;
						usableHeightPrevious = usableHeightPrevious
								- fakeKeyboardHeight;
						inst.processKeyboardShown(fakeKeyboardHeight);
					}
				}
			}
		};

		mChildOfContent = contentView;
		initHeight = computeUsableHeight();
		checkKeyboardStatusChanged = false;
		keyboardHeight = 0;
	}

	public static void onGlobalLayoutResize() {
		KeyboardSupport inst = KeyboardSupport.getInstance();
		if (inst != null) {
			inst.possiblyResizeChildOfContent();
		}
	}

	private void onKeyboardShownFromGLSurface() {
		checkKeyboardStatusChanged = false;
		// Each call posts another runnable after 100 ms; the flag is read when it runs, so any
		// resize in between cancels the fake event.
		mCheckHandler.postDelayed(mCheckRunnable, 100);
	}

	private static native void nativeOnKeyboardShow();

	private static native void nativeOnKeyboardHide();

	private void processKeyboardShown(int heightDifference) {
		try {
			keyboardHeight = heightDifference;
			((Cocos2dxGLSurfaceView) mChildOfContent).setKeyboardShown(true);
			CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
				@Override
				public void run() {
					KeyboardSupport.nativeOnKeyboardShow();
				}
			});
		} catch (Throwable ex) {
	        Log.d("KeyboardSupport", "KeyboardSupport processKeyboardShown error!");
	        ex.printStackTrace();
	        CUtilsSupport.informLuaCatchJavaException("KeyboardSupport processKeyboardShown error:" + ex.toString());
		}
	}

	// 返回是否键盘出现
	private boolean processResize() {
		boolean ret = false;
		try {
			int usableHeightNow = computeUsableHeight();
			Log.d("keyboard", "processResize: usableHeightNow="
					+ usableHeightNow);
			if (usableHeightNow != usableHeightPrevious) {
				// The root view height is taken as the height with no keyboard.
				int usableHeightSansKeyboard = mChildOfContent.getRootView()
						.getHeight();
				int heightDifference = usableHeightSansKeyboard
						- usableHeightNow;

				checkKeyboardStatusChanged = true;
				Log.d("keyboard", "change keyboard size: usableHeightSansKeyboard="
						+ usableHeightSansKeyboard
						+ ", usableHeightNow="
						+ usableHeightNow);

				// Example: with a root height of 2000, a visible height of 1400 gives 600, above
				// 500, and counts as shown; 1700 gives 300 and counts as hidden.
				if (heightDifference > (usableHeightSansKeyboard / 4)) {
					// keyboard probably just became visible

					Log.d("keyboard","keyboard shown: heightDifference=" + heightDifference);
					keyboardHeight = heightDifference;
					((Cocos2dxGLSurfaceView) mChildOfContent)
							.setKeyboardShown(true);
					ret = true;
					CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
						@Override
						public void run() {
							KeyboardSupport.nativeOnKeyboardShow();
						}
					});
				} else {
					Log.d("keyboard","keyboard hidden: heightDifference=" + heightDifference);
					// keyboard probably just became hidden
					keyboardHeight = 0;
					((Cocos2dxGLSurfaceView) mChildOfContent)
							.setKeyboardShown(false);
					ret = false;

					CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
						@Override
						public void run() {
							KeyboardSupport.nativeOnKeyboardHide();
						}
					});
				}
				mChildOfContent.requestLayout();
				// Updated only when the height changed, so repeated passes at the same height send
				// no further events.
				usableHeightPrevious = usableHeightNow;
			}

		} catch (Throwable ex) {
	        Log.d("KeyboardSupport", "KeyboardSupport processKeyboardShown error!");
	        ex.printStackTrace();
	        CUtilsSupport.informLuaCatchJavaException("KeyboardSupport processKeyboardShown error:" + ex.toString());
		}
		
		return ret;
	}

	private void possiblyResizeChildOfContent() {
		processResize();
	}

	private int computeUsableHeight() {
		Rect r = new Rect();
		mChildOfContent.getWindowVisibleDisplayFrame(r);
		Log.d("keyboard", "window resize: " + r.toString());
		// Height of the visible part of the window, which shrinks when the keyboard covers it.
		return (r.bottom - r.top);
	}

}
