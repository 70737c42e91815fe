/*
 * Binds nine views of OrderConfirmActivity and wires three click targets to its methods: the
 * coupon row to jumpToSelectVouchers, the address row to jumpToSelectAddress and the submit view
 * to jumpToSubmit. Each lookup uses findRequiredView, so a missing id stops binding with an error
 * naming the field or method. reset nulls only the nine fields and leaves the listeners in place.
 */
package com.jalvevex.lawyer_kehuduan.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class OrderConfirmActivity$$ViewInjector<T extends OrderConfirmActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_person_name_tv, "field 'order_person_name_tv'");
    target.order_person_name_tv = finder.castView(view, R.id.order_person_name_tv, "field 'order_person_name_tv'");
    view = finder.findRequiredView(source, R.id.order_person_phone_tv, "field 'order_person_phone_tv'");
    target.order_person_phone_tv = finder.castView(view, R.id.order_person_phone_tv, "field 'order_person_phone_tv'");
    view = finder.findRequiredView(source, R.id.order_person_address_tv, "field 'order_person_address_tv'");
    target.order_person_address_tv = finder.castView(view, R.id.order_person_address_tv, "field 'order_person_address_tv'");
    view = finder.findRequiredView(source, R.id.order_info_detail_lv, "field 'order_info_detail_lv'");
    target.order_info_detail_lv = finder.castView(view, R.id.order_info_detail_lv, "field 'order_info_detail_lv'");
    view = finder.findRequiredView(source, R.id.order_sum_tv, "field 'order_sum_tv'");
    target.order_sum_tv = finder.castView(view, R.id.order_sum_tv, "field 'order_sum_tv'");
    view = finder.findRequiredView(source, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'");
    target.order_botton_sum_tv = finder.castView(view, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'");
    view = finder.findRequiredView(source, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'");
    target.recharge_coupon_tv = finder.castView(view, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'");
    view = finder.findRequiredView(source, R.id.item_remark_et, "field 'item_remark_et'");
    target.item_remark_et = finder.castView(view, R.id.item_remark_et, "field 'item_remark_et'");
    // The coupon row is both a bound field and a click target, so one lookup serves both, and its
    // error text names both.
    view = finder.findRequiredView(source, R.id.recharge_coupon_rl, "field 'recharge_coupon_rl' and method 'jumpToSelectVouchers'");
    target.recharge_coupon_rl = finder.castView(view, R.id.recharge_coupon_rl, "field 'recharge_coupon_rl'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToSelectVouchers();
        }
      });
    // The address row and the submit view are not kept as fields; only their listeners are set.
    view = finder.findRequiredView(source, R.id.order_address_select_rl, "method 'jumpToSelectAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToSelectAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.order_submit_tv, "method 'jumpToSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToSubmit();
        }
      });
  }

  /**
   * Listeners set by inject stay on the views; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.order_person_name_tv = null;
    target.order_person_phone_tv = null;
    target.order_person_address_tv = null;
    target.order_info_detail_lv = null;
    target.order_sum_tv = null;
    target.order_botton_sum_tv = null;
    target.recharge_coupon_tv = null;
    target.item_remark_et = null;
    target.recharge_coupon_rl = null;
  }
}
