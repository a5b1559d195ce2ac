/*
 * Stand-in for the location SDK's callback: results, errors, and the thread they run on.
 */
package com.netease.LBSSupport;

public interface ILBSCallback {
	void receiveLocation(double longitude, double latitude, String location);

	void getLocationError(String errorStr);

	void invokeRunnableInLogicThread(Runnable runnable);
}
