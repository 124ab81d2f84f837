/*
 * Base for calculator screens, each of which must supply the text the host shares.
 */
package com.elmenix.percentagecalculator.fragments;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public abstract String getShareData();
}
