// Stand-in for the Google Mobile Ads SDK (ad service): a full-screen ad that shows nothing; showing reports
// opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // An unset unit id fails with code 1 here, but Google's SDK throws.
        AdServer.request(adUnitId, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, code -> listener.onAdFailedToLoad(code));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            AdServer.post(listener::onAdOpened, listener::onAdClosed);
        }
    }
}
