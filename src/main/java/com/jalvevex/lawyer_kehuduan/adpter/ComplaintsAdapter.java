package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.jalvevex.lawyer_kehuduan.R;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the complaint category grid. Each item is a CheckBox with the category name; the
 * ticked state of every position is kept in the static isSelected map.
 */
public class ComplaintsAdapter extends BaseAdapter {
	/**
	 * Position to ticked state. Static, so the last adapter built owns it; the constructor puts
	 * false for every position 0..size-1.
	 */
	private static HashMap<Integer, Boolean> isSelected;
	private Context mContext;
	private List<String> listData;
	private LayoutInflater layoutInflater;

	public ComplaintsAdapter(Context context, List<String> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, false);
		}
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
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
		private CheckBox select_cb;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_complaints, null);
			holder.select_cb = (CheckBox) convertView.findViewById(R.id.item_complaint_cb);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.select_cb.setText(listData.get(position));
		// The click listener (not a checked-change listener) writes the map, so setting the state
		// of a recycled box below does not write it.
		holder.select_cb.setChecked(isSelected.get(position));
		holder.select_cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isSelected.put(position, ((CheckBox) v).isChecked());
			}
		});
		return convertView;
	}
}
