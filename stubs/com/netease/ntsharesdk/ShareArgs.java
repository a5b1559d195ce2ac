/*
 * Stand-in for the share SDK's arguments: named values, and the reason a share failed.
 */
package com.netease.ntsharesdk;

import java.util.HashMap;

public class ShareArgs {
	private final HashMap<String, Object> values = new HashMap<String, Object>();
	private String failMsg = null;

	public void setValue(String key, Object value) {
		values.put(key, value);
	}

	public Object getValue(String key) {
		return values.get(key);
	}

	public String getFailMsg() {
		return failMsg;
	}

	void setFailMsg(String msg) {
		failMsg = msg;
	}
}
