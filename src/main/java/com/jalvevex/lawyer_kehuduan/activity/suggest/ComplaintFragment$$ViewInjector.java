/*
 * Binds the complaint fragment's views by id. inject requires the text field and the grid to
 * exist, casts them into the target's fields, and wires the submit button to target.submit()
 * through a debouncing click listener. The button itself is not stored. reset nulls only the two
 * view fields, so the button's click listener stays attached.
 */
package com.jalvevex.lawyer_kehuduan.activity.suggest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class ComplaintFragment$$ViewInjector<T extends com.jalvevex.lawyer_kehuduan.activity.suggest.ComplaintFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suggest_contentEt, "field 'suggest_contentEt'");
    target.suggest_contentEt = finder.castView(view, R.id.suggest_contentEt, "field 'suggest_contentEt'");
    view = finder.findRequiredView(source, R.id.complaint_select_gv, "field 'complaint_select_gv'");
    target.complaint_select_gv = finder.castView(view, R.id.complaint_select_gv, "field 'complaint_select_gv'");
    view = finder.findRequiredView(source, R.id.suggest_submitBtn, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  @Override public void reset(T target) {
    target.suggest_contentEt = null;
    target.complaint_select_gv = null;
  }
}
