/*
 * Implements an AdProvider that keeps its configuration but never shows anything: load reports
 * continue at once and show reports closed at once, so callers move straight past it.
 */
package com.facebook.appevents.adapter.activity;

import android.app.Activity;

import com.facebook.appevents.ads.platform.AdProvider;

public class ActivityTrackingAdapter extends AdProvider {

    @Override
    public void configure(final Activity activity, String placementId, final String adKey, int adapterType) {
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
