package com.jalvevex.lawyer_kehuduan.activity.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.selfview.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled screen of tabs (IndexMainActivity, MoreActivity), built the way BBsFrag builds its
 * category tabs. The subclass gives the title and adds the tabs.
 */
public abstract class TwoTabsActivity extends BaseActivity {

	private final String mScreenTitle;

	private PagerSlidingTabStrip tabs;
	private ViewPager pager;
	private List<String> mTitle = new ArrayList<String>();
	private List<Fragment> mChild = new ArrayList<Fragment>();

	protected TwoTabsActivity(String title) {
		mScreenTitle = title;
	}

	/** Adds each tab's fragment to child and its name to title. */
	protected abstract void addTabs(List<Fragment> child, List<String> title);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_two_tabs);
		// BaseActivity.onCreate looked for the header before there was a layout, so look again.
		initBaseView();
		title_tv.setText(mScreenTitle);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		initTabs();
	}

	private void initTabs() {
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs2);
		pager = (ViewPager) findViewById(R.id.pager2);

		addTabs(mChild, mTitle);

		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return mChild.get(position);
			}

			@Override
			public int getCount() {
				return mTitle.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return mTitle.get(position);
			}
		});
		tabs.setViewPager(pager);
		pager.setCurrentItem(0);
	}
}
