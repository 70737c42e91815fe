package com.jalvevex.lawyer_kehuduan.bean;

/**
 * The located province and city, kept by SharePreferenceUtils.saveAreaLimited.
 */
public class AreaLimited {
	private String province;
	private String city;

	public AreaLimited(String province, String city) {
		this.province = province;
		this.city = city;
	}
}
