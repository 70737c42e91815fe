/*
 * Shows toasts, short unless a duration is given. DisplayToastDebug shows its toast only when the
 * installed app's ApplicationInfo carries FLAG_DEBUGGABLE.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtil {

	public static void DisplayToast(Context context, String msg) {
		DisplayToast(context, msg, Toast.LENGTH_SHORT);
	}

	public static void DisplayToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	/**
	 * 只在可调试的安装包中提示
	 */
	public static void DisplayToastDebug(Context context, String msg) {
		if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			DisplayToast(context, msg);
		}
	}
}
