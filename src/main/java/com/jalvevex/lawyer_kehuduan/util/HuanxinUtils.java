package com.jalvevex.lawyer_kehuduan.util;

import android.app.Activity;
import android.content.Context;

/**
 * STAND-IN for the Easemob (Huanxin / Hyphenate) chat SDK wrapper. The real SDK ships only as an
 * AAR whose native libraries cannot load here, and its chat server cannot be had, so this class
 * does not chat: justLogin only logs the login, loginAndChat tells the user that chat is
 * unavailable, naming the contact.
 */
public class HuanxinUtils {

	public static void justLogin(Context context, String user, String pwd) {
		LogsUtil.normal("HuanxinUtils.justLogin(stand-in): " + user);
	}

	public static void loginAndChat(Activity activity, String user, String pwd, String toChatUsername) {
		ToastUtil.DisplayToast(activity, "聊天服务不可用：" + toChatUsername);
	}
}
