package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Quantity change of one cart line.
 */
public class CountBean {
	private String cartId;
	private int num;

	public String getCartId() {
		return cartId;
	}

	public int getNum() {
		return num;
	}
}
