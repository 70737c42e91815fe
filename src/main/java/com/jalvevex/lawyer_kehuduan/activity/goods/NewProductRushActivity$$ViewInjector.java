/*
 * Binds NewProductRushActivity's views: inject stores the required base_lv view in the target's
 * field and routes clicks on top_right_tv to target.rules() through a debouncing listener. reset
 * clears only base_lv, so the click listener stays on its view.
 */
package com.jalvevex.lawyer_kehuduan.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class NewProductRushActivity$$ViewInjector<T extends NewProductRushActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
        target.base_lv = finder.castView(view, R.id.base_lv, "field 'base_lv'");
        view = finder.findRequiredView(source, R.id.top_right_tv, "method 'rules'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.rules();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.base_lv = null;
    }
}
