package com.jalvevex.lawyer_kehuduan.selfview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bumptech.glide.Glide;

/**
 * One banner page of the home tab: an image loaded from its URL, filling the page.
 */
public class NetworkImageHolderView implements CBPageAdapter.Holder<String> {

	private ImageView imageView;

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, String data) {
		Glide.with(context).load(data).into(imageView);
	}
}
