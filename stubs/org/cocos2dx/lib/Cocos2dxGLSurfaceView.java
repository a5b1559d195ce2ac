/*
 * Stand-in for the game engine's GL view: a plain view with no renderer and no GL thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
	private boolean mKeyboardShown = false;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public void setKeyboardShown(boolean shown) {
		mKeyboardShown = shown;
	}

	public void onResume() {
		Log.d("Cocos2dxGLSurfaceView", "onResume, keyboard shown: " + mKeyboardShown);
	}
}
