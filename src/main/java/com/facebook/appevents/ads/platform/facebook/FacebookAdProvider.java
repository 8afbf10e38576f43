package com.facebook.appevents.ads.platform.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import com.facebook.appevents.ads.platform.AdProvider;

/**
 * The events that every Audience Network ad reports, handed on to the game alike for each ad type.
 */
public abstract class FacebookAdProvider extends AdProvider implements AdListener {

    @Override
    public void onError(Ad ad, AdError error) {
        // noFill is true only for the no-fill code, so the game can tell an empty auction from a
        // failure.
        notifyLoadError(error.getErrorCode() == AdError.NO_FILL_ERROR_CODE, error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        notifyAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        notifyAdClicked();
    }

    /**
     * Impressions are not passed on; the show events come from each ad type.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
