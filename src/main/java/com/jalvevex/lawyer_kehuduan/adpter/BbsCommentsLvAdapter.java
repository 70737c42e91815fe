/*
 * Reuses CommentsLvAdapter's row binding unchanged and only fixes the element type to a forum
 * post's comment entries, which are CommentBean subtypes.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;

import com.jalvevex.lawyer_kehuduan.bean.BbsDetailBean;

import java.util.List;

/**
 * The comments under a forum post.
 */
public class BbsCommentsLvAdapter extends CommentsLvAdapter<BbsDetailBean.DataEntity.BbsOtherInfoEntity> {

	public BbsCommentsLvAdapter(Context context, List<BbsDetailBean.DataEntity.BbsOtherInfoEntity> list) {
		super(context, list);
	}
}
