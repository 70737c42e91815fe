/*
 * Reads and writes single flags and strings in the private preferences file
 * "lawyer_kehuduan_config", a different file from the one SharePreferenceUtils uses. Writes use
 * apply(), which updates memory at once and saves to disk in the background, so a read right after
 * a write sees the new value. A missing key yields the given default.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单配置项(标志位等)的存取
 */
public class PreferenceUtil {

	private static final String PREFERENCE_NAME = "lawyer_kehuduan_config";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getBooleanSharePreference(Context context, String key, boolean defValue) {
		return getPreferences(context).getBoolean(key, defValue);
	}

	public static void putBooleanSharePreference(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).apply();
	}

	public static void clearBooleanSharePreference(Context context, String key) {
		getPreferences(context).edit().remove(key).apply();
	}

	public static void putSharePreference(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).apply();
	}
}
