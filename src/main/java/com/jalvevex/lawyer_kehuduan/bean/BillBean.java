package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Account bill: data {datas [entries]}; type 提现, 转账, 消费 or 众筹支持 is an outgoing amount.
 */
public class BillBean {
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
			private String type;
			private String create_time;
			private String balance;
			private String money;

			public String getType() {
				return type;
			}

			public String getCreate_time() {
				return create_time;
			}

			public String getBalance() {
				return balance;
			}

			public String getMoney() {
				return money;
			}
		}
	}
}
