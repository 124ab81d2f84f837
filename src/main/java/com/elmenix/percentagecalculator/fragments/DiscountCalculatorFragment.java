/*
 * Computes a discounted price after adding sales tax, and remembers the tax rate between uses.
 * Calculate runs isValid and then calculateDiscount. That method adds the PercentageUtils amount
 * for the tax rate to the price, applies the discount, shows the saved amount and final price, and
 * writes the rate to AppPreferences. onCreateView and reset read that rate back into the tax
 * field, so AppPreferences.init must already have run. getShareData reports whatever the fields
 * show at the moment of sharing.
 */
package com.elmenix.percentagecalculator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elmenix.percentagecalculator.AppPreferences;
import com.elmenix.percentagecalculator.R;
import com.elmenix.percentagecalculator.utils.AppUtils;
import com.elmenix.percentagecalculator.utils.NumberUtils;
import com.elmenix.percentagecalculator.utils.PercentageUtils;

public class DiscountCalculatorFragment extends BaseFragment implements View.OnClickListener {

    private Button mBtnCalculate;
    private Button mBtnReset;
    private TextView mTvTotalDiscount;
    private TextView mTvFinalPrice;
    private EditText mEdtOriginalPrice;
    private EditText mEdtDiscountPercentage;
    private EditText mEdtSalesTax;

    public DiscountCalculatorFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so the host's title is set once per fragment instance.
        getActivity().setTitle(R.string.discount_calculator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_discount_calculator, container, false);
        mEdtOriginalPrice = (EditText) rootView.findViewById(R.id.edt_original_price);
        mEdtSalesTax = (EditText) rootView.findViewById(R.id.edt_sales_tax);
        mEdtDiscountPercentage = (EditText) rootView.findViewById(R.id.edt_discount_percentage);
        mTvTotalDiscount = (TextView) rootView.findViewById(R.id.tv_total_discount);
        mTvFinalPrice = (TextView) rootView.findViewById(R.id.tv_final_price);
        mBtnCalculate = (Button) rootView.findViewById(R.id.btn_calculate);
        mBtnReset = (Button) rootView.findViewById(R.id.btn_reset);

        mBtnCalculate.setOnClickListener(this);
        mBtnReset.setOnClickListener(this);

        // Prefills sales tax with the rate saved by the last calculation, or 0 when none is saved.
        mEdtSalesTax.setText(NumberUtils.getFormattedValue(AppPreferences.getSalesTax(), 3));

        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnCalculate) {
            if (isValid()) {
                calculateDiscount();
            }
        } else if (view == mBtnReset) {
            reset();
        }
    }


    /**
     * Price and discount are required and checked in that order. Sales tax is optional and not
     * checked here. A discount of exactly 100 passes, 100.5 fails, and negative values are not
     * rejected.
     */
    private boolean isValid() {
        if (!NumberUtils.isNumber(mEdtOriginalPrice.getText().toString())) {
            mEdtOriginalPrice.setError("Enter price");
            mEdtOriginalPrice.requestFocus();
            return false;
        }
        if (!NumberUtils.isNumber(mEdtDiscountPercentage.getText().toString())) {
            mEdtDiscountPercentage.setError("Enter discount percentage");
            mEdtDiscountPercentage.requestFocus();
            return false;
        }
        if (Double.parseDouble(mEdtDiscountPercentage.getText().toString()) > 100) {
            mEdtDiscountPercentage.setError("Enter valid discount <= 100%");
            mEdtDiscountPercentage.requestFocus();
            return false;
        }
        return true;
    }

    private void reset() {
        mEdtOriginalPrice.setText("");
        mEdtDiscountPercentage.setText("");
        // Reset restores the stored rate rather than clearing the field, so the last used tax
        // survives a reset.
        mEdtSalesTax.setText(NumberUtils.getFormattedValue(AppPreferences.getSalesTax(), 3));
        mTvTotalDiscount.setText("");
        mTvFinalPrice.setText("");
    }

    private void calculateDiscount() {
        AppUtils.hideSoftKeyboard(getActivity());
        double originalPrice = Double.parseDouble(mEdtOriginalPrice.getText().toString());

        // An empty or unreadable sales-tax field, such as a lone ".", counts as 0.
        double salesTax = !NumberUtils.isNumber(mEdtSalesTax.getText().toString()) ? 0 :
                Double.parseDouble(mEdtSalesTax.getText().toString());

        double discountPercentage = Double.parseDouble(mEdtDiscountPercentage.getText().toString());

        // The amount returned for the tax rate and price is added to the price. The discount below
        // therefore applies to the taxed price, not to the entered one.
        originalPrice = originalPrice + PercentageUtils.getFinalValueAsDouble(salesTax, originalPrice);
        double discountedValue = PercentageUtils.getDiscountAsDouble(originalPrice, discountPercentage);

        // The saved amount is the taxed price minus what getDiscountAsDouble returns for it. The
        // final price comes from the string form getDiscount, called with the same two arguments.
        mTvTotalDiscount.setText(NumberUtils.getFormattedValue(originalPrice - discountedValue));
        mTvFinalPrice.setText(PercentageUtils.getDiscount(originalPrice, discountPercentage));

        // Stored only after a successful calculation, and narrowed to float. An empty tax field
        // therefore saves 0, and the next prefill shows 0.
        AppPreferences.setSalesTax((float) salesTax);
    }

    @Override
    public String getShareData() {
        // Result fields are empty until a calculation has run. Inputs edited afterwards are shared
        // as edited, not as they were used.
        return getResources().getString(R.string.price) + ": " + mEdtOriginalPrice.getText().toString() + "\n" +
                getResources().getString(R.string.discount) + ": " + mEdtDiscountPercentage.getText().toString() + "\n" +
                getResources().getString(R.string.sales_tax) + ": " + mEdtSalesTax.getText().toString() + "\n" +
                getResources().getString(R.string.saved_amount) + ": " + mTvTotalDiscount.getText().toString() + "\n" +
                getResources().getString(R.string.final_price) + ": " + mTvFinalPrice.getText().toString();
    }
}
