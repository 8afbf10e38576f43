package com.facebook.appevents.adapter.variant;

import android.app.Activity;

import com.facebook.appevents.ads.platform.AdProviderFactory;

public class VariantInitAdapter extends AdProviderFactory {

    @Override
    public void configure(final Activity activity, int platformType, final String adKey) {
        // Only stores the activity and key; platformType is not kept.
        this.activity = activity;
        this.adUnitId = adKey;
    }
}
