/*
 * Stand-in for com.bigkoo.convenientbanner.ConvenientBanner (the ConvenientBanner library, which
 * is not served by a package registry). Written from IndexFragment's calls: setPages,
 * setPageIndicator, setPageIndicatorAlign, setPageTransformer (chained), startTurning and
 * stopTurning; inflated from XML.
 *
 * A ViewPager with one page per data item (built by the holders from the creator) and a row of
 * indicator dots at the bottom. While turning, the pages advance on a Handler loop.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

	public enum PageIndicatorAlign {
		ALIGN_PARENT_RIGHT
	}

	public enum Transformer {
		DefaultTransformer
	}

	private final ViewPager mPager;
	private final LinearLayout mIndicatorRow;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private int[] mIndicatorIds;
	private long mTurningTime;

	private final Runnable mTurnTask = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = mPager.getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				int next = (mPager.getCurrentItem() + 1) % adapter.getCount();
				// Back to the first page without scrolling through all the others.
				mPager.setCurrentItem(next, next != 0);
			}
			mHandler.postDelayed(this, mTurningTime);
		}
	};

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPager = new ViewPager(context);
		addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		mIndicatorRow = new LinearLayout(context);
		mIndicatorRow.setOrientation(LinearLayout.HORIZONTAL);
		int padding = dp(8);
		mIndicatorRow.setPadding(padding, padding, padding, padding);
		LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rowParams.addRule(ALIGN_PARENT_BOTTOM);
		rowParams.addRule(CENTER_HORIZONTAL);
		addView(mIndicatorRow, rowParams);

		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIndicators();
			}
		});
	}

	/**
	 * Shows one page per item of datas. The list is copied, so the caller may clear and refill its
	 * own list before calling this again.
	 */
	public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends CBPageAdapter.Holder<T>> holderCreator, List<T> datas) {
		mPager.setAdapter(new CBPageAdapter<T>(holderCreator, new ArrayList<T>(datas)));
		buildIndicators();
		return this;
	}

	/** ids[0] marks the other pages, ids[1] the current one. */
	public ConvenientBanner<T> setPageIndicator(int[] ids) {
		mIndicatorIds = ids;
		buildIndicators();
		return this;
	}

	public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
		LayoutParams rowParams = (LayoutParams) mIndicatorRow.getLayoutParams();
		if (align == PageIndicatorAlign.ALIGN_PARENT_RIGHT) {
			rowParams.addRule(CENTER_HORIZONTAL, 0);
			rowParams.addRule(ALIGN_PARENT_RIGHT);
		}
		mIndicatorRow.setLayoutParams(rowParams);
		return this;
	}

	/** DefaultTransformer is the pager's plain slide. */
	public ConvenientBanner<T> setPageTransformer(Transformer transformer) {
		mPager.setPageTransformer(false, null);
		return this;
	}

	public void startTurning(long autoTurningTime) {
		mTurningTime = autoTurningTime;
		mHandler.removeCallbacks(mTurnTask);
		mHandler.postDelayed(mTurnTask, autoTurningTime);
	}

	public void stopTurning() {
		mHandler.removeCallbacks(mTurnTask);
	}

	private void buildIndicators() {
		mIndicatorRow.removeAllViews();
		PagerAdapter adapter = mPager.getAdapter();
		if (mIndicatorIds == null || adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(dp(3), 0, dp(3), 0);
			mIndicatorRow.addView(dot);
		}
		updateIndicators();
	}

	private void updateIndicators() {
		if (mIndicatorIds == null) {
			return;
		}
		int current = mPager.getCurrentItem();
		for (int i = 0; i < mIndicatorRow.getChildCount(); i++) {
			ImageView dot = (ImageView) mIndicatorRow.getChildAt(i);
			dot.setImageResource(i == current ? mIndicatorIds[1] : mIndicatorIds[0]);
		}
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
