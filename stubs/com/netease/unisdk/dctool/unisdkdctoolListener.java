/*
 * Stand-in for the game SDK's device-check tool listener: told the result of the id upload.
 */
package com.netease.unisdk.dctool;

public interface unisdkdctoolListener {
	void onUploadID(String result);
}
