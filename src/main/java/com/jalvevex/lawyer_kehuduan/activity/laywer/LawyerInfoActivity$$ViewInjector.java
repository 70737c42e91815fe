/*
 * Binds the five view fields of a LawyerInfoActivity to the views found by id in the given source,
 * and wires two clickable views to the activity's contact and feedback handlers. Each lookup uses
 * findRequiredView, so a missing id fails with the quoted field or method description. The click
 * listeners are DebouncingOnClickListener instances, so rapid repeated taps are collapsed.
 */
package com.jalvevex.lawyer_kehuduan.activity.laywer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.lawyer_kehuduan.R;

public class LawyerInfoActivity$$ViewInjector<T extends com.jalvevex.lawyer_kehuduan.activity.laywer.LawyerInfoActivity>
		implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each field is found and then cast to the field's declared type; the string only labels
		// the error if either step fails.
		view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
		target.base_lv = finder.castView(view, R.id.base_lv, "field 'base_lv'");
		view = finder.findRequiredView(source, R.id.lawyer_pic_iv, "field 'lawyer_pic_iv'");
		target.lawyer_pic_iv = finder.castView(view, R.id.lawyer_pic_iv, "field 'lawyer_pic_iv'");
		view = finder.findRequiredView(source, R.id.lawyer_type_tv, "field 'lawyer_type_tv'");
		target.lawyer_type_tv = finder.castView(view, R.id.lawyer_type_tv, "field 'lawyer_type_tv'");
		view = finder.findRequiredView(source, R.id.lawyer_phone_tv, "field 'lawyer_phone_tv'");
		target.lawyer_phone_tv = finder.castView(view, R.id.lawyer_phone_tv, "field 'lawyer_phone_tv'");
		view = finder.findRequiredView(source, R.id.lawyer_address_tv, "field 'lawyer_address_tv'");
		target.lawyer_address_tv = finder.castView(view, R.id.lawyer_address_tv, "field 'lawyer_address_tv'");
		// The view is looked up only to attach a listener, so it is not stored in a field of the
		// activity.
		view = finder.findRequiredView(source, R.id.top_right_tv, "method 'contactLawyerClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.contactLawyerClick();
				}
			});
		view = finder.findRequiredView(source, R.id.top_apply_feedback_iv, "method 'applyFeedbackclick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.applyFeedbackclick();
				}
			});
	}

	/**
	 * Clears only the field references. The click listeners set in inject stay on their views.
	 */
	@Override public void reset(T target) {
		target.base_lv = null;
		target.lawyer_pic_iv = null;
		target.lawyer_type_tv = null;
		target.lawyer_phone_tv = null;
		target.lawyer_address_tv = null;
	}
}
