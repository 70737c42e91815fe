package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Prize detail; only its DataEntity type is carried by EventBean.
 */
public class AwardsNumberDetailBean2 {
	public static class DataEntity {
	}
}
