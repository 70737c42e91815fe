package com.jalvevex.lawyer_kehuduan;

import android.content.Context;
import android.os.Looper;

import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.util.PreferenceUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: one backend stand-in per JVM, started before AppClient loads, and a loop that
 * runs the main looper until a reply has been handled.
 */
public final class Backend {
	public static final String USER = "13800000000";
	public static final String PASSWORD = "123456";

	private static StubServer server;

	private Backend() {
	}

	public static synchronized StubServer start() {
		if (server == null) {
			server = StubServer.start(0);
			System.setProperty("lawyerapp.base_url", server.baseUrl());
		}
		return server;
	}

	/** Idles the main looper until the condition holds; false after 10 s. */
	public static boolean await(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				if (Boolean.TRUE.equals(condition.call())) {
					return true;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return false;
	}

	/** Idles the main looper for a while, for replies that should change nothing. */
	public static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Logs the seeded user in on the server and stores the login as LoginActivity does. */
	public static User login(Context context) throws Exception {
		JSONObject data = new JSONObject(post("user/login", "username=" + USER + "&password=" + PASSWORD))
				.getJSONObject("data");
		User user = new User();
		user.setmId(data.getString("id"));
		user.setmToken(data.getString("token"));
		user.setmPhone(data.optString("mobile"));
		user.setmNick(data.optString("nickname"));
		user.setmImage(data.optString("avatar"));
		user.setmType(data.optString("type"));
		SharePreferenceUtils.getInstance(context).saveUser(user);
		PreferenceUtil.putBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN, true);
		return user;
	}

	/** A direct form post to the stand-in, for setting up state; returns the reply text. */
	public static String post(String path, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(start().baseUrl() + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		InputStream in = connection.getInputStream();
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		String text = scanner.hasNext() ? scanner.next() : "";
		in.close();
		return text;
	}
}
