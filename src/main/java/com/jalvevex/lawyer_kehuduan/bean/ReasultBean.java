package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Generic server reply {code, data}: data is a message, a new id or a count.
 */
public class ReasultBean {
	private String code;
	private String data;

	public String getCode() {
		return code;
	}

	public String getData() {
		return data;
	}
}
