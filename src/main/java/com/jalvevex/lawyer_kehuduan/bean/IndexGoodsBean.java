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

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public String getType() {
		return type;
	}

	public String getPrice() {
		return price;
	}
}
