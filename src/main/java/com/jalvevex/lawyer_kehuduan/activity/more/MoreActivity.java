package com.jalvevex.lawyer_kehuduan.activity.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.suggest.ComplaintFragment;
import com.jalvevex.lawyer_kehuduan.activity.suggest.SuggestFragment;
import com.jalvevex.lawyer_kehuduan.selfview.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置 (the settings row of the Mine tab): two tabs, 意见反馈 and 投诉, built the way BBsFrag builds
 * its category tabs. It finishes with no result code set.
 */
public class MoreActivity extends BaseActivity {

	private PagerSlidingTabStrip tabs;
	private ViewPager pager;
	private List<String> mTitle = new ArrayList<String>();
	private List<Fragment> mChild = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_two_tabs);
		// BaseActivity.onCreate looked for the header before there was a layout, so look again.
		initBaseView();
		title_tv.setText("设置");
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		initTabs();
	}

	private void initTabs() {
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs2);
		pager = (ViewPager) findViewById(R.id.pager2);

		mChild.add(new SuggestFragment());
		mTitle.add("意见反馈");
		mChild.add(new ComplaintFragment());
		mTitle.add("投诉");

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
