/*
 * Read-only holder of a lawyer's reviews: data is a list of DataEntity, one per review, each with
 * four string fields behind getters.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Reviews of a lawyer: data [{nickname, content, score, create_time}].
 */
public class LawyerReviewListBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {
		private String nickname;
		private String content;
		/**
		 * Kept as a string, so callers must parse it before any arithmetic.
		 */
		private String score;
		private String create_time;

		public String getNickname() {
			return nickname;
		}

		public String getContent() {
			return content;
		}

		public String getScore() {
			return score;
		}

		public String getCreate_time() {
			return create_time;
		}
	}
}
