/*
 * Read-only holder of a version check reply: one DataEntity with a download url and a comment
 * string.
 */
package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Version check reply: data {url, comment}.
 */
public class UpdataVersionBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private String url;
		private String comment;

		public String getUrl() {
			return url;
		}

		public String getComment() {
			return comment;
		}
	}
}
