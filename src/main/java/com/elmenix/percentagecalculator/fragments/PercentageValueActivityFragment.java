/*
 * Takes a percentage and an original value, checks that both parse as numbers, and shows what
 * PercentageUtils.getFinalValue returns for them. The fragment is the one click listener for both
 * buttons and tells them apart by reference. onCreateView binds every view field, so it must run
 * before any click or share. It sets no activity title and adds no unit to the result.
 */
package com.elmenix.percentagecalculator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elmenix.percentagecalculator.R;
import com.elmenix.percentagecalculator.utils.NumberUtils;
import com.elmenix.percentagecalculator.utils.PercentageUtils;

public class PercentageValueActivityFragment extends BaseFragment implements View.OnClickListener {

  private EditText mEdtPercentage, mEdtOriginalValue;
  private TextView mTvFinalValue;
  private Button mBtnReset, mBtnCalculate;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the container attaches the returned view.
    final View v = inflater.inflate(R.layout.fragment_percentage_value, container, false);

    mEdtPercentage = (EditText) v.findViewById(R.id.edt_percentage);
    mEdtOriginalValue = (EditText) v.findViewById(R.id.edt_original_value);
    mTvFinalValue = (TextView) v.findViewById(R.id.tv_final_value_percentage);

    mBtnReset = (Button) v.findViewById(R.id.btn_reset);
    mBtnCalculate = (Button) v.findViewById(R.id.btn_calculate);

    mBtnReset.setOnClickListener(this);
    mBtnCalculate.setOnClickListener(this);

    return v;
  }

  @Override
  public void onClick(View v) {
    if (v == mBtnReset) {
      resetAll();
    } else if (v == mBtnCalculate && isValid()) {
      // Runs only when isValid passes; the error shown on the field is the only feedback when it
      // fails.
      calculateFinalValue();
    }
  }

  private void resetAll() {
    mEdtPercentage.setText("");
    mEdtOriginalValue.setText("");
    mTvFinalValue.setText("");
    // Focus goes back to the first input so the user can start typing again at once.
    mEdtPercentage.requestFocus();
  }

  private void calculateFinalValue() {
    // Arguments go to getFinalValue percentage first, then original value; swapping them changes
    // the result.
    double percentage = Double.parseDouble(mEdtPercentage.getText().toString());
    double originalValue = Double.parseDouble(mEdtOriginalValue.getText().toString());
    mTvFinalValue.setText(PercentageUtils.getFinalValue(percentage, originalValue));
  }

  /**
   * Only checks that each field holds a number, percentage first. Only the first field without
   * one gets the error and focus.
   */
  private boolean isValid() {
    if (!NumberUtils.isNumber(mEdtPercentage.getText().toString())) {
      mEdtPercentage.requestFocus();
      mEdtPercentage.setError("Enter percentage");
      return false;
    } else if (!NumberUtils.isNumber(mEdtOriginalValue.getText().toString())) {
      mEdtOriginalValue.requestFocus();
      mEdtOriginalValue.setError("Enter value");
      return false;
    }
    return true;
  }

  @Override public String getShareData() {
    // The format arguments are percentage, original value and the result text, in that order, read
    // live from the views.
    return getString(R.string.percentage_value_result,
            mEdtPercentage.getText().toString(),
            mEdtOriginalValue.getText().toString(),
            mTvFinalValue.getText().toString()
    );
  }
}
