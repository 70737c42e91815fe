/*
 * Routes clicks for FragmentIndexA: release_legal_case_tv calls releaseLegalInfo and
 * help_you_case_tv calls companyInfo, each through a debouncing listener that drops rapid repeat
 * clicks. Both views are required, so binding fails if either is missing from the layout. No
 * fields are bound, which leaves reset empty.
 */
package com.jalvevex.lawyer_kehuduan.activity.index_main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class FragmentIndexA$$ViewInjector<T extends FragmentIndexA> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.release_legal_case_tv, "method 'releaseLegalInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.releaseLegalInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.help_you_case_tv, "method 'companyInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.companyInfo();
            }
        });
    }

    @Override
    public void reset(T t) {
    }
}
