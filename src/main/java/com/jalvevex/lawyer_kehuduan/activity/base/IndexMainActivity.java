package com.jalvevex.lawyer_kehuduan.activity.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.anjian.GMAFrag;
import com.jalvevex.lawyer_kehuduan.activity.index_main.FragmentIndexA;
import com.jalvevex.lawyer_kehuduan.selfview.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * "Back to home" after a case is posted: two tabs, 社区 (post a case, call for help) and 我的案件
 * (my cases), built the way BBsFrag builds its category tabs.
 */
public class IndexMainActivity extends BaseActivity {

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
		title_tv.setText("首页");
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		initTabs();
	}

	private void initTabs() {
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs2);
		pager = (ViewPager) findViewById(R.id.pager2);

		mChild.add(new FragmentIndexA());
		mTitle.add("社区");
		mChild.add(new GMAFrag());
		mTitle.add("我的案件");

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
