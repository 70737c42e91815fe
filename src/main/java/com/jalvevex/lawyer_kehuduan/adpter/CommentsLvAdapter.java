/*
 * Binds comment rows for any CommentBean subtype, so forum and news comments share one row layout
 * and binding code. getView reads only the four CommentBean getters. Callers replace the data with
 * clearAll followed by addAll, and both change the caller's own list and redraw.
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
import com.jalvevex.lawyer_kehuduan.bean.CommentBean;

import java.util.List;

/**
 * Adapter for the comments under a forum post or a news item: avatar, nickname, text and time of
 * each comment.
 */
public class CommentsLvAdapter<T extends CommentBean> extends BaseAdapter {
	private Context mContext;
	private List<T> listData;
	private LayoutInflater layoutInflater;

	/**
	 * Keeps the caller's list object itself, so addAll and clearAll change that same list.
	 */
	public CommentsLvAdapter(Context context, List<T> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
	}

	public void addAll(List<T> info) {
		listData.addAll(info);
		this.notifyDataSetChanged();
	}

	/**
	 * Call this before addAll when replacing comments; addAll alone appends.
	 */
	public void clearAll() {
		listData.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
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
		private ImageView avatar_iv;
		private TextView name_tv;
		private TextView content_tv;
		private TextView time_tv;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up once per inflated row; recycled rows reuse the holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_comments_lv, null);
			holder.avatar_iv = (ImageView) convertView.findViewById(R.id.item_comment_avatar_iv);
			holder.name_tv = (TextView) convertView.findViewById(R.id.item_comment_name_tv);
			holder.content_tv = (TextView) convertView.findViewById(R.id.item_comment_content_tv);
			holder.time_tv = (TextView) convertView.findViewById(R.id.item_comment_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		T bean = listData.get(position);
		// A missing or failing avatar URL shows the default avatar, and the placeholder hides a
		// recycled row's old picture while the new one loads.
		Glide.with(mContext).load(bean.getAvatar())
				.placeholder(R.drawable.icon_default_avatar)
				.error(R.drawable.icon_default_avatar)
				.into(holder.avatar_iv);
		holder.name_tv.setText(bean.getNickname());
		holder.content_tv.setText(bean.getContent());
		// The time string is shown exactly as the bean holds it, without formatting.
		holder.time_tv.setText(bean.getCreate_time());
		return convertView;
	}
}
