/*
 * Robolectric tests of the calculator screen. open builds PercentageValueActivity with the index
 * extra the home list sends, then types text into fields by id; calculate also taps btn_calculate.
 * Each test therefore reads as index, inputs and expected outputs. Indexes 0 to 8 follow the home
 * list: percentage of, simple percentage, value of, increase, decrease, change, mixed fraction,
 * discount and tip. Results are read back as field text, setError messages, and the share text of
 * the fragment in frame_main_content.
 */
package com.elmenix.percentagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elmenix.percentagecalculator.fragments.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PercentageValueActivityTest {

    private PercentageValueActivity activity;

    /** Opens the calculator at index as the home list does, and types each id-text pair. */
    private void open(int index, Object... idsAndTexts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PercentageValueActivity.class);
        activity = Robolectric.buildActivity(PercentageValueActivity.class, intent.putExtra("index", index)).setup().get();
        // Ids and texts alternate, so an odd count throws ArrayIndexOutOfBoundsException and a
        // misplaced type throws ClassCastException.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private void calculate(int index, Object... idsAndTexts) {
        open(index, idsAndTexts);
        click(R.id.btn_calculate);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private CharSequence error(int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String shareData() {
        // Assumes the screen's fragment is a BaseFragment; any other type fails with
        // ClassCastException.
        return ((BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_main_content)).getShareData();
    }

    @Test
    public void percentageOf() {
        calculate(0, R.id.edt_x_value, "30", R.id.edt_y_value, "120");
        // 30 / 120 = 0.25, shown as 25%.
        assertEquals("25%", text(R.id.edt_final_value_percentage));
        assertEquals("Percentage of", activity.getTitle().toString());
    }

    @Test
    public void simplePercentage() {
        calculate(1, R.id.edt_percentage, "15", R.id.edt_original_value, "200");
        // 200 * 15 / 100 = 30.
        assertEquals("30", text(R.id.tv_final_value_percentage));
    }

    @Test
    public void valueOf() {
        calculate(2, R.id.edt_x_value, "30", R.id.edt_y_value, "15");
        // 30 is 15% of 200: 30 / 15 * 100 = 200.
        assertEquals("200", text(R.id.edt_final_value_percentage));
        assertEquals("Value of", activity.getTitle().toString());
    }

    @Test
    public void percentageIncreaseShowsFormatted() {
        calculate(3, R.id.edt_original_value, "200", R.id.edt_percentage, "15");
        // 200 + 200 * 15 / 100 = 230, shown as a whole number with no trailing .0, in the field
        // and in the share line alike.
        assertEquals("230", text(R.id.edt_final_value_percentage));
        assertEquals("200 increased by 15% is 230", shareData());
    }

    @Test
    public void percentageDecrease() {
        calculate(4, R.id.edt_original_value, "200", R.id.edt_percentage, "15");
        // 200 - 200 * 15 / 100 = 170.
        assertEquals("170", text(R.id.edt_final_value_percentage));
    }

    @Test
    public void percentageChange() {
        calculate(5, R.id.edt_from_value, "50", R.id.edt_to_value, "75");
        // (75 - 50) / 50 = 0.5, shown as 50 without a percent sign in this field.
        assertEquals("50", text(R.id.edt_final_value_percentage));
    }

    @Test
    public void mixedFraction() {
        calculate(6, R.id.edt_value_1, "2", R.id.edt_value_2, "3", R.id.edt_value_3, "4");
        // 2 + 3 / 4 = 2.75, and 2.75 * 100 = 275%.
        assertEquals("2.75", text(R.id.tv_final_value));
        assertEquals("275%", text(R.id.edt_final_value_percentage));
        assertEquals("2(3/4) = 2.75 = 275%", shareData());
    }

    @Test
    public void discountAddsTaxFirstAndHidesTheKeyboard() {
        // Uses open rather than calculate so the keyboard can be shown before the tap.
        open(7, R.id.edt_original_price, "100", R.id.edt_sales_tax, "10", R.id.edt_discount_percentage, "20");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.findViewById(R.id.edt_discount_percentage), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        click(R.id.btn_calculate);
        // Tax is added before the discount: 100 + 10% = 110, 20% of 110 = 22, 110 - 22 = 88.
        assertEquals("22", text(R.id.tv_total_discount));
        assertEquals("88", text(R.id.tv_final_price));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void discountRemembersTheSalesTax() {
        calculate(7, R.id.edt_original_price, "100", R.id.edt_sales_tax, "7.5", R.id.edt_discount_percentage, "20");
        // The new activity gets no typed text, so the 7.5 can only come from what the first
        // calculation stored.
        open(7);
        assertEquals("7.5", text(R.id.edt_sales_tax));
    }

    @Test
    public void discountRejectsMoreThanAHundredPercent() {
        calculate(7, R.id.edt_original_price, "100", R.id.edt_discount_percentage, "150");
        assertEquals("Enter valid discount <= 100%", error(R.id.edt_discount_percentage).toString());
        // A rejected input leaves the result empty rather than showing a partial figure.
        assertEquals("", text(R.id.tv_final_price));
    }

    @Test
    public void tipSplitsTheTotal() {
        open(8, R.id.edt_bill_amount, "200", R.id.edt_no_of_people, "2");
        // The tip field starts at 15 before any tap.
        assertEquals("15", text(R.id.edt_tip_percent));
        click(R.id.btn_calculate);
        // 200 + 15% = 230 total with a tip of 30, and 230 / 2 people = 115 each.
        assertEquals("230", text(R.id.tv_total_amount));
        assertEquals("30", text(R.id.tv_tip_amount));
        assertEquals("115", text(R.id.tv_each_person_pays));
    }

    @Test
    public void tipRejectsAZeroBillAndFewerThanOnePerson() {
        // A zero bill is flagged on the bill field; zero people is flagged on its own field and
        // leaves the total empty.
        calculate(8, R.id.edt_bill_amount, "0");
        assertEquals("Enter proper amount", error(R.id.edt_bill_amount).toString());
        calculate(8, R.id.edt_bill_amount, "200", R.id.edt_no_of_people, "0");
        assertEquals("Enter No. of People", error(R.id.edt_no_of_people).toString());
        assertEquals("", text(R.id.tv_total_amount));
    }

    @Test
    public void resetClearsAndRestoresDefaults() {
        calculate(6, R.id.edt_value_1, "2", R.id.edt_value_2, "3", R.id.edt_value_3, "4");
        click(R.id.btn_reset);
        // An empty concatenation proves all three fields are empty at once.
        assertEquals("", text(R.id.edt_value_1) + text(R.id.tv_final_value) + text(R.id.edt_final_value_percentage));

        calculate(8, R.id.edt_bill_amount, "200", R.id.edt_tip_percent, "20", R.id.edt_no_of_people, "4");
        click(R.id.btn_reset);
        assertEquals("", text(R.id.edt_bill_amount) + text(R.id.tv_total_amount) + text(R.id.tv_each_person_pays));
        // Reset restores the defaults of tip 15 and one person instead of blanking them.
        assertEquals("15", text(R.id.edt_tip_percent));
        assertEquals("1", text(R.id.edt_no_of_people));
    }

    /** Calculate flags each calculator's first required field when it is empty or a lone dot. */
    @Test
    public void emptyOrUnreadableFieldsShowTheirError() {
        // One row per index 0 to 8, giving the field checked first and its message; indexes 0 and
        // 2 share a row's content, as do 1, 3 and 4.
        Object[][] firstFields = {
                {R.id.edt_x_value, "Enter value"}, {R.id.edt_percentage, "Enter percentage"},
                {R.id.edt_x_value, "Enter value"}, {R.id.edt_percentage, "Enter percentage"},
                {R.id.edt_percentage, "Enter percentage"}, {R.id.edt_from_value, "Enter from value"},
                {R.id.edt_value_1, "Enter value"}, {R.id.edt_original_price, "Enter price"},
                {R.id.edt_bill_amount, "Enter bill amount"}};
        for (int index = 0; index < firstFields.length; index++) {
            calculate(index);
            assertEquals(firstFields[index][1], error((Integer) firstFields[index][0]).toString());
            // A lone dot is unreadable and gets the same message as an empty field.
            calculate(index, firstFields[index][0], ".");
            assertEquals(firstFields[index][1], error((Integer) firstFields[index][0]).toString());
        }
        // With the first field valid, the second is flagged and no result is written.
        calculate(0, R.id.edt_x_value, "30");
        assertEquals("Enter value", error(R.id.edt_y_value).toString());
        assertEquals("", text(R.id.edt_final_value_percentage));
        // Sales tax is optional: an unreadable dot acts as zero tax, so 100 less 20% gives 80.
        calculate(7, R.id.edt_original_price, "100", R.id.edt_sales_tax, ".", R.id.edt_discount_percentage, "20");
        assertEquals("80", text(R.id.tv_final_price));
    }

    @Test
    public void shareSendsTheScreensText() {
        calculate(0, R.id.edt_x_value, "30", R.id.edt_y_value, "120");
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("30 is 25% of 120", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Robolectric's navigateUpTo starts nothing, so this checks the arrow is handled and aims at home. */
    @Test
    public void upReturnsHome() {
        open(5);
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void bannerIsLoaded() {
        open(1);
        // AdView.loadAd sets a grey background, so a non-null background means loadBannerAdData
        // reached the view.
        assertNotNull(activity.findViewById(R.id.ad_view).getBackground());
    }
}
