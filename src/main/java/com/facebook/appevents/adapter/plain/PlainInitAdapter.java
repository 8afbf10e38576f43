package com.facebook.appevents.adapter.plain;

import android.app.Activity;

import com.facebook.appevents.ads.platform.AdProviderFactory;

public class PlainInitAdapter extends AdProviderFactory {

    @Override
    public void configure(final Activity activity, int platformType, final String adKey) {
        // Only stores the activity and key; platformType is not kept and no SDK is started.
        this.activity = activity;
        this.adUnitId = adKey;
    }
}
