/*
 * Category list read through getters; code is an int and reads 0 if never set, while type is a
 * String.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Case/post categories: data [{code, type}].
 */
public class BbsTypesBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {
		private int code;
		private String type;

		public int getCode() {
			return code;
		}

		public String getType() {
			return type;
		}
	}
}
