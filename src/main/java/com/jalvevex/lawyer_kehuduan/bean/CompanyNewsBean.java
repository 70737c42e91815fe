/*
 * Notice list for the home marquee, with an id and title per entry, read through getters.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Notices for the home marquee: data {totalRecord, datas [{id, title}]}.
 */
public class CompanyNewsBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		/**
		 * totalRecord is an int held apart from datas, so it need not equal datas.size(); it reads
		 * 0 if never set.
		 */
		private int totalRecord;
		private List<DatasEntity> datas;

		public int getTotalRecord() {
			return totalRecord;
		}

		public List<DatasEntity> getDatas() {
			return datas;
		}

		public static class DatasEntity {
			private String id;
			private String title;

			public String getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}
		}
	}
}
