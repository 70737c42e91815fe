/*
 * Writes messages to logcat under one tag at info, debug or error level. String.valueOf turns a
 * null message into the text "null" before it reaches Log.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogsUtil {

	private static final String TAG = "lawyer_kehuduan";

	public static void normal(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void test(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
