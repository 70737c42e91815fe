package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Holder of the stored default address type (SharePreferenceUtils.getAddress()).
 */
public class AddressBean {

	public static class DataEntity {

		/**
		 * The stored default address (saved as an AddressListBean.DataEntity), read back as this type.
		 */
		public static class DatasEntity {
			private String id;
			private String name;
			private String mobile;
			private String address;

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
		}
	}
}
