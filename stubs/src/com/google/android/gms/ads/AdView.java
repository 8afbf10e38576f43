// Stand-in for the Google Mobile Ads SDK (ad service): a banner view that draws nothing and keeps its state.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    public AdSize adSize;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdServer.request(adUnitId, () -> listener.onAdLoaded(), code -> listener.onAdFailedToLoad(code));
    }

    /**
     * pause, resume and destroy only set flags here, while the Mobile Ads SDK pauses and releases
     * the loaded ad.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
