/*
 * Read-only holder of one news article with its comments: data holds the article as NewsEntity,
 * which keeps only the description, and a list of comment entries.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * News detail: data {news, news_other_info [comments]}.
 */
public class NewsDetailBean {
	private String code;
	private DataEntity data;

	public String getCode() {
		return code;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private NewsEntity news;
		/**
		 * Each entry is a CommentBean subclass that adds nothing, so it offers exactly
		 * CommentBean's members.
		 */
		private List<NewsOtherInfoEntity> news_other_info;

		public NewsEntity getNews() {
			return news;
		}

		public List<NewsOtherInfoEntity> getNews_other_info() {
			return news_other_info;
		}

		/**
		 * The article; description is HTML.
		 */
		public static class NewsEntity {
			private String description;

			public String getDescription() {
				return description;
			}
		}

		/**
		 * One comment.
		 */
		public static class NewsOtherInfoEntity extends CommentBean {
		}
	}
}
