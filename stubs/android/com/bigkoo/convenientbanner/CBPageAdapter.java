/*
 * Stand-in for com.bigkoo.convenientbanner.CBPageAdapter (the ConvenientBanner library, which is
 * not served by a package registry). Written from its callers: NetworkImageHolderView implements
 * Holder, and ConvenientBanner shows one page per data item, each built by a fresh holder.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CBPageAdapter<T> extends PagerAdapter {

	public interface Holder<T> {
		View createView(Context context);

		void UpdateUI(Context context, int position, T data);
	}

	private final CBViewHolderCreator<? extends Holder<T>> mCreator;
	private final List<T> mDatas;

	public CBPageAdapter(CBViewHolderCreator<? extends Holder<T>> creator, List<T> datas) {
		mCreator = creator;
		mDatas = datas;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Holder<T> holder = mCreator.createHolder();
		Context context = container.getContext();
		View view = holder.createView(context);
		holder.UpdateUI(context, position, mDatas.get(position));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
