/*
 * Asks for storage, location and recording permissions at run time. The constructor stores the
 * activity in a static field that needPermission uses, so an instance must be created first, or
 * needPermission does nothing. Below Android 6.0 (API 23) needPermission also returns at once.
 * Otherwise it asks, in one request, only for those of the four permissions not yet granted.
 * Answers arrive in the activity's onRequestPermissionsResult with the given request code.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请(Android 6.0 及以上)
 */
public class PermissionUtils {

	private static final String[] NEEDED_PERMISSIONS = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION };

	/**
	 * Each new instance replaces this activity for every later needPermission call.
	 */
	private static Activity mActivity;

	public PermissionUtils(Activity activity) {
		mActivity = activity;
	}

	/**
	 * 申请存储和定位权限中尚未授予的那些
	 */
	public static void needPermission(int requestCode) {
		if (Build.VERSION.SDK_INT < 23 || mActivity == null) {
			return;
		}
		List<String> missing = new ArrayList<String>();
		for (String permission : NEEDED_PERMISSIONS) {
			if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		if (!missing.isEmpty()) {
			ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[missing.size()]), requestCode);
		}
	}

	/**
	 * @return 已有录音权限时为 true；否则申请该权限并返回 false
	 */
	public static boolean requestRecordingPermissions(int requestCode, Activity activity) {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.RECORD_AUDIO }, requestCode);
		return false;
	}
}
