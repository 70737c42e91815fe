/*
 * List of served cities, each with an id and a name kept as Strings; getData returns the stored
 * list itself.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Served cities: data [{id, name}].
 */
public class CityBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {
		private String id;
		private String name;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
