/*
 * Stand-in for the crash SDK's report: params and attached text files, in the order they were set.
 */
package com.netease.androidcrashhandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class MyPostEntity {
	private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
	private final LinkedHashMap<String, String> files = new LinkedHashMap<String, String>();

	public MyPostEntity() { }

	public MyPostEntity(MyPostEntity other) {
		params.putAll(other.params);
		files.putAll(other.files);
	}

	public void setParam(String key, String value) {
		params.put(key, value);
	}

	public void setFile(String content, String name, String mimeType) {
		files.put(name, "--- " + name + " (" + mimeType + ")\n" + content + "\n");
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			sb.append(param.getKey()).append('=').append(param.getValue()).append('\n');
		}
		for (String file : files.values()) {
			sb.append(file);
		}
		return sb.toString();
	}
}
