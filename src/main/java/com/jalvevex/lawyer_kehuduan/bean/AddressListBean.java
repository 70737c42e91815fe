/*
 * Read-only carrier for the address list reply, with getters only. getData hands out the list
 * object itself, so a caller that changes it changes this bean's list.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Address list: data [addresses].
 */
public class AddressListBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * One address; status "默认" marks the default one.
	 */
	public static class DataEntity {
		private String id;
		private String name;
		private String mobile;
		private String address;
		private String status;
		private String district_code;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getMobile() {
			return mobile;
		}

		public String getAddress() {
			return address;
		}

		public String getStatus() {
			return status;
		}

		public String getDistrict_code() {
			return district_code;
		}
	}
}
