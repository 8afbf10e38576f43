package com.facebook.appevents.ads.platform.facebook.bidding;

import android.app.Activity;

import com.facebook.appevents.ads.platform.AdProviderFactory;

import ads.bidding.init.AudienceInitializer;

/**
 * Platform 9, Audience Network bidding: its config is the bidding settings JSON.
 */
public class BiddingInitAdapter extends AdProviderFactory {
    @Override
    public void configure(Activity activity, int platformType, String adUnitId) {
        super.configure(activity, platformType, adUnitId);
        // Here adUnitId carries the settings JSON. The base configure runs first so the activity
        // and key are kept.
        AudienceInitializer.initialize(activity, adUnitId);
    }
}
