/*
 * Binds the suggestion fragment's text field by id, failing if it is missing, and routes clicks on
 * the submit button to target.submit() through a debouncing listener. reset clears only the text
 * field reference; the button listener is left in place.
 */
package com.jalvevex.lawyer_kehuduan.activity.suggest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class SuggestFragment$$ViewInjector<T extends com.jalvevex.lawyer_kehuduan.activity.suggest.SuggestFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suggest_contentEt, "field 'suggest_contentEt'");
    target.suggest_contentEt = finder.castView(view, R.id.suggest_contentEt, "field 'suggest_contentEt'");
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
  }
}
