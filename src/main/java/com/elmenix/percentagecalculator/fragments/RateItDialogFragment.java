/*
 * Decides, on each call to the static show method, whether to ask the user to rate the app, and
 * builds that request as an alert dialog. Its state lives in a private SharedPreferences file: a
 * launch counter, a disabled flag and the time of the last prompt. While the flag is unset, show
 * counts each call and opens the dialog once more than ten calls are counted and more than two
 * days have passed since the stored time. Opening the dialog resets both the counter and the time.
 * The rate and never buttons set the flag, which stops all later counting and prompting.
 */
package com.elmenix.percentagecalculator.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.elmenix.percentagecalculator.R;

public class RateItDialogFragment extends DialogFragment {

    private static final String PREF_NAME = "APP_RATER";
    private static final String LAUNCHES = "LAUNCHES";
    private static final String DISABLED = "DISABLED";
    private static final String LAST_PROMPT = "LAST_PROMPT";
    private static final int DAYS_UNTIL_PROMPT = 2;
    private static final int LAUNCHES_UNTIL_PROMPT = 10;
    /**
     * 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, which fits in an int.
     */
    private static final int MILLIS_UNTIL_PROMPT = 1000 * 60 * 60 * 24 * DAYS_UNTIL_PROMPT;//2 days

    public static void show(Context context, FragmentManager fm) {
        SharedPreferences prefs = getSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        long currentTime = System.currentTimeMillis();
        // 0 is the default when the key was never written, so it marks the first call.
        long timeOfLastPrompt = prefs.getLong(LAST_PROMPT, 0);

        //first launch
        if (timeOfLastPrompt == 0) {
            // Storing now on the first call starts the two-day wait from that call; a stored 0
            // would make the wait already over.
            editor.putLong(LAST_PROMPT, currentTime);
            timeOfLastPrompt = currentTime;
        }

        //wait at least n days before opening
        boolean shouldOpenDialog = false;

        if (!prefs.getBoolean(DISABLED, false)) {
            // The count includes this call, so with 10 stored, launches becomes 11 and passes the
            // check against 10.
            int launches = prefs.getInt(LAUNCHES, 0) + 1;
            if (launches > LAUNCHES_UNTIL_PROMPT) {
                // Both conditions must hold; many launches within two days still wait, and so do
                // few launches over a long time.
                if (currentTime > timeOfLastPrompt + MILLIS_UNTIL_PROMPT) {
                    shouldOpenDialog = true;
                }
            }
            // Written only while not disabled, so a disabled prompter stops counting.
            editor.putInt(LAUNCHES, launches);
        }

        if (shouldOpenDialog) {
            // This put overrides the incremented count from the same editor, so the next prompt
            // needs 11 more calls and two more days.
            editor.putInt(LAUNCHES, 0).putLong(LAST_PROMPT, System.currentTimeMillis()).apply();
            RateItDialogFragment fragment = new RateItDialogFragment();
            fragment.show(fm, null);
        } else {
            // Saves the counter and any first-call time; apply writes them asynchronously.
            editor.apply();
        }
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @NonNull @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.rate_title)
        .setMessage(R.string.rate_message)
        .setPositiveButton(R.string.rate_positive, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            try {
              // The store app link is tried first; if no activity handles it, the catch opens the
              // web page instead.
              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
            } catch (ActivityNotFoundException ae) {
              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elmenix.percentagecalculator")));
            }
            // After sending the user to rate, the flag stops show from ever opening the dialog
            // again; commit writes it synchronously.
            getSharedPreferences(getActivity()).edit().putBoolean(DISABLED, true).commit();
            dismiss();
          }
        })
        .setNeutralButton(R.string.rate_remind_later, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // Only dismisses, so show keeps counting from the reset it made when it opened this
            // dialog.
            dismiss();
          }
        })
        .setNegativeButton(R.string.rate_never, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // Sets the same flag as the rate button without opening anything.
            getSharedPreferences(getActivity()).edit().putBoolean(DISABLED, true).commit();
            dismiss();
          }
        }).create();
    }
}
