/*
 * Stand-in for the share SDK's listener: told how a share ended.
 */
package com.netease.ntsharesdk;

public interface OnShareEndListener {
	void onShareEnd(String pf, int result, ShareArgs args);
}
