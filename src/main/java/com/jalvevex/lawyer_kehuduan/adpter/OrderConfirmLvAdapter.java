/*
 * Shows the line items of an order with picture, title, price and count, read from ShopCartBean
 * entries. The single addAll either replaces or extends the caller's list, then calls
 * notifyDataSetChanged so the list rebinds. Rows recycle a ViewHolder stored in the tag and have
 * no click handling.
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
import com.jalvevex.lawyer_kehuduan.bean.ShopCartBean;

import java.util.List;

/**
 * Adapter for the line items of an order: picture, title, price and count of each item.
 */
public class OrderConfirmLvAdapter extends BaseAdapter {
	private Context mContext;
	private List<ShopCartBean.DataEntity.DatasEntity> listData;
	private LayoutInflater layoutInflater;

	/**
	 * Keeps the caller's list object itself, so addAll changes that same list.
	 */
	public OrderConfirmLvAdapter(Context context, List<ShopCartBean.DataEntity.DatasEntity> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
	}

	/**
	 * With isClear true the rows shown so far are dropped first; false appends.
	 */
	public void addAll(List<ShopCartBean.DataEntity.DatasEntity> info, boolean isClear) {
		// For example, with 3 rows shown and 2 passed in, isClear true leaves 2 rows and false
		// leaves 5.
		if (isClear) {
			listData.clear();
		}
		listData.addAll(info);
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
		private TextView count_tv;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row is inflated and has its four views looked up; a recycled row brings its
		// holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_order_confirm_lv, null);
			holder.img_iv = (ImageView) convertView.findViewById(R.id.item_order_img_iv);
			holder.title_tv = (TextView) convertView.findViewById(R.id.item_order_title_tv);
			holder.price_tv = (TextView) convertView.findViewById(R.id.item_order_price_tv);
			holder.count_tv = (TextView) convertView.findViewById(R.id.item_order_count_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ShopCartBean.DataEntity.DatasEntity bean = listData.get(position);
		// Glide puts the item picture into the recycled ImageView, with def_photo while loading
		// and on failure.
		Glide.with(mContext).load(bean.getImg())
				.placeholder(R.drawable.def_photo)
				.error(R.drawable.def_photo)
				.into(holder.img_iv);
		holder.title_tv.setText(bean.getTitle());
		// Price gets the yuan sign and a space, and count gets a leading x. Price "9.90" with
		// count 2 reads "¥ 9.90" and "x2".
		holder.price_tv.setText("¥ " + bean.getPrice());
		holder.count_tv.setText("x" + bean.getCount());
		return convertView;
	}
}
