/*
 * Takes three numbers and passes them, in the same order, to PercentageUtils for a value and for a
 * percentage, then shows both. Calculate runs isFormValid before calculate, so parsing only sees
 * text that NumberUtils.isNumber accepted. Reset clears all five views. getShareData fills the
 * mixed_fraction_result string with the three inputs and both results as they appear on screen.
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

public class MixedFractionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inputs handed to the PercentageUtils mixed-fraction methods as their first, second and third
     * arguments.
     */
    private EditText mEdtValue1;
    private EditText mEdtValue2;
    private EditText mEdtValue3;
    private Button mBtnReset;
    private Button mBtnCalculate;
    private TextView mTvFinalValue;
    private TextView mTvFinalValuePercentage;

    public MixedFractionFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.mixed_fraction);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mixed_fraction, container, false);
        mEdtValue1 = (EditText) rootView.findViewById(R.id.edt_value_1);
        mEdtValue2 = (EditText) rootView.findViewById(R.id.edt_value_2);
        mEdtValue3 = (EditText) rootView.findViewById(R.id.edt_value_3);
        mBtnReset = (Button) rootView.findViewById(R.id.btn_reset);
        mBtnCalculate = (Button) rootView.findViewById(R.id.btn_calculate);
        mTvFinalValue = (TextView) rootView.findViewById(R.id.tv_final_value);
        // A TextView bound to the id edt_final_value_percentage, the same id the increase,
        // decrease and change screens use for their result.
        mTvFinalValuePercentage = (TextView) rootView.findViewById(R.id.edt_final_value_percentage);
        mBtnReset.setOnClickListener(this);
        mBtnCalculate.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnCalculate) {
            if (isFormValid()) {
                calculate();
            }
        } else if (view == mBtnReset) {
            reset();
        }
    }

    /**
     * All three fields are required and checked in order. The first empty or unreadable one gets
     * focus and the error. A zero value is not rejected here.
     */
    private boolean isFormValid() {
        if (!NumberUtils.isNumber(mEdtValue1.getText().toString())) {
            mEdtValue1.requestFocus();
            mEdtValue1.setError("Enter value");
            return false;
        }
        if (!NumberUtils.isNumber(mEdtValue2.getText().toString())) {
            mEdtValue2.requestFocus();
            mEdtValue2.setError("Enter value");
            return false;
        }
        if (!NumberUtils.isNumber(mEdtValue3.getText().toString())) {
            mEdtValue3.requestFocus();
            mEdtValue3.setError("Enter value");
            return false;
        }
        return true;
    }


    private void reset() {
        mEdtValue1.setText("");
        mEdtValue2.setText("");
        mEdtValue3.setText("");
        mTvFinalValue.setText("");
        mTvFinalValuePercentage.setText("");
        // After a reset, focus goes to the second field, not the first.
        mEdtValue2.requestFocus();
    }

    private void calculate() {
        double value1 = Double.parseDouble(mEdtValue1.getText().toString());
        double value2 = Double.parseDouble(mEdtValue2.getText().toString());
        double value3 = Double.parseDouble(mEdtValue3.getText().toString());

        // Both results are computed from the same three parsed values. Neither call is made when
        // any field fails validation.
        String finalValue = PercentageUtils.getValueMixedFraction(value1, value2, value3);
        mTvFinalValue.setText(finalValue);

        finalValue = PercentageUtils.getValueMixedFractionPercentage(value1, value2, value3);
        mTvFinalValuePercentage.setText(finalValue);
        // The sign is appended after setText. If the utility returns "275", the shown and shared
        // text becomes "275%".
        mTvFinalValuePercentage.append("%");

    }

    @Override
    public String getShareData() {
        // Five format arguments, in order: the three inputs, the value result, and the percentage
        // text including its "%".
        return getResources().getString(R.string.mixed_fraction_result,
                mEdtValue1.getText().toString(),
                mEdtValue2.getText().toString(),
                mEdtValue3.getText().toString(),
                mTvFinalValue.getText().toString(),
                mTvFinalValuePercentage.getText().toString());
    }


}
