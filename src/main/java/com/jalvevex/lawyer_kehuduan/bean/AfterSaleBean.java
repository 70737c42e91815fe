/*
 * Read-only carrier of the after-sale request list, nested as data and then datas. Both getters
 * return whatever was set, which is null until filled in, so callers check both levels before
 * iterating.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * After-sale requests: data {datas [requests]}; create_time is "yyyy-MM-dd HH:mm:ss".
 */
public class AfterSaleBean {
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
			private String code;
			private String create_time;
			private String content;
			private String status;

			public String getCode() {
				return code;
			}

			public String getCreate_time() {
				return create_time;
			}

			public String getContent() {
				return content;
			}

			public String getStatus() {
				return status;
			}
		}
	}
}
