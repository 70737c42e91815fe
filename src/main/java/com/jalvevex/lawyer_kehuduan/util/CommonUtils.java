/*
 * Turns every "{}" in a reply text into "\"\"", even where it sits inside a string value.
 */
package com.jalvevex.lawyer_kehuduan.util;

public class CommonUtils {

	/**
	 * 把返回内容中的空对象 {} 换成空串 ""
	 */
	public static String removeBrace(String s) {
		return s.replace("{}", "\"\"");
	}
}
