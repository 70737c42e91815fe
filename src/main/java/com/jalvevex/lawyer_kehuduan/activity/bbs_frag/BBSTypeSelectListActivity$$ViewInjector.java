/*
 * Binds the list view with id `base_lv` to the activity's `base_plv` field during `inject`, and
 * clears that field again in `reset`. The lookup fails if the id is missing from the layout.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.lawyer_kehuduan.R;

public class BBSTypeSelectListActivity$$ViewInjector<T extends com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBSTypeSelectListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_lv, "field 'base_plv'");
    target.base_plv = finder.castView(view, R.id.base_lv, "field 'base_plv'");
  }

  @Override public void reset(T target) {
    target.base_plv = null;
  }
}
