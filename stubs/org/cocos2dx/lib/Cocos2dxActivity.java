/*
 * Stand-in for the game engine's activity (Cocos2d-x), which is not rebuilt here: no renderer, no
 * GL, no native side. It keeps the current activity, shows a plain Cocos2dxGLSurfaceView and runs
 * the engine's logic-thread work on the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;
	private Cocos2dxGLSurfaceView mGLSurfaceView;
	private final Handler mLogicHandler = new Handler(Looper.getMainLooper());

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
		setContentView(mGLSurfaceView);
	}

	public Cocos2dxGLSurfaceView getGLSurfaceView() {
		return mGLSurfaceView;
	}

	/** Queues work for the engine's logic thread. */
	public void runOnGLThread(Runnable runnable) {
		mLogicHandler.post(runnable);
	}

	/** The engine calls this when its text input asks for the soft keyboard. */
	public void onKeyboardShown() {
		Log.d("Cocos2dxActivity", "onKeyboardShown");
	}
}
