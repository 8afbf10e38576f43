// Stand-in for the Audience Network SDK (ad service): a full-screen ad that shows nothing; showing reports
// the impression, displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    AdListener listener() {
        return listener;
    }

    public boolean show() {
        return play(() -> {
            listener.onLoggingImpression(this);
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }
}
