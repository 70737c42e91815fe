/*
 * Holds a forum post detail: the post itself under bbs_info and its comments under bbs_other_info,
 * where each comment is a CommentBean with no extra fields. code is a String, so compare it as
 * text. Every getter returns its field as stored, null until set.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Forum post detail: data {bbs_info, bbs_other_info [comments]}.
 */
public class BbsDetailBean {
	private String code;
	private DataEntity data;

	public String getCode() {
		return code;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private BbsInfoEntity bbs_info;
		private List<BbsOtherInfoEntity> bbs_other_info;

		public BbsInfoEntity getBbs_info() {
			return bbs_info;
		}

		public List<BbsOtherInfoEntity> getBbs_other_info() {
			return bbs_other_info;
		}

		/**
		 * The post; img holds comma-separated image URLs.
		 */
		public static class BbsInfoEntity {
			private String title;
			private String content;
			private String img;

			public String getTitle() {
				return title;
			}

			public String getContent() {
				return content;
			}

			public String getImg() {
				return img;
			}
		}

		/**
		 * One comment.
		 */
		public static class BbsOtherInfoEntity extends CommentBean {
		}
	}
}
