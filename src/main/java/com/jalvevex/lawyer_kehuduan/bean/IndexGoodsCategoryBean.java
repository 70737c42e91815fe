/*
 * Home category list. img and name are the fields IndexGoodsCategoryGvAdapter binds; id is carried
 * along but not shown.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Home-page goods categories: data [{id, name, img}].
 */
public class IndexGoodsCategoryBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {
		private String id;
		private String name;
		private String img;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getImg() {
			return img;
		}
	}
}
