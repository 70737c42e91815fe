package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Refused reply {code, data}: data is the message shown to the user.
 */
public class ErrorBean {
	private String data;

	public String getData() {
		return data;
	}
}
