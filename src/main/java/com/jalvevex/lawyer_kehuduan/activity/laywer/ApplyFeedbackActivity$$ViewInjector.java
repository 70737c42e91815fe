/*
 * Binds ApplyFeedbackActivity's two text fields to their layout views and routes taps on the
 * confirm view to register(). inject looks each view up by id in source, which fails if a required
 * view is absent, and casts it into the target field. The click listener is debounced, so a burst
 * of taps does not each call register().
 */
package com.jalvevex.lawyer_kehuduan.activity.laywer;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class ApplyFeedbackActivity$$ViewInjector<T extends ApplyFeedbackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_feedback_phone_tv, "field 'reg_phone_et'");
    target.reg_phone_et = finder.castView(view, R.id.apply_feedback_phone_tv, "field 'reg_phone_et'");
    view = finder.findRequiredView(source, R.id.apply_feedback_content_tv, "field 'reg_content_et'");
    target.reg_content_et = finder.castView(view, R.id.apply_feedback_content_tv, "field 'reg_content_et'");
    view = finder.findRequiredView(source, R.id.confirm_rl, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.register();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listener set in inject stays on the
   * view.
   */
  @Override public void reset(T target) {
    target.reg_phone_et = null;
    target.reg_content_et = null;
  }
}
