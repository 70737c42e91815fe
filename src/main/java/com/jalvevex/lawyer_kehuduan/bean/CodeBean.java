package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Reply to a verification-code request; only code is read.
 */
public class CodeBean {
	private String code;

	public String getCode() {
		return code;
	}
}
