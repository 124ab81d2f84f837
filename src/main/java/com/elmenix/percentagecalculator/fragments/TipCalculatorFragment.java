/*
 * A tip calculator screen that shows the total, the tip and each person's share from a bill
 * amount, a tip percentage and an optional head count. The tip field starts with the value saved
 * in the host BaseActivity's shared preferences, or a default string resource when none is saved,
 * and the head count starts at 1; reset restores these same values. Calculate first validates the
 * fields in order, then parses them and hands bill and tip to TipCalculationUtils and NumberUtils
 * for the total and the formatting. getShareData joins a labelled line for every input and output
 * as they read now. The casts need the host activity to be a BaseActivity.
 */
package com.elmenix.percentagecalculator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elmenix.percentagecalculator.BaseActivity;
import com.elmenix.percentagecalculator.R;
import com.elmenix.percentagecalculator.utils.NumberUtils;
import com.elmenix.percentagecalculator.utils.TipCalculationUtils;

public class TipCalculatorFragment extends BaseFragment implements View.OnClickListener {

  private EditText mEdtBillAmount;
  private EditText mEdtTipPercentage;
  private EditText mEdtNoOfPeople;
  private TextView mTvTotalAmount;
  private TextView mTvTipAmount;
  private TextView mTvEachPersonPays;
  private Button mBtnCalculate;
  private Button mBtnReset;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title is set when the fragment is created, before its view exists.
    getActivity().setTitle(R.string.tip_calculator);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the container attaches the returned view.
    final View v = inflater.inflate(R.layout.fragment_tip_calculator, container, false);

    mEdtBillAmount = (EditText) v.findViewById(R.id.edt_bill_amount);
    mEdtTipPercentage = (EditText) v.findViewById(R.id.edt_tip_percent);
    mEdtNoOfPeople = (EditText) v.findViewById(R.id.edt_no_of_people);

    mTvTotalAmount = (TextView) v.findViewById(R.id.tv_total_amount);
    mTvTipAmount = (TextView) v.findViewById(R.id.tv_tip_amount);
    mTvEachPersonPays = (TextView) v.findViewById(R.id.tv_each_person_pays);

    mBtnCalculate = (Button) v.findViewById(R.id.btn_calculate);
    mBtnCalculate.setOnClickListener(this);

    mBtnReset = (Button) v.findViewById(R.id.btn_reset);
    mBtnReset.setOnClickListener(this);

    //configure default values
    //Default Tip
    mEdtTipPercentage.setText(
      ((BaseActivity) getActivity()).mSharedPreferences.getString(getString(R.string.tip_percentage_id),
      getString(R.string.tip_percentage_default_value)));

    //Default No of People
    mEdtNoOfPeople.setText("1");

    return v;
  }

  @Override public void onClick(View v) {
    if (v == mBtnCalculate) {
      if (isDataValid()) {
        // These parses follow isDataValid, so both fields passed isNumber and the bill is not
        // zero.
        final double billAmount = Double.parseDouble(mEdtBillAmount.getText().toString());
        final double tip = Double.parseDouble(mEdtTipPercentage.getText().toString());

        // An empty head count falls back to 1, which matches the validator, since it checks the
        // field only when it has text.
        double noOfPeople = 1;
        final String tempNoOfPeople = mEdtNoOfPeople.getText().toString();
        if (tempNoOfPeople.length() > 0) {
          // The validator has already required a count of at least 1 here, so the division below
          // never divides by zero.
          noOfPeople = Double.parseDouble(tempNoOfPeople);
        }

        mTvTotalAmount.setText(TipCalculationUtils.getTotalAmountAsString(billAmount, tip));
        // Tip is bill / 100 * percent; for example, a bill of 80 with a tip of 15 gives 0.8 * 15 =
        // 12.
        mTvTipAmount.setText(NumberUtils.getFormattedValue(billAmount / 100 * tip));
        // The total stays a double from getTotalAmount and is divided by the head count before
        // formatting, so the rounding happens once, at the end.
        mTvEachPersonPays.setText(
          NumberUtils.getFormattedValue(TipCalculationUtils.getTotalAmount(billAmount, tip) / noOfPeople)
        );
      }
    } else if (v == mBtnReset) {
      resetValues();
    }
  }

  /**
   * Checked in order: bill a number, bill non-zero, tip a number, and people at least 1 when given.
   * Only the first failure is flagged and focused.
   */
  private boolean isDataValid() {
    // Checks stop at the first failure, so only one field at a time gets an error and focus.
    if (!NumberUtils.isNumber(mEdtBillAmount.getText().toString())) {
      mEdtBillAmount.setError("Enter bill amount");
      mEdtBillAmount.requestFocus();
      return false;
    } else if (Double.parseDouble(mEdtBillAmount.getText().toString()) == 0) {
      mEdtBillAmount.setError("Enter proper amount");
      mEdtBillAmount.requestFocus();
      return false;
    } else if (!NumberUtils.isNumber(mEdtTipPercentage.getText().toString())) {
      mEdtTipPercentage.setError("Enter tip percent");
      mEdtTipPercentage.requestFocus();
      return false;
    } else if (mEdtNoOfPeople.getText().toString().length() > 0
        && Integer.parseInt(mEdtNoOfPeople.getText().toString()) < 1) {
      // an empty field counts as one person
      mEdtNoOfPeople.setError("Enter No. of People");
      mEdtNoOfPeople.requestFocus();
      return false;
    }

    return true;
  }

  /**
   * The bill is cleared, but tip and head count go back to their starting values rather than being
   * emptied, as in onCreateView.
   */
  private void resetValues() {
    mEdtBillAmount.setText("");

    //Default Tip
    mEdtTipPercentage.setText(
      ((BaseActivity) getActivity()).mSharedPreferences.getString(getString(R.string.tip_percentage_id),
            getString(R.string.tip_percentage_default_value)));

        mEdtNoOfPeople.setText("1");
        // Outputs are cleared so a share after reset shows no old results.
        mTvTotalAmount.setText("");
        mTvTipAmount.setText("");
        mTvEachPersonPays.setText("");
    }

    @Override
    public String getShareData() {
        // Each line is a resource label, ": " and the view's current text, joined by newlines;
        // outputs stay empty until Calculate succeeds.
        return getResources().getString(R.string.bill_amount) + ": " + mEdtBillAmount.getText().toString()
                + "\n" + getResources().getString(R.string.tip_percent) + ": " + mEdtTipPercentage.getText().toString()
                + "\n" + getResources().getString(R.string.no_of_people) + ": " + mEdtNoOfPeople.getText().toString()
                + "\n" + getResources().getString(R.string.total_amount) + ": " + mTvTotalAmount.getText().toString()
                + "\n" + getResources().getString(R.string.tip_amount) + ": " + mTvTipAmount.getText().toString()
                + "\n" + getResources().getString(R.string.each_person_pays) + ": " + mTvEachPersonPays.getText().toString();
    }
}
