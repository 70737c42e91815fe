/*
 * Shows news or forum entries as rows of picture, title, description and time from NewsListBean
 * items. The caller's list is shared and changed in place by addAll and clearAll, each calling
 * notifyDataSetChanged so the list rebinds. Each row caches its four views in a ViewHolder set as
 * the tag. A tap calls the listener only if one was set, passing the tapped view and its position.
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
import com.jalvevex.lawyer_kehuduan.bean.NewsListBean;

import java.util.List;

/**
 * Adapter for news and forum lists: picture, title, description and time of each entry. A tap on
 * a row reports through onItemClick.
 */
public class NewsListLvAdapter extends BaseAdapter {
	private Context mContext;
	private List<NewsListBean.DataEntity.DatasEntity> listData;
	private LayoutInflater layoutInflater;
	private ItemMultClickListener mItemClickListener;

	/**
	 * Keeps the caller's list object itself, so addAll and clearAll change that same list.
	 */
	public NewsListLvAdapter(Context context, List<NewsListBean.DataEntity.DatasEntity> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
	}

	public void setItemClickListener(ItemMultClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	/**
	 * Adds a page after the rows already shown. getItemId is 0 for every row, so callers identify
	 * an entry by the position given to onItemClick and getItem.
	 */
	public void addAll(List<NewsListBean.DataEntity.DatasEntity> info) {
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
		private TextView descrip_tv;
		private TextView time_tv;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated once and its views cached; a recycled row takes them from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_news_list_lv, null);
			holder.img_iv = (ImageView) convertView.findViewById(R.id.item_news_img_iv);
			holder.title_tv = (TextView) convertView.findViewById(R.id.item_news_title_tv);
			holder.descrip_tv = (TextView) convertView.findViewById(R.id.item_news_descrip_tv);
			holder.time_tv = (TextView) convertView.findViewById(R.id.item_news_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewsListBean.DataEntity.DatasEntity bean = listData.get(position);
		// Glide swaps in the picture for the row now bound, with def_photo while loading and on
		// failure.
		Glide.with(mContext).load(bean.getImg())
				.placeholder(R.drawable.def_photo)
				.error(R.drawable.def_photo)
				.into(holder.img_iv);
		holder.title_tv.setText(bean.getTitle());
		holder.descrip_tv.setText(bean.getDescription());
		holder.time_tv.setText(bean.getCreate_time());
		// The listener is replaced on each bind so the position stays current; with no listener
		// set, a tap does nothing.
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
