package com.facebook.appevents.adapter.activity;

import android.app.Activity;

import com.facebook.appevents.ads.platform.AdProviderFactory;

public class ActivityAdapter extends AdProviderFactory {

    @Override
    public void configure(final Activity activity, int platformType, final String adKey) {
        // Only stores the activity and key; platformType is not kept and nothing is initialized.
        this.activity = activity;
        this.adUnitId = adKey;
    }
}
