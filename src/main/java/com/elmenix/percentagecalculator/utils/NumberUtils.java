/*
 * Turns doubles into display text and parses text back into doubles, using java.text.NumberFormat
 * with or without a fixed English locale.
 */
package com.elmenix.percentagecalculator.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {
	public static String getFormattedValue(double value){
		// Uses the device's default locale for separators and grouping, and the default instance
		// keeps at most three fraction digits, e.g. 1234.5678 gives 1,234.568 under English.
		return NumberFormat.getInstance().format(value);
	}
	public static String getFormattedValue(double value,int size){
		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
		nf.setMaximumFractionDigits(size);
		return nf.format(value);
	}
	public static String getFormattedValue1(double value,int size){
		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
		nf.setMaximumFractionDigits(size);
		return nf.format(value);
	}
	public static double getFormattedValueFromString(String value){
		return Double.parseDouble(value);
	}
	public static boolean isNumber(String value){
		// False for text that parseDouble refuses, such as "" or a lone ".".
		try {
			Double.parseDouble(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
