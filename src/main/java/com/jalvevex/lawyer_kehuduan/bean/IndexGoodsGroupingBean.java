/*
 * Holds the home-page reply as five lists behind getters: three of GoodsEntity, one of
 * GuessYouLikeEntity and one of banner entries. Each getter returns its list as stored, null until
 * set.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Home page: data {newGoods, hotGoods, recommend, guessYouLike, homeImg}.
 */
public class IndexGoodsGroupingBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private List<GoodsEntity> newGoods;
		private List<GoodsEntity> hotGoods;
		private List<GoodsEntity> recommend;
		/**
		 * Typed as GuessYouLikeEntity rather than GoodsEntity so the list can go straight to
		 * IndexFavoriteProductGvAdapter2, which binds the GoodsCategoryBean goods fields.
		 */
		private List<GuessYouLikeEntity> guessYouLike;
		private List<HomeImgEntity> homeImg;

		public List<GoodsEntity> getNewGoods() {
			return newGoods;
		}

		public List<GoodsEntity> getHotGoods() {
			return hotGoods;
		}

		public List<GoodsEntity> getRecommend() {
			return recommend;
		}

		public List<GuessYouLikeEntity> getGuessYouLike() {
			return guessYouLike;
		}

		public List<HomeImgEntity> getHomeImg() {
			return homeImg;
		}

		/**
		 * An entry of newGoods, hotGoods or recommend; images holds space-separated URLs.
		 */
		public static class GoodsEntity {
			/**
			 * goods_id is an int here but a String in HomeImgEntity, so ids from the two must be
			 * converted before comparing.
			 */
			private int goods_id;
			private String title;
			private String img;
			private String images;
			private String type;
			private String price;

			public int getGoods_id() {
				return goods_id;
			}

			public String getTitle() {
				return title;
			}

			public String getImg() {
				return img;
			}

			public String getImages() {
				return images;
			}

			public String getType() {
				return type;
			}

			public String getPrice() {
				return price;
			}
		}

		/**
		 * Adds no fields of its own; it inherits id, title, img and price from GoodsCategoryBean's
		 * goods entry.
		 */
		public static class GuessYouLikeEntity extends GoodsCategoryBean.DataEntity.DatasEntity {
		}

		/**
		 * One banner image and the goods it opens.
		 */
		public static class HomeImgEntity {
			private String img;
			/**
			 * Kept as a String, unlike GoodsEntity's int goods_id.
			 */
			private String goods_id;
			private String type;

			public String getImg() {
				return img;
			}

			public String getGoods_id() {
				return goods_id;
			}

			public String getType() {
				return type;
			}
		}
	}
}
