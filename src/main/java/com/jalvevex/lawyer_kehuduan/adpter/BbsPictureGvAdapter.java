/*
 * Binds a grid of image URLs: each cell keeps its ImageView in a ViewHolder stored as the view's
 * tag, and Glide loads the URL into it.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvevex.lawyer_kehuduan.R;

import java.util.List;

/**
 * Adapter for the picture grid of a forum post. Each item is one image URL.
 */
public class BbsPictureGvAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> listData;
	private LayoutInflater layoutInflater;

	/**
	 * Keeps the caller's list object itself, so addAll changes that same list.
	 */
	public BbsPictureGvAdapter(Context context, List<String> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
	}

	public void addAll(List<String> info) {
		listData.addAll(info);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid instead of failing.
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
		private ImageView picture_iv;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new cell is inflated only when there is no recycled view to reuse; a reused view
		// brings its holder back from the tag, which spares the lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_bbs_picture_gv, null);
			holder.picture_iv = (ImageView) convertView.findViewById(R.id.item_bbs_picture_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Loading again on every bind lets a recycled cell drop its earlier image. The cell shows
		// def_photo while loading and also when the load fails.
		Glide.with(mContext).load(listData.get(position))
				.placeholder(R.drawable.def_photo)
				.error(R.drawable.def_photo)
				.into(holder.picture_iv);
		return convertView;
	}
}
