/*
 * Binds home-page goods categories into grid cells that show an icon and a name. The caller's list
 * is changed in place by addAll and clearAll, each followed by notifyDataSetChanged so the grid
 * rebinds. Cells are recycled with a ViewHolder held in the view tag. The optional item listener
 * is looked up at tap time, so setting it late still takes effect.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMultClickListener;
import com.jalvevex.lawyer_kehuduan.bean.IndexGoodsCategoryBean;

import java.util.List;

/**
 * Adapter for the goods category grid on the home tab: icon and name of each category. A tap on
 * an item reports through onItemClick.
 */
public class IndexGoodsCategoryGvAdapter extends BaseAdapter {
	private Context mContext;
	private List<IndexGoodsCategoryBean.DataEntity> listData;
	private LayoutInflater layoutInflater;
	private ItemMultClickListener mItemClickListener;

	/**
	 * Keeps the caller's list object itself, so addAll and clearAll change that same list.
	 */
	public IndexGoodsCategoryGvAdapter(Context context, List<IndexGoodsCategoryBean.DataEntity> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
	}

	public void setItemClickListener(ItemMultClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	/**
	 * The grid refreshes only because of notifyDataSetChanged; changing the caller's list directly
	 * without it leaves the cells stale.
	 */
	public void addAll(List<IndexGoodsCategoryBean.DataEntity> info) {
		listData.addAll(info);
		this.notifyDataSetChanged();
	}

	public void clearAll() {
		listData.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	class ViewHolder {
		private ImageView img_iv;
		private TextView name_tv;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh cell is inflated and has its two views looked up. A recycled cell gets them
		// back from its tag, which keeps findViewById out of scrolling.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_index_goods_category_gv, null);
			holder.img_iv = (ImageView) convertView.findViewById(R.id.item_category_img_iv);
			holder.name_tv = (TextView) convertView.findViewById(R.id.item_category_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		IndexGoodsCategoryBean.DataEntity bean = listData.get(position);
		// def_photo is shown while the icon loads and when loading fails.
		Glide.with(mContext).load(bean.getImg())
				.placeholder(R.drawable.def_photo)
				.error(R.drawable.def_photo)
				.into(holder.img_iv);
		holder.name_tv.setText(bean.getName());
		// The listener is replaced on every bind so the position it reports matches the category
		// now shown. For example, a cell recycled from position 0 to position 8 reports 8.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(v, position);
				}
			}
		});
		return convertView;
	}
}
