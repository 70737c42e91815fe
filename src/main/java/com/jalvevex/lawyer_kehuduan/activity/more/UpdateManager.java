/*
 * Shows a prompt for a new version. The constructor stores the version, link and notes, and
 * checkUpdate shows them. If the user confirms, the stored link opens through an ACTION_VIEW
 * Intent, so another app does the download.
 */
package com.jalvevex.lawyer_kehuduan.activity.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 版本更新提示：确认后用浏览器等打开安装包地址下载
 */
public class UpdateManager {

	private Context mContext;
	private String mVersionCode;
	private String mApkUrl;
	private String mComment;

	/**
	 * Only stores the values; nothing shows until checkUpdate is called.
	 */
	public UpdateManager(Context context, String versionCode, String apkUrl, String comment) {
		mContext = context;
		mVersionCode = versionCode;
		mApkUrl = apkUrl;
		mComment = comment;
	}

	public void checkUpdate() {
		new AlertDialog.Builder(mContext)
				.setTitle("发现新版本" + mVersionCode)
				.setMessage(mComment)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mApkUrl));
						// Starting an activity from a context that is not an Activity needs
						// FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
						if (!(mContext instanceof Activity)) {
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						mContext.startActivity(intent);
					}
				})
				.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}
}
