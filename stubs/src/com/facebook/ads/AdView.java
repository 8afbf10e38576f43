// Stand-in for the Audience Network SDK (ad service): a banner view that draws nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final StandInAd ad;
    private AdListener listener;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        this.ad = new StandInAd(placementId) {
            AdListener listener() {
                return listener;
            }
        };
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No network request is made, unlike the real SDK; the answer is posted to the main looper.
     */
    public void loadAd() {
        ad.loadAd();
    }

    public void destroy() {
        ad.destroy();
    }
}
