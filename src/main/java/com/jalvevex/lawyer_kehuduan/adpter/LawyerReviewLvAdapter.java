/*
 * Lists a lawyer's reviews as text-only rows built from LawyerReviewListBean entries. addAll
 * appends a page and clearAll empties the caller's list, both refreshing through
 * notifyDataSetChanged. Rows are recycled through a ViewHolder kept in the tag. There is no image
 * loading and no click handling, so binding is just four setText calls.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.bean.LawyerReviewListBean;

import java.util.List;

/**
 * Adapter for a lawyer's reviews: nickname, score, text and time of each review.
 */
public class LawyerReviewLvAdapter extends BaseAdapter {
	private Context mContext;
	private List<LawyerReviewListBean.DataEntity> listData;
	private LayoutInflater layoutInflater;

	/**
	 * Keeps the caller's list object itself, so addAll and clearAll change that same list.
	 */
	public LawyerReviewLvAdapter(Context context, List<LawyerReviewListBean.DataEntity> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listData = list;
	}

	/**
	 * To reload from the first page, call clearAll before addAll; otherwise the earlier rows stay
	 * above the new ones.
	 */
	public void addAll(List<LawyerReviewListBean.DataEntity> info) {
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
		private TextView name_tv;
		private TextView score_tv;
		private TextView content_tv;
		private TextView time_tv;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The four text views are inflated and looked up only for a new row; a recycled row reuses
		// the holder in its tag. Every field is set again below, so no text from the previous
		// review remains.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_lawyer_review_lv, null);
			holder.name_tv = (TextView) convertView.findViewById(R.id.item_review_name_tv);
			holder.score_tv = (TextView) convertView.findViewById(R.id.item_review_score_tv);
			holder.content_tv = (TextView) convertView.findViewById(R.id.item_review_content_tv);
			holder.time_tv = (TextView) convertView.findViewById(R.id.item_review_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LawyerReviewListBean.DataEntity bean = listData.get(position);
		holder.name_tv.setText(bean.getNickname());
		// Concatenated, so a numeric score is shown as text, e.g. "评分：5".
		holder.score_tv.setText("评分：" + bean.getScore());
		holder.content_tv.setText(bean.getContent());
		// create_time is shown as received, with no formatting.
		holder.time_tv.setText(bean.getCreate_time());
		return convertView;
	}
}
