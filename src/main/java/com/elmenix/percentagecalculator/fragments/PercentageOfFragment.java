/*
 * Takes two numbers, X and Y, checks that both parse as numbers, and shows what
 * PercentageUtils.getPercentOf returns for them with a percent sign added. The fragment is the
 * single click listener for both buttons and tells them apart by comparing references.
 * onCreateView binds every view field, so it must run before any click or share. getShareData puts
 * both inputs and the shown result into a string resource, reading the views as they are at that
 * moment.
 */
package com.elmenix.percentagecalculator.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elmenix.percentagecalculator.R;
import com.elmenix.percentagecalculator.utils.NumberUtils;
import com.elmenix.percentagecalculator.utils.PercentageUtils;

public class PercentageOfFragment extends BaseFragment implements View.OnClickListener {

  private EditText mEdtXValue, mEdtYValue;
  private TextView mTvFinalPercentageValue;
  private Button mBtnReset, mBtnCalculate;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title is set in onCreate, when the fragment is created and before its view exists.
    getActivity().setTitle(getString(R.string.percentage_of_title));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the container adds the returned view itself.
    final View v = inflater.inflate(R.layout.fragment_percentage_of, container, false);

    mEdtXValue = (EditText) v.findViewById(R.id.edt_x_value);
    mEdtYValue = (EditText) v.findViewById(R.id.edt_y_value);
    mTvFinalPercentageValue = (TextView) v.findViewById(R.id.edt_final_value_percentage);

    mBtnReset = (Button) v.findViewById(R.id.btn_reset);
    mBtnCalculate = (Button) v.findViewById(R.id.btn_calculate);

    // Both buttons report to onClick below, which matches the clicked view against these fields by
    // identity.
    mBtnReset.setOnClickListener(this);
    mBtnCalculate.setOnClickListener(this);

    return v;
  }

  @Override public void onClick(View v) {
    if (v == mBtnReset) {
      reset();
    } else if (v == mBtnCalculate && isDataValidate()) {
      calculate();
    }
  }

  private void reset() {
    mEdtXValue.setText("");
    mEdtYValue.setText("");
    mTvFinalPercentageValue.setText("");
  }

  private void calculate() {
    // Parsing relies on isDataValidate having accepted both fields, so X of 25 and Y of 200 reach
    // getPercentOf as 25.0 and 200.0.
    double xValue = Double.parseDouble(mEdtXValue.getText().toString());
    double yValue = Double.parseDouble(mEdtYValue.getText().toString());
    mTvFinalPercentageValue.setText(PercentageUtils.getPercentOf(xValue, yValue));
    // The sign is appended after setText, so the text that getShareData reads includes it.
    mTvFinalPercentageValue.append("%");
  }

  /**
   * Only that each field holds a number is checked, X before Y. Only the first field without one
   * gets an error and focus on each click.
   */
  private boolean isDataValidate() {
    if (!NumberUtils.isNumber(mEdtXValue.getText().toString())) {
      mEdtXValue.setError("Enter value");
      mEdtXValue.requestFocus();
      return false;
    } else if (!NumberUtils.isNumber(mEdtYValue.getText().toString())) {
      mEdtYValue.setError("Enter value");
      mEdtYValue.requestFocus();
      return false;
    }

    return true;
  }

  /**
   * Sharing before any calculation, or after a reset, gives empty values in the formatted text.
   */
  @Override public String getShareData() {
    return getString(R.string.percentage_of_result,
            mEdtXValue.getText().toString(),
            mEdtYValue.getText().toString(),
            mTvFinalPercentageValue.getText().toString()
    );
  }

}
