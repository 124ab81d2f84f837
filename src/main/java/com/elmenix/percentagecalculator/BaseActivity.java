/*
 * Sets up what every screen shares: subclasses call super.onCreate first, which stores the default
 * preferences in a public field and runs AppPreferences.init, and later call loadBannerAdData,
 * which sends a request built with no options to the layout's ad_view.
 */
package com.elmenix.percentagecalculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shared by the app's activities: the default preferences that the fragments read, and the banner
 * ad below the content.
 */
public class BaseActivity extends AppCompatActivity {

    public SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        AppPreferences.init(this);
    }

    /**
     * Loads a banner into the layout's ad_view, so call it after setContentView.
     */
    protected void loadBannerAdData() {
        // If the layout has no ad_view, findViewById returns null and loadAd throws
        // NullPointerException, so every layout using this needs that view.
        AdView adView = (AdView) findViewById(R.id.ad_view);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
