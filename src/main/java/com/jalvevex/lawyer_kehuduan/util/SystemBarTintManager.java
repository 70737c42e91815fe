/*
 * Colours the status bar area by laying a plain View along the top of the activity's decor view,
 * as tall as the status bar, and painting its background. setStatusBarTintEnabled(true) must come
 * before setStatusBarTintResource, which does nothing while the view does not exist.
 */
package com.jalvevex.lawyer_kehuduan.util;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 状态栏着色：在 DecorView 顶部放一个与状态栏等高的 View，用它的背景色作为状态栏颜色
 * (配合透明状态栏使用)。
 */
public class SystemBarTintManager {

	private final Activity mActivity;
	/**
	 * Created lazily on the first enable and never removed; disabling only sets it to GONE.
	 */
	private View mStatusBarTintView;

	public SystemBarTintManager(Activity activity) {
		mActivity = activity;
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		// The view is added to the decor only once; later calls just switch its visibility.
		if (enabled && mStatusBarTintView == null) {
			ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
			mStatusBarTintView = new View(mActivity);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
			params.gravity = Gravity.TOP;
			mStatusBarTintView.setLayoutParams(params);
			// Where the window reports its insets, the tint is as tall as the status bar really is.
			ViewCompat.setOnApplyWindowInsetsListener(mStatusBarTintView, new OnApplyWindowInsetsListener() {
				@Override
				public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
					view.getLayoutParams().height = insets.getSystemWindowInsetTop();
					view.requestLayout();
					return insets;
				}
			});
			decorView.addView(mStatusBarTintView);
		}
		if (mStatusBarTintView != null) {
			mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * @param colorRes 颜色资源 id
	 */
	public void setStatusBarTintResource(int colorRes) {
		if (mStatusBarTintView != null) {
			mStatusBarTintView.setBackgroundColor(ContextCompat.getColor(mActivity, colorRes));
		}
	}

	private int getStatusBarHeight() {
		Resources res = mActivity.getResources();
		// Looks up the platform's "status_bar_height" dimension by name. An id of 0 means it was
		// not found, and the height stays 0 until insets arrive.
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}
}
