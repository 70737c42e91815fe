/*
 * Binds the pager, the tab strip and the title text view from the fragment's inflated view to the
 * matching NewsFrag fields. reset nulls the same three fields.
 */
package com.jalvevex.lawyer_kehuduan.activity.news_frag;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.lawyer_kehuduan.R;

public class NewsFrag$$ViewInjector<T extends NewsFrag> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // source is the view passed to ButterKnife.inject in onCreateView, and each id must be
        // present in it.
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    }

    @Override public void reset(T target) {
        target.pager = null;
        target.tabs = null;
        target.top_title_tv = null;
    }
}
