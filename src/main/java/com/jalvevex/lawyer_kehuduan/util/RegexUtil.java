/*
 * Formats a number by DecimalFormat pattern with US symbols, so "0.00" turns 3.456 into "3.46" in
 * any locale.
 */
package com.jalvevex.lawyer_kehuduan.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RegexUtil {

	/**
	 * 按格式(如 "0.00")格式化数字，小数点固定为 "."
	 */
	public static String numberFormat(String pattern, double value) {
		return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
	}
}
