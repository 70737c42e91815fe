/*
 * ButterKnife injector for BBSDetailActivity. inject resolves six required views by id in the
 * source and casts each one onto its matching target field. The title, description, picture grid,
 * comment list and comment input are plain field bindings. The like image is both stored as a
 * field and given a debouncing click listener that calls onViewClicked. reset nulls all six fields
 * so the target no longer holds the views, though the click listener stays attached to the view.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.selfview.ForbidScrollGridView;
import com.jalvevex.lawyer_kehuduan.selfview.ForbidScrollListView;

public class BBSDetailActivity$$ViewInjector<T extends BBSDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_title_tv, "field 'detail_title_tv'");
    target.detail_title_tv = finder.castView(view, R.id.detail_title_tv, "field 'detail_title_tv'");
    view = finder.findRequiredView(source, R.id.detail_descrip_tv, "field 'detail_descrip_tv'");
    target.detail_descrip_tv = finder.castView(view, R.id.detail_descrip_tv, "field 'detail_descrip_tv'");
    view = finder.findRequiredView(source, R.id.detail_picture_fgv, "field 'detail_picture_fgv'");
    target.detail_picture_fgv = finder.castView(view, R.id.detail_picture_fgv, "field 'detail_picture_fgv'");
    view = finder.findRequiredView(source, R.id.detail_flv, "field 'detailFlv'");
    target.detailFlv = finder.castView(view, R.id.detail_flv, "field 'detailFlv'");
    view = finder.findRequiredView(source, R.id.detail_et, "field 'detailEt'");
    target.detailEt = finder.castView(view, R.id.detail_et, "field 'detailEt'");
    // A single lookup serves both the field and the click handler, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.detail_love_iv, "field 'detailLoveIv' and method 'onViewClicked'");
    target.detailLoveIv = finder.castView(view, R.id.detail_love_iv, "field 'detailLoveIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Every field assigned in inject is cleared here, in the same order.
   */
  @Override public void reset(T target) {
    target.detail_title_tv = null;
    target.detail_descrip_tv = null;
    target.detail_picture_fgv = null;
    target.detailFlv = null;
    target.detailEt = null;
    target.detailLoveIv = null;
  }
}
