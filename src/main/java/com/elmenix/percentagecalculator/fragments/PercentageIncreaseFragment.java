/*
 * Increases a number by a percentage and shows the result. Calculate runs isValid, then
 * calculateFinalValue passes the original value and the percentage, in that order, to
 * PercentageUtils.getValueIncreasedBy. It shows the string that method returns. Reset clears the
 * views and focuses the original value. getShareData fills percentage_increase_result with value,
 * percentage and result.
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

public class PercentageIncreaseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Parsed first in calculateFinalValue but passed as the second argument.
     */
    private EditText mEdtPercentage;
    private EditText mEdtOriginalValue;
    private Button mBtnReset;
    private Button mBtnCalculate;
    private TextView mTvFinalValue;

    public PercentageIncreaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.percent_increase);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_percentage_increase, container, false);
        mEdtPercentage = (EditText) rootView.findViewById(R.id.edt_percentage);
        mEdtOriginalValue = (EditText) rootView.findViewById(R.id.edt_original_value);
        // Result view. It takes the formatted string as returned, with no "%" or other text added.
        mTvFinalValue = (TextView) rootView.findViewById(R.id.edt_final_value_percentage);
        mBtnReset = (Button) rootView.findViewById(R.id.btn_reset);
        mBtnCalculate = (Button) rootView.findViewById(R.id.btn_calculate);
        mBtnReset.setOnClickListener(this);
        mBtnCalculate.setOnClickListener(this);
        return rootView;
    }


    @Override
    public void onClick(View view) {
        // Reset and calculate are the only two views handled; any other click does nothing.
        if (view == mBtnReset) {
            resetAll();
        } else if (view == mBtnCalculate) {
            if (isValid()) {
                calculateFinalValue();
            }
        }
    }

    private void resetAll() {
        mEdtPercentage.setText("");
        mEdtOriginalValue.setText("");
        mTvFinalValue.setText("");
        mEdtOriginalValue.requestFocus();
    }

    private void calculateFinalValue() {
        double percentage = Double.parseDouble(mEdtPercentage.getText().toString());
        double originalValue = Double.parseDouble(mEdtOriginalValue.getText().toString());
        String finalValue = PercentageUtils.getValueIncreasedBy(originalValue, percentage);
        // Shown formatted by NumberUtils, so 200 increased by 15 shows 230.
        mTvFinalValue.setText(finalValue);
    }

    /**
     * Percentage is checked before the original value. Only empty or unreadable text fails, so a
     * negative percentage or 0 goes through to the calculation.
     */
    private boolean isValid() {
        if (!NumberUtils.isNumber(mEdtPercentage.getText().toString())) {
            mEdtPercentage.requestFocus();
            mEdtPercentage.setError("Enter percentage");
            return false;
        }
        if (!NumberUtils.isNumber(mEdtOriginalValue.getText().toString())) {
            mEdtOriginalValue.requestFocus();
            mEdtOriginalValue.setError("Enter value");
            return false;
        }
        return true;
    }


    @Override
    public String getShareData() {
        // Format arguments are original value, percentage and shown result, read from the views
        // when sharing.
        return getString(R.string.percentage_increase_result,
                mEdtOriginalValue.getText().toString(),
                mEdtPercentage.getText().toString(),
                mTvFinalValue.getText().toString());
    }
}
