/*
 * Binds LawyerEvaActivity's submit button, review text field, rating bar and photo container to
 * their layout views, and sends taps on the submit button to confirm(). inject fills each field
 * from source by id; reset clears the four fields.
 */
package com.jalvevex.lawyer_kehuduan.activity.laywer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class LawyerEvaActivity$$ViewInjector<T extends LawyerEvaActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the submitBtn field and the confirm() listener, because the same view
    // id carries both bindings.
    view = finder.findRequiredView(source, R.id.confirm_Btn, "field 'submitBtn' and method 'confirm'");
    target.submitBtn = finder.castView(view, R.id.confirm_Btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.score_content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.score_content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.score_rationBar, "field 'scoreRatinBar'");
    target.scoreRatinBar = finder.castView(view, R.id.score_rationBar, "field 'scoreRatinBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void reset(T target) {
    target.submitBtn = null;
    target.contentEt = null;
    target.scoreRatinBar = null;
    target.container = null;
  }
}
