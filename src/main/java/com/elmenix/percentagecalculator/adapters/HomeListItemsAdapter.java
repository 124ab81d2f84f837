/*
 * Feeds a list with nine calculator entries. Each row shows a title from mItems and an example
 * from mExamples at the same position.
 */
package com.elmenix.percentagecalculator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmenix.percentagecalculator.R;

public class HomeListItemsAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * getCount uses this array's length, so mExamples needs an entry for every index here, or
     * getView throws ArrayIndexOutOfBoundsException.
     */
    private String[] mItems = {
            "Percentage of",
            "Simple Percentage",
            "Value of",
            "Percentage Increase",
            "Percentage Decrease",
            "Percentage Change",
            "Percentage of the mixed fraction",
            "Discount Calculator",
            "Tip Calculator"
    };

    private String[] mExamples = {
            "e.g. [X] is what percent of [Y] = ?%",
            "What is 15% of [X] = ?",
            "[X] is 15% of what = ?",
            "Increase [X] by 15% = ?",
            "Decrease [X] by %15 = ?",
            "[X] increased/decreased to [Y] = % Change",
            "2(3/4) = %",
            "Sales price [X] is being discounted by 20%",
            "Split bill"
    };

    public HomeListItemsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.length;
    }

    @Override
    public Object getItem(int i) {
        // Rows carry no data object, so callers get null and must work from the position, which
        // getItemId returns unchanged.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled row is reused as is and only its two texts are replaced. A new row is
        // inflated without a parent.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.home_list_item, null);

        }

        TextView tvHeader = (TextView) convertView.findViewById(R.id.tv_home_list_header);
        tvHeader.setText(mItems[i]);

        TextView tvExample = (TextView) convertView.findViewById(R.id.tv_home_list_example);
        tvExample.setText(mExamples[i]);

        return convertView;
    }
}
