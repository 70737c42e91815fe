package com.jalvevex.lawyer_kehuduan.bean;

import java.io.Serializable;

/**
 * Holder of the cart line type.
 */
public class ShopCartBean {

	public static class DataEntity {

		/**
		 * One cart line; lists of these travel in intents, hence Serializable.
		 */
		public static class DatasEntity implements Serializable {
			private String id;
			private String cart_id;
			private String goods_id;
			private String title;
			private String img;
			private String price;
			private int count;

			public String getId() {
				return id;
			}

			public String getCart_id() {
				return cart_id;
			}

			public String getGoods_id() {
				return goods_id;
			}

			public String getTitle() {
				return title;
			}

			public String getImg() {
				return img;
			}

			public String getPrice() {
				return price;
			}

			public int getCount() {
				return count;
			}
		}
	}
}
