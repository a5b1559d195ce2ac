/*
 * Keeps named lists of compiled regular expressions for chat text. initBanRules parses
 * newline-separated patterns into the list for a key, checkWordsValid returns true only when no
 * pattern of that key matches anywhere in the message, and filterBanWords replaces every match
 * with a given word. The singleton is created lazily without locking and all rules live in one
 * map, so a key must be initialized before it is checked or filtered.
 */
package com.netease.my;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterChat {

	private static FilterChat instance = null;
	private HashMap<String, ArrayList<Pattern>> filterPatMap = null;

	private FilterChat() {
		filterPatMap = new HashMap<String, ArrayList<Pattern>>();
	}

	public static FilterChat getInstance() {
		if (instance == null) {
			instance = new FilterChat();
		}
		return instance;
	}
	
	private void batchAddRE(String re, ArrayList<Pattern> pat) {
		try {
			for (String str : re.split("\n")) {
				// The test uses the untrimmed length, so a line must have more than five
				// characters to be compiled; lines of one to five characters are reported to Lua
				// and dropped, and empty lines are skipped silently.
				if (str.length() > 5) {
					pat.add(Pattern.compile(str.trim()));
				} else if (str.length() > 0) {
					Log.e("FilterChat", String.format("len < 5:%d re:%s",
							str.length(), str));
					CUtilsSupport.informLuaCatchJavaException("batchAddRE len < 5: len=" + str.length() + ",str=" + str);
				}
			}
		} catch (Throwable ex) {
			Log.e("FilterChat", "exception: " + ex.getMessage());
			CUtilsSupport.informLuaCatchJavaException("batchAddRE err 2:" + ex.toString());
		}
	}

	private void innerInitBanRules(String key, String data) {
		ArrayList<Pattern> filterWordPat = new ArrayList<Pattern>();
		batchAddRE(data, filterWordPat);
		// Replaces any earlier list under the same key.
		filterPatMap.put(key, filterWordPat);
	}

	private boolean checkValid(String msg, ArrayList<Pattern> patList) {
		for (Pattern pat : patList) {
			if (pat.matcher(msg).find()) {
				return false;
			}
		}

		return true;
	}

	private String filter(String msg, String replaceWord,
			ArrayList<Pattern> patList) {
		String retValue = msg;
		try {
			for (Pattern pat : patList) {
				// Each pattern runs on the text already changed by the ones before it; replaceAll
				// treats $ and backslash in replaceWord as group references and escapes.
				final Matcher mat = pat.matcher(retValue);
				if (mat.find()) {
					retValue = mat.replaceAll(replaceWord);
				}
			}
		} catch (Throwable ex) {
			Log.d("CUtilsSupport", "CUtilsSupport filter error!");
	        ex.printStackTrace();
	        CUtilsSupport.informLuaCatchJavaException("CUtilsSupport filter error:" + ex.toString());
		}		

		// After an exception this holds the text as replaced so far.
		return retValue;
	}

	private boolean innerCheckWordsValid(String key, String msg) {
		// An unknown key gives a null list, which the loop in checkValid dereferences, so the call
		// throws NullPointerException; filterBanWords instead returns msg unchanged because filter
		// catches it.
		return checkValid(msg, filterPatMap.get(key));
	}

	private String innerFilterBanWords(String key, String msg, String replaceWord) {
		return filter(msg, replaceWord, filterPatMap.get(key));
	}

	public static void initBanRules(String key, String data) {
		FilterChat inst = FilterChat.getInstance();
		inst.innerInitBanRules(key, data);
	}

	// 返回过滤后的语句
	public static String filterBanWords(String key, String msg,
			String replaceWord) {
		FilterChat inst = FilterChat.getInstance();
		return inst.innerFilterBanWords(key, msg, replaceWord);
	}

	// 语句合法返回true
	public static boolean checkWordsValid(String key, String msg) {
		FilterChat inst = FilterChat.getInstance();
		return inst.innerCheckWordsValid(key, msg);
	}
}
