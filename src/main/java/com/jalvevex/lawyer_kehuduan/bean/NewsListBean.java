/*
 * Read-only holder of one page of items: DataEntity pairs a total count with the list of
 * DatasEntity items, each carrying id, title, description, image and creation time as strings.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * A page of news or forum posts: data {totalRecord, datas [items]}.
 */
public class NewsListBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		/**
		 * The only numeric field; as an int it reads 0, not null, when never set.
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
			private String description;
			private String img;
			private String create_time;

			public String getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}

			public String getDescription() {
				return description;
			}

			public String getImg() {
				return img;
			}

			public String getCreate_time() {
				return create_time;
			}
		}
	}
}
