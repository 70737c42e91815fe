package com.jalvevex.lawyer_kehuduan.activity.more;

import android.support.v4.app.Fragment;

import com.jalvevex.lawyer_kehuduan.activity.base.TwoTabsActivity;
import com.jalvevex.lawyer_kehuduan.activity.suggest.ComplaintFragment;
import com.jalvevex.lawyer_kehuduan.activity.suggest.SuggestFragment;

import java.util.List;

/**
 * 设置 (the settings row of the Mine tab): two tabs, 意见反馈 and 投诉. It finishes with no result
 * code set.
 */
public class MoreActivity extends TwoTabsActivity {

	public MoreActivity() {
		super("设置");
	}

	@Override
	protected void addTabs(List<Fragment> child, List<String> title) {
		child.add(new SuggestFragment());
		title.add("意见反馈");
		child.add(new ComplaintFragment());
		title.add("投诉");
	}
}
