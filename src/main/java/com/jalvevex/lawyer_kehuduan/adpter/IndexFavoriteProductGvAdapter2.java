/*
 * Shows guess-you-like entries with GoodsLvAdapter's rows unchanged. GuessYouLikeEntity extends
 * the goods bean, so the parent's image, title and price binding fits it as is.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;

import com.jalvevex.lawyer_kehuduan.bean.IndexGoodsGroupingBean;

import java.util.List;

/**
 * The guess-you-like list.
 */
public class IndexFavoriteProductGvAdapter2 extends GoodsLvAdapter<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity> {

	public IndexFavoriteProductGvAdapter2(Context context, List<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity> list, int type) {
		super(context, list, type);
	}
}
