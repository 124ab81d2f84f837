/*
 * Robolectric tests of the home screen and its rate prompt. Each launch starts a fresh
 * MainActivity from the manifest's launch intent and drains the main looper, so any dialog it
 * posts is showing before the checks. The APP_RATER preferences persist across launches within one
 * test. promptShowsOnEleventhLaunch launches eleven times with the LAST_PROMPT stamp backdated,
 * and the button tests run it a second time to see whether the chosen button stops later prompts.
 */
package com.elmenix.percentagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity home;

    private MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms the manifest still names MainActivity as launcher, so the tests exercise what a
        // user starts.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homeListShowsTheNineCalculators() {
        ListView list = (ListView) launch().findViewById(R.id.list_home);
        // Nine rows; the first and last headers pin the row order that indexes 0 and 8 depend on.
        assertEquals(9, list.getCount());
        TextView header = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_home_list_header);
        assertEquals("Percentage of", header.getText().toString());
        header = (TextView) list.getAdapter().getView(8, null, list).findViewById(R.id.tv_home_list_header);
        assertEquals("Tip Calculator", header.getText().toString());
    }

    @Test
    public void tappingARowOpensItsCalculator() {
        MainActivity activity = launch();
        shadowOf((ListView) activity.findViewById(R.id.list_home)).performItemClick(5);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PercentageValueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("index", -1));
    }

    /** Launches 11 times, the first launch stamped three days back; tells whether the prompt showed. */
    private boolean promptShowsOnEleventhLaunch() {
        // Forgets dialogs from earlier launches so getLatestDialog reflects only this run.
        ShadowDialog.reset();
        launch();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_RATER", 0);
        // Moves the stamp written by the first launch three days earlier (from 0 if none was
        // written), and launches 2 to 10 must still show no dialog.
        prefs.edit().putLong("LAST_PROMPT", prefs.getLong("LAST_PROMPT", 0) - TimeUnit.DAYS.toMillis(3)).commit();
        for (int i = 2; i <= 10; i++) {
            launch();
            assertNull(ShadowDialog.getLatestDialog());
        }
        home = launch();
        // Both checks are needed: a dialog created and then dismissed would still be the latest
        // one.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    private AlertDialog prompt() {
        assertTrue(promptShowsOnEleventhLaunch());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratePromptLaterOnlyCloses() {
        AlertDialog dialog = prompt();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Later only closes the dialog: a new eleven-launch run prompts again.
        assertTrue(promptShowsOnEleventhLaunch());
    }

    @Test
    public void ratePromptNeverStopsIt() {
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After Never, even a fresh run with a backdated stamp shows nothing.
        assertFalse(promptShowsOnEleventhLaunch());
    }

    @Test
    public void ratePromptRateOpensTheStoreAndStopsIt() {
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The store intent comes from the eleventh launch's activity, kept in home.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.elmenix.percentagecalculator", store.getDataString());
        assertFalse(promptShowsOnEleventhLaunch());
    }
}
