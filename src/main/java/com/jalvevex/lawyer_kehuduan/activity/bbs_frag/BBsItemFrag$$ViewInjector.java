package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.lawyer_kehuduan.R;

/**
 * ButterKnife binder for BBsItemFrag. Both views are required, so fragment_base_pulllistview must
 * contain them.
 */
public class BBsItemFrag$$ViewInjector<T extends com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBsItemFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
    target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
    view = finder.findRequiredView(source, R.id.base_load, "field 'base_load'");
    // Stored as a plain View, so the layout may use any widget type here.
    target.base_load = view;
  }

  @Override public void reset(T target) {
    target.base_plv = null;
    target.base_load = null;
  }
}
