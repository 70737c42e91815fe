/*
 * Reports whether dark status bar icons are available and turns them on. The one-argument form
 * returns TYPE_ANDROID_M on API 23 and up, else 0. The two-argument form adds
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and keeps the other flags.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏浅色模式(深色图标)
 */
public class StatusBarUtil {

	/** Android 6.0 及以上的系统浅色状态栏 */
	public static final int TYPE_ANDROID_M = 3;

	/**
	 * @return 支持的浅色模式类型：Android 6.0 及以上为 3，否则 0
	 */
	public static int StatusBarLightMode(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return TYPE_ANDROID_M;
		}
		return 0;
	}

	public static void StatusBarLightMode(Activity activity, int type) {
		if (type == TYPE_ANDROID_M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decorView = activity.getWindow().getDecorView();
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
					| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}
}
