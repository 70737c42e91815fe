package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

/**
 * Addresses: data {datas [addresses]}.
 */
public class AddressBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private List<DatasEntity> datas;

		public List<DatasEntity> getDatas() {
			return datas;
		}

		/**
		 * Same fields as AddressListBean.DataEntity: the stored default address is read back as this type.
		 */
		public static class DatasEntity {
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
}
