package com.jalvevex.lawyer_kehuduan.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.R;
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
		BaseActivity.translucentStatus(this, color_resource);
	}
}
