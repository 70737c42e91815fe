/*
 * Read-only holder of a lawyer profile: one nested DataEntity with four string fields behind
 * getters. No setters exist, so each value reads null until filled from outside.
 */
package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Lawyer profile: data {avatar, serv_type, phone, address}.
 */
public class LawyerBeanBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private String avatar;
		private String serv_type;
		private String phone;
		private String address;

		public String getAvatar() {
			return avatar;
		}

		public String getServ_type() {
			return serv_type;
		}

		public String getPhone() {
			return phone;
		}

		public String getAddress() {
			return address;
		}
	}
}
