package com.facebook.appevents.ads.platform.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network interstitial (ad type 101). A new ad is built for each load, since each serves one show.
 */
public class FacebookInterstitialAdapter extends FacebookAdProvider implements InterstitialAdListener {
    public InterstitialAd interstitialAd;

    @Override
    public void load() {
        notifyAdStartLoading();
        loadAd(null);
    }

    /** Loads the placement's ad, or the ad that a won bid carries when bidPayload is given. */
    protected void loadAd(String bidPayload) {
        // The previous ad is destroyed first, so each load gets a fresh ad and the old one is
        // released.
        destroy();
        interstitialAd = new InterstitialAd(activity, adUnitId);
        interstitialAd.setAdListener(this);
        if (bidPayload == null) {
            interstitialAd.loadAd();
        } else {
            interstitialAd.loadAdFromBid(bidPayload);
        }
    }

    /** With nothing loaded, closed is reported so the game is not left waiting. */
    @Override
    public void show() {
        // isAdLoaded covers both a show before loading ends and a show after a load error.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            notifyAdShow();
            interstitialAd.show();
        } else {
            notifyAdClosed();
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // The game is paused on display rather than in show.
        notifyPauseGame();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Closed is the only end event; an interstitial gives no reward.
        notifyAdClosed();
    }
}
