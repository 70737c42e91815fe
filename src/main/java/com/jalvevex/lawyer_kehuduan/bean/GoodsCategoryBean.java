/*
 * One page of goods read through getters; totalRecord is an int held apart from the datas list.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * A page of goods (new goods, guess-you-like): data {totalRecord, datas [{id, title, img, price}]}.
 */
public class GoodsCategoryBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private int totalRecord;
		private List<DatasEntity> datas;

		public int getTotalRecord() {
			return totalRecord;
		}

		public List<DatasEntity> getDatas() {
			return datas;
		}

		/**
		 * Base type for GoodsLvAdapter's rows and for GuessYouLikeEntity, so a field added here is
		 * available to both the new goods and the guess-you-like adapters.
		 */
		public static class DatasEntity {
			private String id;
			private String title;
			private String img;
			/**
			 * price is a String, shown by GoodsLvAdapter after "¥ " without formatting.
			 */
			private String price;

			public String getId() {
				return id;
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
		}
	}
}
