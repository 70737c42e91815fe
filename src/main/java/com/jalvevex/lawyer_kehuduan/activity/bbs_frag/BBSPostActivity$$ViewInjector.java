/*
 * Binds the post screen's views to their fields and click handlers. `inject` looks up five views
 * by id and stores each into the matching field of the target activity. It then attaches debounced
 * click listeners to the category row and the confirm button, which forward to `diffClick` and
 * `confirm`. `reset` clears the stored fields.
 */
package com.jalvevex.lawyer_kehuduan.activity.bbs_frag;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class BBSPostActivity$$ViewInjector<T extends com.jalvevex.lawyer_kehuduan.activity.bbs_frag.BBSPostActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails when the id is absent from the layout, and its message uses the
    // quoted description. So every view named here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.detail_title_et, "field 'detail_title_et'");
    target.detail_title_et = finder.castView(view, R.id.detail_title_et, "field 'detail_title_et'");
    view = finder.findRequiredView(source, R.id.detail_type_tv, "field 'detail_type_tv'");
    target.detail_type_tv = finder.castView(view, R.id.detail_type_tv, "field 'detail_type_tv'");
    view = finder.findRequiredView(source, R.id.detail_content_et, "field 'detail_content_et'");
    target.detail_content_et = finder.castView(view, R.id.detail_content_et, "field 'detail_content_et'");
    view = finder.findRequiredView(source, R.id.detail_counts_tv, "field 'detail_counts_tv'");
    target.detail_counts_tv = finder.castView(view, R.id.detail_counts_tv, "field 'detail_counts_tv'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    // The category row is never stored. Only its listener is kept, and it passes the clicked view
    // on so that `diffClick` can switch on its id.
    view = finder.findRequiredView(source, R.id.detail_type_rl, "method 'diffClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.diffClick(p0);
        }
      });
    // `confirm` takes no argument, so the clicked view is dropped. The debouncing base class
    // ignores repeat clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.confirm_Btn, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm();
        }
      });
  }

  /**
   * Only the fields are cleared here. Listeners already set on the views stay attached.
   */
  @Override public void reset(T target) {
    target.detail_title_et = null;
    target.detail_type_tv = null;
    target.detail_content_et = null;
    target.detail_counts_tv = null;
    target.container = null;
  }
}
