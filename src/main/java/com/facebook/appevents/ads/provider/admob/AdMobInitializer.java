/*
 * Factory for platform type 0: it stores the activity and adUnitId like the base class, then
 * passes adUnitId to MobileAds.initialize.
 */
package com.facebook.appevents.ads.provider.admob;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import com.facebook.appevents.ads.platform.AdProviderFactory;

public class AdMobInitializer extends AdProviderFactory {
    @Override
    public void configure(Activity activity, int platformType, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        MobileAds.initialize(activity, adUnitId);
    }
}
