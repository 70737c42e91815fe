/*
 * Stores one home-page goods item's title, image, goods id, type and price, all set once by its
 * constructor.
 */
package com.jalvevex.lawyer_kehuduan.bean;

/**
 * One goods item of a home-page group.
 */
public class IndexGoodsBean {
	private String title;
	private String img;
	private int goods_id;
	private String type;
	private String price;

	public IndexGoodsBean(String title, String img, int goods_id, String type, String price) {
		this.title = title;
		this.img = img;
		this.goods_id = goods_id;
		this.type = type;
		this.price = price;
	}
}
