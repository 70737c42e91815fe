/*
 * Binds the forum fragment's views for ButterKnife. inject looks up each required view by id in
 * source, casts it to the field's type and stores it in target, then sends clicks on the post
 * button to jumpToPost. reset sets all four fields back to null.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.selfview.PagerSlidingTabStrip;

public class BBsFrag$$ViewInjector<T extends com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBsFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    // The description names both the field and the click method, because this one view carries
    // both bindings.
    view = finder.findRequiredView(source, R.id.top_right_tv, "field 'top_right_tv' and method 'jumpToPost'");
    target.top_right_tv = finder.castView(view, R.id.top_right_tv, "field 'top_right_tv'");
    // DebouncingOnClickListener lets a burst of quick taps reach doClick only once, so jumpToPost
    // opens a single post screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToPost();
        }
      });
  }

  @Override public void reset(T target) {
    target.pager = null;
    target.tabs = null;
    target.top_title_tv = null;
    target.top_right_tv = null;
  }
}
