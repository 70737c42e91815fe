/*
 * Binds NewsItemFrag's two views from the inflated layout: the pull-to-refresh list, cast to its
 * declared type, and the loading view, kept as a plain View. reset nulls both references again.
 */
package com.jalvevex.lawyer_kehuduan.activity.news_frag;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.R;

public class NewsItemFrag$$ViewInjector<T extends NewsItemFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
    target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
    view = finder.findRequiredView(source, R.id.base_load, "field 'base_load'");
    target.base_load = view;
  }

  @Override public void reset(T target) {
    target.base_plv = null;
    target.base_load = null;
  }
}
