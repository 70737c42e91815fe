/*
 * Read-only holder of a category list: a string code beside data, a list of DataEntity pairs of id
 * and display name, all strings read through getters.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * News or forum categories: data [{category_id, name}].
 */
public class NewsCategoryBean {
	private String code;
	private List<DataEntity> data;

	public String getCode() {
		return code;
	}

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {
		private String category_id;
		private String name;

		public String getCategory_id() {
			return category_id;
		}

		public String getName() {
			return name;
		}
	}
}
