package com.elmenix.percentagecalculator;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide holder for one SharedPreferences file named after the app. init must run before
 * setSalesTax or getSalesTax is called.
 */
public class AppPreferences {
    private static SharedPreferences sSharedPreferences;
    private static SharedPreferences.Editor sEditor;
    private static final String SALES_TAX = "sales tax";

    public static void init(Context context) {
        // Only the first call opens the file. Later calls keep it.
        if (sSharedPreferences == null) {
            sSharedPreferences = context
                    .getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
            sEditor = sSharedPreferences.edit();
        }
    }

    public static void setSalesTax(float salesTax) {
        sEditor.putFloat(SALES_TAX, salesTax);
        sEditor.apply();
    }

    /**
     * The value is stored as a float and widened to double. Returns 0 when nothing has been saved.
     */
    public static double getSalesTax() {
        return sSharedPreferences.getFloat(SALES_TAX, 0f);
    }
}
