/*
 * Turns a list of goods beans into rows of picture, title and price, and is generic over any
 * subtype of GoodsCategoryBean.DataEntity.DatasEntity, so subclasses can bind other bean types
 * with one row layout. addAll and clearAll change the list in place and call notifyDataSetChanged,
 * after which the list view asks getCount and getView again. Each row keeps its looked-up views in
 * a ViewHolder stored as the view tag. The click listener field is read only when a row is tapped,
 * so it may be set before or after rows appear.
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
import com.jalvevex.lawyer_kehuduan.bean.GoodsCategoryBean;

import java.util.List;

/**
 * Adapter for a goods list (new goods, guess-you-like): picture, title and price of each product.
 * A tap on a row reports through onItemClick.
 */
public class GoodsLvAdapter<T extends GoodsCategoryBean.DataEntity.DatasEntity> extends BaseAdapter {
	private Context mContext;
	private List<T> listData;
	private LayoutInflater layoutInflater;
	private ItemMultClickListener mItemClickListener;

	/**
	 * Keeps the caller's list object itself, so addAll and clearAll change that same list. The
	 * caller passes type 1; rows look the same for any type.
	 */
	public GoodsLvAdapter(Context context, List<T> list, int type) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
	}

	public void setItemClickListener(ItemMultClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	/**
	 * Appends in the order given, below the rows already shown. getCount treats a null list as
	 * empty, but addAll, clearAll and getView all need a non-null list.
	 */
	public void addAll(List<T> info) {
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
		private TextView title_tv;
		private TextView price_tv;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_goods_lv, null);
			holder.img_iv = (ImageView) convertView.findViewById(R.id.item_goods_img_iv);
			holder.title_tv = (TextView) convertView.findViewById(R.id.item_goods_title_tv);
			holder.price_tv = (TextView) convertView.findViewById(R.id.item_goods_price_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		T bean = listData.get(position);
		// Loading into a recycled ImageView replaces that view's earlier Glide request, so the old
		// row's picture is not left behind; def_photo shows while loading and when the load fails.
		Glide.with(mContext).load(bean.getImg())
				.placeholder(R.drawable.def_photo)
				.error(R.drawable.def_photo)
				.into(holder.img_iv);
		holder.title_tv.setText(bean.getTitle());
		// For price "12.50" the row reads "¥ 12.50".
		holder.price_tv.setText("¥ " + bean.getPrice());
		// The listener is set on each bind because it captures position, and a recycled row must
		// report its new position, not the old one.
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
