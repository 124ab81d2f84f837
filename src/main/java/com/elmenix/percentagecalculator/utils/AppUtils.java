/*
 * Two static helpers for any activity. shareData sends text as a plain-text ACTION_SEND through a
 * chooser titled with the share string. hideSoftKeyboard closes the keyboard.
 */
package com.elmenix.percentagecalculator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.elmenix.percentagecalculator.R;

public class AppUtils {
	public static void shareData(Activity activity, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}
	public static void hideSoftKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the decor view's window token, so it works whichever view holds focus.
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}
}
