/*
 * ButterKnife injector for AnjianPostSucessActivity. It looks up change_nick_et in the source
 * view, casts it and stores it on the target. It also routes clicks on back_home_btn to
 * confirmBack through a debouncing click listener.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvevex.lawyer_kehuduan.R;

public class AnjianPostSucessActivity$$ViewInjector<T extends AnjianPostSucessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_nick_et, "field 'change_nick_et'");
    target.change_nick_et = finder.castView(view, R.id.change_nick_et, "field 'change_nick_et'");
    view = finder.findRequiredView(source, R.id.back_home_btn, "method 'confirmBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirmBack();
        }
      });
  }

  /**
   * Only the field is cleared here; the click listener set on back_home_btn is left in place.
   */
  @Override public void reset(T target) {
    target.change_nick_et = null;
  }
}
