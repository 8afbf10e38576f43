/*
 * Loads and shows an AdMob interstitial. The InterstitialAd and its listener are created once, on
 * the first load, and reused for later loads. Each load builds a fresh request with the shared
 * test devices and announces the loading first. show and showWithAlpha announce the show, then
 * call the SDK's show. Opening the ad and leaving the app both ask the game to pause, and leaving
 * also reports a click.
 */
package com.facebook.appevents.ads.provider.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.facebook.appevents.ads.AdTestDevices;
import com.facebook.appevents.ads.platform.AdProvider;

public class AdMobInterstitialProvider extends AdProvider {
    /**
     * Stays null until the first load, which reads activity and adUnitId once; later changes to
     * them do not reach this ad.
     */
    public InterstitialAd interstitialAd = null;

    /**
     * Alpha is ignored; this behaves exactly like show.
     */
    @Override
    public void showWithAlpha(float alpha) {
        notifyAdShow();
        this.interstitialAd.show();
    }

    @Override
    public void load() {
        // Creating the ad only once keeps a single listener, so later loads do not stack duplicate
        // callbacks.
        if (this.interstitialAd == null) {
            this.interstitialAd = new InterstitialAd(this.activity);
            this.interstitialAd.setAdUnitId(this.adUnitId);
            this.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdMobInterstitialProvider.this.notifyAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // The message is only the code as text; for example, code 3 sends noFill true
                    // with "3", unlike the banner's "error 3".
                    AdMobInterstitialProvider.this.notifyLoadError(errorCode == 3, errorCode + "");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    AdMobInterstitialProvider.this.notifyAdClicked();
                    AdMobInterstitialProvider.this.notifyPauseGame();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AdMobInterstitialProvider.this.notifyAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    // The pause is posted before the superclass call, so the game hears of it as
                    // soon as the ad covers the screen.
                    AdMobInterstitialProvider.this.notifyPauseGame();
                    super.onAdOpened();
                }
            });
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String deviceId : AdTestDevices.testDeviceIds) {
            builder.addTestDevice(deviceId);
        }
        notifyAdStartLoading();
        this.interstitialAd.loadAd(builder.build());
    }

    @Override
    public void show() {
        notifyAdShow();
        this.interstitialAd.show();
    }
}
