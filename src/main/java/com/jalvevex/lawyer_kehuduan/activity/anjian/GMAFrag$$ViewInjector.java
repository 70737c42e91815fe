/*
 * Binds GMAFrag's pull-to-refresh list and loading view from the given source by id, treating both
 * as required, and reset nulls both fields so the fragment no longer holds those views.
 */
package com.jalvevex.lawyer_kehuduan.activity.anjian;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.lawyer_kehuduan.R;

public class GMAFrag$$ViewInjector<T extends GMAFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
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
