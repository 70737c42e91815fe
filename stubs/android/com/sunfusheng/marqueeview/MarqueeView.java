/*
 * Stand-in for com.sunfusheng.marqueeview.MarqueeView (the MarqueeView library, which is not
 * served by a package registry). Written from IndexFragment's calls: startWithList and
 * setOnItemClickListener; inflated from XML.
 *
 * A ViewFlipper holding one single-line TextView per given line. With more than one line it flips
 * upward every few seconds; a click on the shown line reports its position and view.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

	private static final int FLIP_INTERVAL = 3000;
	private static final int ANIM_DURATION = 500;

	private OnItemClickListener mOnItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(int position, TextView textView);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(FLIP_INTERVAL);
		setInAnimation(slide(1f, 0f));
		setOutAnimation(slide(0f, -1f));
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public void startWithList(List<String> notices) {
		stopFlipping();
		removeAllViews();
		for (int i = 0; i < notices.size(); i++) {
			final int position = i;
			final TextView textView = new TextView(getContext());
			textView.setText(notices.get(i));
			textView.setSingleLine(true);
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(position, textView);
					}
				}
			});
			addView(textView);
		}
		if (notices.size() > 1) {
			startFlipping();
		}
	}

	private Animation slide(float fromY, float toY) {
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(ANIM_DURATION);
		return animation;
	}
}
