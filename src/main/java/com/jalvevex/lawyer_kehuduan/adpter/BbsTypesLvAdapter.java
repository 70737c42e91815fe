/*
 * Shows one text row per case type. getView rebinds the text and a fresh click listener each time,
 * and that listener reports the row's current position to the ItemMultClickListener if one is set.
 * addAll appends to the caller's list and redraws.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.interfaces.ItemMultClickListener;
import com.jalvevex.lawyer_kehuduan.bean.BbsTypesBean;

import java.util.List;

/**
 * Adapter for the case type list: one row per type name. A tap on a row reports through
 * onItemClick.
 */
public class BbsTypesLvAdapter extends BaseAdapter {
	private Context mContext;
	private List<BbsTypesBean.DataEntity> listData;
	private LayoutInflater layoutInflater;
	/**
	 * May stay null; taps are then ignored.
	 */
	private ItemMultClickListener mItemClickListener;

	/**
	 * Keeps the caller's list object itself, so addAll changes that same list.
	 */
	public BbsTypesLvAdapter(Context context, List<BbsTypesBean.DataEntity> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
	}

	public void setItemClickListener(ItemMultClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	public void addAll(List<BbsTypesBean.DataEntity> info) {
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
		private TextView type_tv;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflated only when there is no recycled row; a reused row gets its holder back from the
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_bbs_types_lv, null);
			holder.type_tv = (TextView) convertView.findViewById(R.id.item_bbs_type_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.type_tv.setText(listData.get(position).getType());
		// The listener is replaced on every bind, so a recycled row reports the position it now
		// shows, not the one it was built for.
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
