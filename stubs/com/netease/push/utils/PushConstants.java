/*
 * Stand-in for the push SDK's constants: the mask bit of a day of the month, day 1 in bit 0.
 */
package com.netease.push.utils;

public class PushConstants {
	public static int MONTH_DAY(int day) {
		return 1 << (day - 1);
	}
}
