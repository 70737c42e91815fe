/*
 * Fixes GoodsLvAdapter's row type to a goods-category entry and overrides nothing, so all list
 * behaviour comes from that parent.
 */
package com.jalvevex.lawyer_kehuduan.adpter;

import android.content.Context;

import com.jalvevex.lawyer_kehuduan.bean.GoodsCategoryBean;

import java.util.List;

/**
 * The new goods list.
 */
public class IndexNewProductRushLvAdapter extends GoodsLvAdapter<GoodsCategoryBean.DataEntity.DatasEntity> {

	public IndexNewProductRushLvAdapter(Context context, List<GoodsCategoryBean.DataEntity.DatasEntity> list, int type) {
		// Passes type through unchanged for the parent to interpret.
		super(context, list, type);
	}
}
