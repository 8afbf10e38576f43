/*
 * Drives a rewarded Unity Ads placement through the AdProvider callbacks: configure registers this
 * object as a Unity listener, load fetches the ad keyed by adUnitId, show plays it when ready, and
 * the finish callback chooses between a reward and a plain close. Each Unity callback is checked
 * against adUnitId because the listener receives events for every placement.
 */
package com.facebook.appevents.adapter.unity;

import android.app.Activity;

import com.facebook.appevents.ads.platform.AdProvider;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityRewardAdapter extends AdProvider implements IUnityAdsExtendedListener {

    @Override
    public void configure(final Activity activity, String placementId, final String adKey, int adapterType) {
        this.activity = activity;
        this.placementId = placementId;
        this.adUnitId = adKey;
        UnityAds.addListener(this);
    }

    @Override
    public void load() {
        // Without an initialized SDK the load fails at once instead of calling UnityAds.load.
        if (!UnityAds.isInitialized()) {
            notifyLoadError(false, "unity sdk not initialized");
            return;
        }

        notifyAdStartLoading();
        UnityAds.load(adUnitId, new IUnityAdsLoadListener() {

            @Override
            public void onUnityAdsAdLoaded(String key) {
                if (key != null && key.equals(adUnitId))
                    notifyAdLoaded();
            }

            @Override
            public void onUnityAdsFailedToLoad(String key) {
                if (key != null && key.equals(adUnitId))
                    notifyLoadError(false, "unity load error");
            }
        });
    }

    @Override
    public void show() {
        // An ad that isn't ready is reported as closed so the caller can go on without it.
        if (UnityAds.isReady(adUnitId)) {
            notifyAdShow();
            UnityAds.show(activity, adUnitId);
        } else {
            notifyAdClosed();
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsClick(String placementId) {
        if (placementId != null && placementId.equals(adUnitId)) {
            // A click notifies the click and also asks the game to pause.
            notifyAdClicked();
            notifyPauseGame();
        }
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {
        if (placementId != null && placementId.equals(adUnitId)) {
            notifyPauseGame();
        }
    }

    @Override
    public void onUnityAdsFinish(String key, UnityAds.FinishState result) {
        if (key != null && key.equals(adUnitId)) {
            // Only a COMPLETED finish earns the reward; any other finish state, such as a skip, is
            // reported as closed, and a rewarded finish does not also report closed here.
            if (result == UnityAds.FinishState.COMPLETED) {
                notifyVideoAdRewarded();
            } else {
                notifyAdClosed();
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }
}
