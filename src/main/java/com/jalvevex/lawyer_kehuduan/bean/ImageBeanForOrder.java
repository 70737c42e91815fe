package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Reply to one image upload: data is the uploaded image URL.
 */
public class ImageBeanForOrder {
	private String data;

	public String getData() {
		return data;
	}
}
