/*
 * Read-only holder of invitation rewards: data wraps a list in which each entry gives the
 * inviter's phone, order status, reward amount and order date, all as strings behind getters.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Invitation rewards: data {datas [rewards]}.
 */
public class RewardDetailBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private List<DatasEntity> datas;

		public List<DatasEntity> getDatas() {
			return datas;
		}

		public static class DatasEntity {
			private String inviterPhone;
			private String orderStatus;
			/**
			 * Kept as a string; parse it before summing amounts.
			 */
			private String rewardMoney;
			private String orderDate;

			public String getInviterPhone() {
				return inviterPhone;
			}

			public String getOrderStatus() {
				return orderStatus;
			}

			public String getRewardMoney() {
				return rewardMoney;
			}

			public String getOrderDate() {
				return orderDate;
			}
		}
	}
}
