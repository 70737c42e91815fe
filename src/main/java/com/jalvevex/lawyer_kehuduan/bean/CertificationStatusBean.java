package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Certification state: data {status, reason}; status is 待审核, 审核通过 or 审核不通过.
 */
public class CertificationStatusBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private String status;
		private String reason;

		public String getStatus() {
			return status;
		}

		public String getReason() {
			return reason;
		}
	}
}
