/*
 * Read-only holder of account info: one DataEntity with nickname, level, money, avatar and
 * freight, all strings behind getters, so money and freight need parsing before arithmetic.
 */
package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Account info: data {nickname, level, money, avatar, freight}.
 */
public class UserInfo {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private String nickname;
		private String level;
		private String money;
		private String avatar;
		private String freight;

		public String getNickname() {
			return nickname;
		}

		public String getLevel() {
			return level;
		}

		public String getMoney() {
			return money;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getFreight() {
			return freight;
		}
	}
}
