/*
 * Percentage, fraction, discount and reverse-percentage formulas on doubles. Methods returning
 * String compute the value and pass it to NumberUtils.getFormattedValue(double), so their text
 * follows default-locale formatting, while the double-returning methods give the raw value for
 * further arithmetic. Dividing by a zero argument yields an infinite or NaN double rather than an
 * exception.
 */
package com.elmenix.percentagecalculator.utils;

public class PercentageUtils {
	public static String getFinalValue(double inputValue1,double inputValue2){
		double result = (inputValue2*inputValue1)/100;
		return	NumberUtils.getFormattedValue(result);
	}
	public static String getPercentageIncrease(double value1, double value2) {
		// Relative change from value1 to value2, e.g. 50 to 75 gives 0.5, shown as 50.
		double num = (value2-value1)/value1;
		return NumberUtils.getFormattedValue(num*100);
	}
	
	public static String getValueIncreasedBy(double inputValue1, double inputValue2){
		double result = (inputValue1) * (1+inputValue2/100);
		return NumberUtils.getFormattedValue(result);
	}
	public static String getValueDecreasedBy(double inputValue1, double inputValue2){
		double result = (inputValue1) * (1-inputValue2/100);
		return NumberUtils.getFormattedValue(result);
	}
	public static String getValueMixedFraction(double inputValue1, double inputValue2, double inputValue3){
		// Mixed number with whole inputValue1 and fraction inputValue2 over inputValue3, e.g. 2,
		// 1, 4 gives 9/4 = 2.25.
		double result = ((inputValue1*inputValue3)+inputValue2)/inputValue3;
		return NumberUtils.getFormattedValue(result);
	}
	public static String getValueMixedFractionPercentage(double inputValue1, double inputValue2, double inputValue3){
		double result = 100 * (((inputValue1*inputValue3)+inputValue2)/inputValue3);
		return NumberUtils.getFormattedValue(result);
	}
	public static String getDiscount(double disValue, double disPercent){
		return NumberUtils.getFormattedValue(getDiscountAsDouble(disValue, disPercent));
	}

	public static String getPercentOf(double part, double whole) {
		double num = part/whole;
		return NumberUtils.getFormattedValue( num*100);
	}
	public static String getValueOf(double value, double percent) {
		// Gives the whole that value is percent of, e.g. 30 and 120 give 25.
		double result = (value/percent)*100;
		return NumberUtils.getFormattedValue(result);
	}
	public static double getDiscountAsDouble(double disValue, double disPercent){
		// Price left after taking disPercent off, e.g. 80 at 25 gives 80 - 20 = 60.
		return (disValue)-(disPercent/100*(disValue)); 
	}
	public static double getFinalValueAsDouble(double inputValue1,double inputValue2){
		
		return (inputValue2*inputValue1)/100;
	}
	public static double getOriginalValue(double value,double percent) {
		// Reverses getFinalValueAsDouble, e.g. 30 at 25 percent gives 120.
		return (value)/(percent/100);
		}
	public static double getPercentage(double value1,double value2) {
		return value1 * value2 * 100;
	}
}
