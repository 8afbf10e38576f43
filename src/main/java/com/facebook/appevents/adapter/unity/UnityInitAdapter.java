/*
 * Starts the Unity Ads SDK once, from the application context rather than the activity; the result
 * of initialization is ignored, so the Unity adapters learn of it only through
 * UnityAds.isInitialized when they load.
 */
package com.facebook.appevents.adapter.unity;

import android.app.Activity;

import com.facebook.appevents.ads.platform.AdProviderFactory;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class UnityInitAdapter extends AdProviderFactory {

    @Override
    public void configure(final Activity activity, int platformType, final String adKey) {
        this.activity = activity;
        this.adUnitId = adKey;

        UnityAds.setDebugMode(false);
        // The key is passed as the Unity game ID, with test mode off and per-placement loading on,
        // the mode that UnityAds.load in the other adapters uses.
        UnityAds.initialize(activity.getApplicationContext(), adKey, false, true, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            }
        });
    }
}
