/*
 * Adds a tip of tipPercent to a bill, e.g. 40 at 15 gives 46, either as formatted text or as a raw
 * double.
 */
package com.elmenix.percentagecalculator.utils;

public class TipCalculationUtils {
	public static String getTotalAmountAsString(double enteredAmount,double tipPercent){
		return NumberUtils.getFormattedValue(enteredAmount+(((tipPercent*enteredAmount)/100)));
	}
	public static double getTotalAmount(double enteredAmount,double tipPercent){
		return (enteredAmount+(((tipPercent*enteredAmount)/100)));
	}
}
