package com.jalvevex.lawyer_kehuduan.activity.base;

import android.support.v4.app.Fragment;

import com.jalvevex.lawyer_kehuduan.activity.anjian.GMAFrag;
import com.jalvevex.lawyer_kehuduan.activity.index_main.FragmentIndexA;

import java.util.List;

/**
 * "Back to home" after a case is posted: two tabs, 社区 (post a case, call for help) and 我的案件
 * (my cases).
 */
public class IndexMainActivity extends TwoTabsActivity {

	public IndexMainActivity() {
		super("首页");
	}

	@Override
	protected void addTabs(List<Fragment> child, List<String> title) {
		child.add(new FragmentIndexA());
		title.add("社区");
		child.add(new GMAFrag());
		title.add("我的案件");
	}
}
