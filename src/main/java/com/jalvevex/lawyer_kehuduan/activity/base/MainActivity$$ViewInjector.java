/*
 * Binds MainActivity's thirteen annotated view fields to the views found by id, and clears them
 * again. ButterKnife calls inject when the activity is injected, and reset nulls exactly the same
 * fields.
 */
package com.jalvevex.lawyer_kehuduan.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.selfview.CustomViewPager;

/**
 * The generic bound lets subclasses of MainActivity reuse this injector, since every field is
 * reached through T. The target fields must stay non-private so they can be assigned directly from
 * this package.
 */
public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each found view is only needed until the
        // cast on the following line.
        View view;
        // findRequiredView throws when the id is absent, quoting the given field description in
        // its message. A layout missing any of these ids therefore fails here at injection, not
        // with a null pointer later.
        view = finder.findRequiredView(source, R.id.container, "field 'mViewPager'");
        // castView converts to the field's declared type, here CustomViewPager. A view of some
        // other class under that id fails at this point with the same description.
        target.mViewPager = finder.castView(view, R.id.container, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.rl_index, "field 'rl_index'");
        target.rl_index = finder.castView(view, R.id.rl_index, "field 'rl_index'");
        view = finder.findRequiredView(source, R.id.rl_business, "field 'rl_business'");
        target.rl_business = finder.castView(view, R.id.rl_business, "field 'rl_business'");
        view = finder.findRequiredView(source, R.id.rl_group, "field 'rl_group'");
        target.rl_group = finder.castView(view, R.id.rl_group, "field 'rl_group'");
        view = finder.findRequiredView(source, R.id.rl_my, "field 'rl_my'");
        target.rl_my = finder.castView(view, R.id.rl_my, "field 'rl_my'");
        view = finder.findRequiredView(source, R.id.main_indexTv, "field 'main_indexTv'");
        target.main_indexTv = finder.castView(view, R.id.main_indexTv, "field 'main_indexTv'");
        view = finder.findRequiredView(source, R.id.main_businessTv, "field 'main_businessTv'");
        target.main_businessTv = finder.castView(view, R.id.main_businessTv, "field 'main_businessTv'");
        view = finder.findRequiredView(source, R.id.main_groupTv, "field 'main_groupTv'");
        target.main_groupTv = finder.castView(view, R.id.main_groupTv, "field 'main_groupTv'");
        view = finder.findRequiredView(source, R.id.main_myTv, "field 'main_myTv'");
        target.main_myTv = finder.castView(view, R.id.main_myTv, "field 'main_myTv'");
        view = finder.findRequiredView(source, R.id.main_indexIv, "field 'main_indexIv'");
        target.main_indexIv = finder.castView(view, R.id.main_indexIv, "field 'main_indexIv'");
        view = finder.findRequiredView(source, R.id.main_businessIv, "field 'main_businessIv'");
        target.main_businessIv = finder.castView(view, R.id.main_businessIv, "field 'main_businessIv'");
        view = finder.findRequiredView(source, R.id.main_groupIv, "field 'main_groupIv'");
        target.main_groupIv = finder.castView(view, R.id.main_groupIv, "field 'main_groupIv'");
        view = finder.findRequiredView(source, R.id.main_myIv, "field 'main_myIv'");
        target.main_myIv = finder.castView(view, R.id.main_myIv, "field 'main_myIv'");
    }

    /**
     * Sets every field that inject assigned back to null so the views can be released. The list
     * must stay in step with inject: a field added there but not here keeps its view.
     */
    @Override public void reset(T target) {
        target.mViewPager = null;
        target.rl_index = null;
        target.rl_business = null;
        target.rl_group = null;
        target.rl_my = null;
        target.main_indexTv = null;
        target.main_businessTv = null;
        target.main_groupTv = null;
        target.main_myTv = null;
        target.main_indexIv = null;
        target.main_businessIv = null;
        target.main_groupIv = null;
        target.main_myIv = null;
    }
}
