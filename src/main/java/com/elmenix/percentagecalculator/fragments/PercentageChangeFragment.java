/*
 * Shows the percentage change from one number to another. Calculate runs isFormValid before
 * calculatePercentage. calculatePercentage parses both fields and shows the string
 * PercentageUtils.getPercentageIncrease returns for them, with no "%" sign added. Reset clears
 * everything and returns focus to the from field. getShareData fills percentage_change_result with
 * from, to and the shown result.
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

public class PercentageChangeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Passed to getPercentageIncrease first, before the to value.
     */
    private EditText mEdtFromValue;
    private EditText mEdtToValue;
    private Button mBtnReset;
    private Button mBtnCalculate;
    private TextView mTvFinalValue;

    public PercentageChangeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.percent_change);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_percentage_change, container, false);
        mEdtFromValue = (EditText) rootView.findViewById(R.id.edt_from_value);
        mEdtToValue = (EditText) rootView.findViewById(R.id.edt_to_value);
        // A TextView despite its edt_ id; it only displays the result.
        mTvFinalValue = (TextView) rootView.findViewById(R.id.edt_final_value_percentage);
        mBtnReset = (Button) rootView.findViewById(R.id.btn_reset);
        mBtnCalculate = (Button) rootView.findViewById(R.id.btn_calculate);
        mBtnReset.setOnClickListener(this);
        mBtnCalculate.setOnClickListener(this);
        return rootView;
    }


    @Override
    public void onClick(View view) {
        // Calculate only proceeds when both fields hold numbers. A failing field keeps its error
        // and nothing is computed.
        if (view == mBtnCalculate) {
            if (isFormValid()) {
                calculatePercentage();
            }
        } else if (view == mBtnReset) {
            reset();
        }
    }

    private void calculatePercentage() {
        double value1 = Double.parseDouble(mEdtFromValue.getText().toString());
        double value2 = Double.parseDouble(mEdtToValue.getText().toString());
        // From is passed first and to second. There is no sign check here, so a to value below
        // from goes through the same call.
        String percentageChange = PercentageUtils.getPercentageIncrease(value1, value2);
        // Shown formatted by NumberUtils, with at most three fraction digits.
        mTvFinalValue.setText(percentageChange);
    }

    /**
     * Both values are required. From is checked first, and the first empty or unreadable field
     * gets focus and the error.
     */
    private boolean isFormValid() {
        if (!NumberUtils.isNumber(mEdtFromValue.getText().toString())) {
            mEdtFromValue.requestFocus();
            mEdtFromValue.setError("Enter from value");
            return false;
        }
        if (!NumberUtils.isNumber(mEdtToValue.getText().toString())) {
            mEdtToValue.requestFocus();
            mEdtToValue.setError("Enter to value");
            return false;
        }
        return true;
    }

    /**
     * Clears inputs and result, so a share after reset sends empty fields.
     */
    private void reset() {
        mEdtFromValue.setText("");
        mEdtToValue.setText("");
        mTvFinalValue.setText("");
        mEdtFromValue.requestFocus();
    }


    @Override
    public String getShareData() {
        // Three format arguments: the from text, the to text and the shown result, taken from the
        // views at share time.
        return getString(R.string.percentage_change_result,
                mEdtFromValue.getText().toString(),
                mEdtToValue.getText().toString(),
                mTvFinalValue.getText().toString());
    }
}
