/*
 * Settlement reply read through getters; total_money is a double and reads 0.0 when never set,
 * while pay_code is a String.
 */
package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Order settlement reply: data {pay_code, total_money}.
 */
public class CalcOrderBean {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private String pay_code;
		private double total_money;

		public String getPay_code() {
			return pay_code;
		}

		public double getTotal_money() {
			return total_money;
		}
	}
}
