package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * My legal cases (案件): data [cases].
 * status is one of 已发布, 已抢单, 处理中, 待评价, 已完成; username is the lawyer's chat id.
 */
public class AnJianBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {
		private String id;
		private String status;
		private String lawyer_id;
		private String username;
		private String pay_status;
		private String pay_code;
		private String avatar;
		private String text;
		private double price;

		public String getId() {
			return id;
		}

		public String getStatus() {
			return status;
		}

		public String getLawyer_id() {
			return lawyer_id;
		}

		public String getUsername() {
			return username;
		}

		public String getPay_status() {
			return pay_status;
		}

		public String getPay_code() {
			return pay_code;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getText() {
			return text;
		}

		public double getPrice() {
			return price;
		}
	}
}
