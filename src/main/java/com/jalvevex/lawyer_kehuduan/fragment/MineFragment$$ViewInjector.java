/*
 * Wires MineFragment's layout to the fragment instance: inject looks up each view by id in source
 * through the finder, stores six of them in the target's fields, and attaches click listeners that
 * forward taps to the target's handler methods. findRequiredView fails with the quoted description
 * when an id is absent, so every listed id must exist in the inflated layout. reset undoes only
 * the field assignments; listeners stay on the views.
 */
package com.jalvevex.lawyer_kehuduan.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
  /**
   * Binding order does not matter for correctness; the local view is reused for each lookup, so
   * each listener must be set before view is reassigned. The imageView and mineloginTv views get
   * both a field and a click handler from the same lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'jumpToPersonData'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap starts the
    // target activity once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToPersonData();
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.mineloginTv, "field 'mineloginTv' and method 'mineloginclick'");
    target.mineloginTv = finder.castView(view, R.id.mineloginTv, "field 'mineloginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mineloginclick();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_identityTv, "field 'mine_identityTv'");
    target.mine_identityTv = finder.castView(view, R.id.mine_identityTv, "field 'mine_identityTv'");
    view = finder.findRequiredView(source, R.id.mine_coupon_amount, "field 'mine_coupon_amount'");
    target.mine_coupon_amount = finder.castView(view, R.id.mine_coupon_amount, "field 'mine_coupon_amount'");
    view = finder.findRequiredView(source, R.id.mine_balance_amount, "field 'mine_balance_amount'");
    target.mine_balance_amount = finder.castView(view, R.id.mine_balance_amount, "field 'mine_balance_amount'");
    // From here on, views are looked up only to receive listeners; no field keeps them, so reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl1_shopcar, "method 'jumpToShopcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToShopcar();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_coupon_linear, "method 'jumpToCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_balance_linear, "method 'jumpToRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToRecharge();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine1_share, "method 'myrecommendclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myrecommendclick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine2_recommend, "method 'jumpToCertificationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToCertificationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine3_address, "method 'add_addressclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add_addressclick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine5_order, "method 'myshoppingOrderclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myshoppingOrderclick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine5_my_return_goods, "method 'myreturngoodsclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myreturngoodsclick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine6_collect, "method 'my_collectclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.my_collectclick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine7_setting_info, "method 'mysettingclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mysettingclick();
      }
    });
  }

  /**
   * Nulls exactly the six fields inject assigned, so the fragment no longer holds views after
   * teardown; any handler that touches these fields afterwards would see null.
   */
  @Override public void reset(T target) {
    target.imageView = null;
    target.top_title_tv = null;
    target.mineloginTv = null;
    target.mine_identityTv = null;
    target.mine_coupon_amount = null;
    target.mine_balance_amount = null;
  }
}
