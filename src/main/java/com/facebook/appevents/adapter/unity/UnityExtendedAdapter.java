/*
 * Bridges a Unity Ads placement to the AdProvider callbacks. configure stores the activity and ad
 * key and registers this object as a Unity listener; load asks Unity to fetch the ad keyed by
 * adUnitId, and show plays it or reports closed when it isn't ready. Unity listener callbacks
 * carry a placement ID, so each one is compared with adUnitId before anything is notified, and
 * events for other placements are ignored.
 */
package com.facebook.appevents.adapter.unity;

import android.app.Activity;

import com.facebook.appevents.ads.platform.AdProvider;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityExtendedAdapter extends AdProvider implements IUnityAdsExtendedListener {

    @Override
    public void configure(final Activity activity, String placementId, final String adKey, int adapterType) {
        this.activity = activity;
        this.placementId = placementId;
        this.adUnitId = adKey;
        // The listener receives events for every placement, which is why each callback below
        // checks the ID against adUnitId.
        UnityAds.addListener(this);
    }

    @Override
    public void load() {
        // Loading before the SDK is initialized is reported as a load error rather than attempted.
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
        // When the ad isn't ready, closed is reported so the caller is not left waiting for an ad
        // that never appears.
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
            notifyAdClosed();
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }
}
