/*
 * Binds the mobile-binding screen by id. The code text view serves twice: it is stored as the
 * field time and its clicks call sendCode. The title, phone and code fields are required, cast and
 * assigned to the target, and the register button's clicks call register. Both listeners debounce
 * repeated taps. reset nulls the four stored view references; the listeners remain attached to
 * their views.
 */
package com.jalvevex.lawyer_kehuduan.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class BindingMobileActivity$$ViewInjector<T extends com.jalvevex.lawyer_kehuduan.activity.user.BindingMobileActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    // One lookup feeds both the field and the click listener, so the description names both.
    view = finder.findRequiredView(source, R.id.register_check_codeTv, "field 'time' and method 'sendCode'");
    target.time = finder.castView(view, R.id.register_check_codeTv, "field 'time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sendCode();
        }
      });
    view = finder.findRequiredView(source, R.id.reg_phone_et, "field 'reg_phone_et'");
    target.reg_phone_et = finder.castView(view, R.id.reg_phone_et, "field 'reg_phone_et'");
    view = finder.findRequiredView(source, R.id.reg_code_et, "field 'reg_code_et'");
    target.reg_code_et = finder.castView(view, R.id.reg_code_et, "field 'reg_code_et'");
    view = finder.findRequiredView(source, R.id.register_Btn, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
  }

  @Override public void reset(T target) {
    target.top_title_tv = null;
    target.time = null;
    target.reg_phone_et = null;
    target.reg_code_et = null;
  }
}
