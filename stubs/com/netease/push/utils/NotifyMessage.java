/*
 * Stand-in for the push SDK's message: title, text and the app's own ext payload.
 */
package com.netease.push.utils;

public class NotifyMessage {
	public String mTitle;
	public String mMsg;
	public String mExt;

	public NotifyMessage(String title, String msg, String ext) {
		mTitle = title;
		mMsg = msg;
		mExt = ext;
	}
}
