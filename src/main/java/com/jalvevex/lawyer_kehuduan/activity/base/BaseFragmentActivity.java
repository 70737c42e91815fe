package com.jalvevex.lawyer_kehuduan.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.util.StatusBarUtil;
import com.jalvevex.lawyer_kehuduan.util.SystemBarTintManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Base for the tab host (MainActivity): the same header views and immersive status bar as
 * BaseActivity, on a plain FragmentActivity without swipe-back.
 */
public class BaseFragmentActivity extends FragmentActivity {

	public ImageView back_iv;
	public TextView title_tv;
	public ImageView right_iv;

	public TextView right_tv;
	public RelativeLayout top_right_rl;
	public RelativeLayout top_default_rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MineFragment shows the avatar through Universal Image Loader, which must be set up once.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
	}

	/**
	 * Looks the header views up in the current content view; a view missing from it leaves its
	 * field null.
	 */
	public void initBaseView() {
		back_iv = (ImageView) findViewById(R.id.top_back_iv);
		title_tv = (TextView) findViewById(R.id.top_title_tv);
		right_iv = (ImageView) findViewById(R.id.top_right_iv);

		right_tv = (TextView) findViewById(R.id.top_right_tv);
		top_right_rl = (RelativeLayout) findViewById(R.id.top_right_rl);

		top_default_rl = (RelativeLayout) findViewById(R.id.top_default_rl);
	}

	/**
	 * 沉浸状态栏
	 */
	public void setTranslucentStatus(int color_resource) {
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			//透明状态栏
			Window win = this.getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();

			final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			winParams.flags |= bits;
			win.setAttributes(winParams);
		}

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			this.getWindow().getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
									View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}

		// color_resource is a color resource id, painted behind the translucent status bar.
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(color_resource);

		int getSystemType = StatusBarUtil.StatusBarLightMode(this);

		StatusBarUtil.StatusBarLightMode(BaseFragmentActivity.this, getSystemType);
	}
}
