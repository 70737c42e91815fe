/*
 * Shows news comments. It only forwards the context and list to CommentsLvAdapter, so all display
 * and data handling comes from that parent class.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;

import com.jalvevex.lawyer_kehuduan.bean.NewsDetailBean;

import java.util.List;

/**
 * The comments under a news item.
 */
public class NewsCommentsLvAdapter extends CommentsLvAdapter<NewsDetailBean.DataEntity.NewsOtherInfoEntity> {

	public NewsCommentsLvAdapter(Context context, List<NewsDetailBean.DataEntity.NewsOtherInfoEntity> list) {
		super(context, list);
	}
}
