/*
 * Keeps the activity, placement and key, then answers load with continue and show with closed
 * right away; no ad network is contacted, so it acts as a pass-through provider.
 */
package com.facebook.appevents.adapter.variant;

import android.app.Activity;

import com.facebook.appevents.ads.platform.AdProvider;

public class VariantAdapter extends AdProvider {

    @Override
    public void configure(final Activity activity, String placementId, final String adKey, int adapterType) {
        // Stores settings only; adapterType is not kept.
        this.activity = activity;
        this.placementId = placementId;
        this.adUnitId = adKey;
    }

    @Override
    public void load() {
        notifyAdContinue();
    }

    @Override
    public void show() {
        notifyAdClosed();
    }
}
