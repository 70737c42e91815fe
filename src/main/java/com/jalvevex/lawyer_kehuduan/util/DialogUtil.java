/*
 * Builds every dialog in code rather than from layouts. The progress dialogs come back unshown, so
 * the caller shows and dismisses them; every other method builds an AlertDialog and shows it at
 * once. Confirm and message dialogs report the user's OK by posting an EventBean that carries an
 * action string on the default EventBus, so whichever screen subscribes decides what happens next.
 * The network and dial buttons open their screens through startActivity, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.activity.user.LoginActivity;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;

import de.greenrobot.event.EventBus;

/**
 * 各种对话框(代码构建，不用布局文件)
 */
public class DialogUtil {

	/**
	 * 加载中等待框(只构建，不显示)
	 */
	public static Dialog loadingDialog(Context context) {
		// Uses the same spinner-and-text layout as showUploadDialog, with a fixed waiting message.
		return progressDialog(context, "加载中,请稍后...");
	}

	/**
	 * 提交中等待框(只构建，不显示)
	 */
	public static Dialog showUploadDialog(Context context, String msg) {
		return progressDialog(context, msg);
	}

	/**
	 * Lays out a title-less box with a spinner on the left and the message to its right, both
	 * vertically centred.
	 */
	private static Dialog progressDialog(Context context, String msg) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Converts 16 dp to pixels, and the cast truncates: density 2.0 gives 32 px, and density
		// 1.5 gives 24 px.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		TextView textView = new TextView(context);
		textView.setPadding(padding, 0, 0, 0);
		textView.setText(msg);
		layout.addView(textView);
		dialog.setContentView(layout);
		// A touch outside the box no longer closes it, but the dialog stays cancelable, so the
		// back key still dismisses it.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * 未登录提示，去登录打开登录页
	 */
	public static void showLoginDialog(final Context context) {
		// The positive button opens the login screen; "取消" and the back key just close the dialog.
		new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage("请先登录")
				.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(context, LoginActivity.class);
						// An Activity starts login for a result with request code 133, so its
						// onActivityResult sees how login ended. Other contexts cannot receive a
						// result, and they need NEW_TASK to start an activity at all.
						if (context instanceof Activity) {
							((Activity) context).startActivityForResult(intent, 133);
						} else {
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * 无网络提示，设置打开系统网络设置
	 */
	public static void showNetWorkDialog(final Context context) {
		// The positive button opens the system wireless settings screen; nothing is retried when
		// the user comes back.
		new AlertDialog.Builder(context)
				.setTitle("网络提示")
				.setMessage("当前网络不可用，请检查网络设置")
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * 拨号确认，拨打打开系统拨号界面
	 */
	public static void showDialDialog(final Context context, final String phone) {
		// ACTION_DIAL only opens the dialer with the number filled in, and the user still places
		// the call. The phone text is concatenated after "tel:" as it is.
		new AlertDialog.Builder(context)
				.setTitle("拨打电话")
				.setMessage(phone)
				.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * 确认框，确定时发送 EventBean(action)
	 */
	public static void showDeleteDialog(Context context, String title, String msg, final String action) {
		// Unlike showMessageDialog, the OK here posts the event even when action is empty. Cancel
		// or the back key closes the dialog without posting.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EventBus.getDefault().post(new EventBean(action));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * With no action, OK or the back key just closes the dialog and nothing is posted.
	 */
	public static void showSuccessDialog(Context context, String msg) {
		showMessageDialog(context, "提示", msg, null);
	}

	/**
	 * 成功提示，确定时发送 EventBean(action)
	 */
	public static void showSuccessDialog(Context context, String msg, String action) {
		showMessageDialog(context, "提示", msg, action);
	}

	/**
	 * 成功提示，确定时发送 EventBean(action)
	 */
	public static void showRechargeSuccessDialog(Context context, String msg, String action) {
		// Behaves exactly like showSuccessDialog(context, msg, action).
		showMessageDialog(context, "提示", msg, action);
	}

	/**
	 * Only OK, no event: a failure message needs no follow-up step.
	 */
	public static void showFailureDialog(Context context, String msg) {
		showMessageDialog(context, "操作失败", msg, null);
	}

	/**
	 * 认证待审核或已通过
	 */
	public static void showCertificationSuccessDialog(Context context, String reason) {
		// An empty or null reason falls back to a fixed "submitted" text; any other reason is
		// shown as it is.
		showMessageDialog(context, "实名认证",
				TextUtils.isEmpty(reason) ? "认证资料已提交" : reason, null);
	}

	/**
	 * 认证未通过
	 */
	public static void showCertificationDialog(Context context, String reason) {
		// A non-empty reason gets the "原因：" prefix, so "X" is shown as "原因：X". Only an empty or
		// null reason uses the fixed resubmit text.
		showMessageDialog(context, "认证未通过",
				TextUtils.isEmpty(reason) ? "认证未通过，请重新提交资料" : "原因：" + reason, null);
	}

	/**
	 * 只有确定按钮的提示框；action 不为空时只能按确定关闭，并发送 EventBean(action)
	 */
	private static void showMessageDialog(Context context, String title, String msg, final String action) {
		// Backs all the single-button message dialogs; title and text come from the caller.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// One listener serves both cases, so it checks again and posts only when
						// an action was given.
						if (!TextUtils.isEmpty(action)) {
							EventBus.getDefault().post(new EventBean(action));
						}
					}
				});
		// With an action, the back key and outside touches cannot close the dialog, so the user
		// cannot leave it without the OK that posts the event.
		if (!TextUtils.isEmpty(action)) {
			builder.setCancelable(false);
		}
		builder.show();
	}

	/**
	 * A non-Activity context such as the application has no task to start into, so the new
	 * activity needs its own.
	 */
	private static void startActivity(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
