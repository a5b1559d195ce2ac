/*
 * Stand-in for the game SDK's device-check tool, which is not rebuilt here: it uploads nothing, so
 * its listener is never called.
 */
package com.netease.unisdk.dctool;

import android.content.Context;
import android.util.Log;

public class unisdkdctool {
	public static void ntInitConfigOfdctool(Context ctx, unisdkdctoolListener listener) {
		Log.i("unisdkdctool", "ntInitConfigOfdctool " + ctx.getPackageName());
	}
}
