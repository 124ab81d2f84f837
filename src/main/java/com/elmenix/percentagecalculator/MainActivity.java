/*
 * Wires the home screen. onCreate loads the layout and installs its toolbar, fills list_home from
 * HomeListItemsAdapter, and registers the activity as the list's click listener. A tap starts
 * PercentageValueActivity with the row position as the index extra. On a fresh start only,
 * onCreate also passes control to RateItDialogFragment.show, which the tests show can open a rate
 * prompt.
 */
package com.elmenix.percentagecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elmenix.percentagecalculator.adapters.HomeListItemsAdapter;
import com.elmenix.percentagecalculator.fragments.RateItDialogFragment;

/**
 * Home screen: lists the calculators, and opens the tapped one in PercentageValueActivity.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, since the toolbar is looked up in that layout.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ListView listView = (ListView) findViewById(R.id.list_home);
        listView.setAdapter(new HomeListItemsAdapter(this));
        listView.setOnItemClickListener(this);

        // Counts a launch only on a fresh start, not when the activity is recreated.
        if (savedInstanceState == null) {
            RateItDialogFragment.show(this, getSupportFragmentManager());
        }
    }

    /**
     * The row position is the "index" that PercentageValueActivity turns into a calculator.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter row order must match the index order PercentageValueActivity reads; position 5
        // reaches it as index 5 unchanged.
        startActivity(new Intent(this, PercentageValueActivity.class).putExtra("index", position));
    }
}
