/*
 * Hosts one calculator screen, chosen by the integer "index" extra of the launching intent.
 * onCreate reads the extra, builds the matching fragment through getFragment and places it in
 * frame_main_content. getFragment also keeps that instance in mCurrentSelectedFragment. The
 * toolbar's share action asks that same fragment for its getShareData text and passes it to
 * AppUtils.shareData, so getFragment must have run before the menu is used.
 */
package com.elmenix.percentagecalculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.elmenix.percentagecalculator.fragments.BaseFragment;
import com.elmenix.percentagecalculator.fragments.DiscountCalculatorFragment;
import com.elmenix.percentagecalculator.fragments.MixedFractionFragment;
import com.elmenix.percentagecalculator.fragments.PercentageChangeFragment;
import com.elmenix.percentagecalculator.fragments.PercentageDecreaseFragment;
import com.elmenix.percentagecalculator.fragments.PercentageIncreaseFragment;
import com.elmenix.percentagecalculator.fragments.PercentageOfFragment;
import com.elmenix.percentagecalculator.fragments.PercentageValueActivityFragment;
import com.elmenix.percentagecalculator.fragments.TipCalculatorFragment;
import com.elmenix.percentagecalculator.fragments.ValueOfFragment;
import com.elmenix.percentagecalculator.utils.AppUtils;

public class PercentageValueActivity extends BaseActivity {

    /**
     * Position of the calculator to show. It stays 0 when the intent has no extras or no "index"
     * key, and 0 selects PercentageOfFragment.
     */
    private int index;
    /**
     * The fragment last built by getFragment. The share action reads from it, so it must point at
     * the fragment actually placed in the container.
     */
    private BaseFragment mCurrentSelectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percentage_value);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent().getExtras() != null) {
            index = getIntent().getIntExtra("index", 0);
        }

        // replace removes any fragment already in the container. When the activity is recreated
        // and onCreate runs again, the new fragment takes the container and
        // mCurrentSelectedFragment refers to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_main_content, getFragment(index)).commit();
        loadBannerAdData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private Fragment getFragment(int index) {
        // Cases 0 to 8 follow the order of the titles in HomeListItemsAdapter: for example, 7 is
        // the discount calculator and 8 the tip calculator.
        switch (index) {
            case 0:
                mCurrentSelectedFragment = new PercentageOfFragment();
                return mCurrentSelectedFragment;

            case 1:
                mCurrentSelectedFragment = new PercentageValueActivityFragment();
                return mCurrentSelectedFragment;

            case 2:
                mCurrentSelectedFragment = new ValueOfFragment();
                return mCurrentSelectedFragment;

            case 3:
                mCurrentSelectedFragment = new PercentageIncreaseFragment();
                return mCurrentSelectedFragment;

            case 4:
                mCurrentSelectedFragment = new PercentageDecreaseFragment();
                return mCurrentSelectedFragment;

            case 5:
                mCurrentSelectedFragment = new PercentageChangeFragment();
                return mCurrentSelectedFragment;

            case 6:
                mCurrentSelectedFragment = new MixedFractionFragment();
                return mCurrentSelectedFragment;

            case 7:
                mCurrentSelectedFragment = new DiscountCalculatorFragment();
                return mCurrentSelectedFragment;
            case 8:
                mCurrentSelectedFragment = new TipCalculatorFragment();
                return mCurrentSelectedFragment;
        }
        // Any index outside 0 to 8, such as -1 or 9, falls back to the discount calculator.
        mCurrentSelectedFragment = new DiscountCalculatorFragment();
        return mCurrentSelectedFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_percentage_value_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the share item is handled here. Every other item, including home-as-up, goes to the
        // superclass.
        if (id != R.id.action_share) {
            return super.onOptionsItemSelected(item);
        }
        AppUtils.shareData(this, mCurrentSelectedFragment.getShareData());
        return true;
    }
}
