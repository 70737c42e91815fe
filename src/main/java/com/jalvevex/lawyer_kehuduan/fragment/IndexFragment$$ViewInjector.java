/*
 * Binds IndexFragment's layout views to its fields and click handlers. inject finds each view by
 * id in the given source, casts it to the field's type and stores it, then attaches click
 * listeners that call the matching fragment method. reset clears the stored view fields again.
 * Every lookup in inject is required, so it can only run once the layout holding all these ids
 * exists.
 */
package com.jalvevex.lawyer_kehuduan.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.jalvevex.lawyer_kehuduan.R;

public class IndexFragment$$ViewInjector<T extends com.jalvevex.lawyer_kehuduan.fragment.IndexFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here with the quoted field
   * or method description in the error, rather than leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    // castView converts the found View to the declared type of the target field, here the
    // pull-to-refresh scroll view.
    target.mPullRefreshScrollView = finder.castView(view, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.top_loc_tv, "field 'top_loc_tv'");
    target.top_loc_tv = finder.castView(view, R.id.top_loc_tv, "field 'top_loc_tv'");
    view = finder.findRequiredView(source, R.id.index_goods_category_gv, "field 'index_goods_category_gv'");
    target.index_goods_category_gv = finder.castView(view, R.id.index_goods_category_gv, "field 'index_goods_category_gv'");
    view = finder.findRequiredView(source, R.id.index_favorite_product_lv, "field 'index_favorite_product_lv'");
    target.index_favorite_product_lv = finder.castView(view, R.id.index_favorite_product_lv, "field 'index_favorite_product_lv'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.company_info_ll, "method 'companyInfo'");
    // The debouncing listener drops a second tap that lands before its posted re-enable runs, so a
    // fast double tap calls the fragment method only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.companyInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.index_more_product, "method 'moreProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.moreProduct();
        }
      });
    view = finder.findRequiredView(source, R.id.top_loc_rl, "method 'jumpToLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToLocation();
        }
      });
    // The search handler is bound to the title bar container, not to an input field.
    view = finder.findRequiredView(source, R.id.mine1_title_rl, "method 'jumpToSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToSearch();
        }
      });
  }

  /**
   * Only the six view fields are nulled; the click listeners attached in inject are not removed
   * here.
   */
  @Override public void reset(T target) {
    target.mPullRefreshScrollView = null;
    target.convenientBanner = null;
    target.top_loc_tv = null;
    target.index_goods_category_gv = null;
    target.index_favorite_product_lv = null;
    target.marqueeView = null;
  }
}
