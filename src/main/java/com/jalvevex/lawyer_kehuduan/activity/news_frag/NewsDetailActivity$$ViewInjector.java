/*
 * Binds four views of the news detail layout to the NewsDetailActivity fields and routes clicks on
 * the like icon to onViewClicked. inject runs when the activity calls ButterKnife.inject, and
 * reset clears the same four fields.
 */
package com.jalvevex.lawyer_kehuduan.activity.news_frag;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class NewsDetailActivity$$ViewInjector<T extends NewsDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so every listed
        // id must exist in the layout the activity inflates.
        view = finder.findRequiredView(source, R.id.detail_wv, "field 'detailWv'");
        target.detailWv = finder.castView(view, R.id.detail_wv, "field 'detailWv'");
        view = finder.findRequiredView(source, R.id.detail_flv, "field 'detailFlv'");
        target.detailFlv = finder.castView(view, R.id.detail_flv, "field 'detailFlv'");
        view = finder.findRequiredView(source, R.id.detail_et, "field 'detailEt'");
        target.detailEt = finder.castView(view, R.id.detail_et, "field 'detailEt'");
        view = finder.findRequiredView(source, R.id.detail_love_iv, "field 'detailLoveIv' and method 'onViewClicked'");
        target.detailLoveIv = finder.castView(view, R.id.detail_love_iv, "field 'detailLoveIv'");
        // The debouncing listener suppresses rapid repeat taps, so one burst of taps sends one
        // like request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the field references are cleared; the click listener set in inject stays on the view.
     */
    @Override public void reset(T target) {
        target.detailWv = null;
        target.detailFlv = null;
        target.detailEt = null;
        target.detailLoveIv = null;
    }
}
