// Stand-in for the Audience Network SDK (ad service): a native ad whose texts name the ad it was loaded as.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends StandInAd {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    AdListener listener() {
        return listener;
    }

    public String getAdHeadline() {
        return loaded ? "Ad " + payload : null;
    }

    public String getAdBodyText() {
        return loaded ? "Sponsored content for " + payload : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn More" : null;
    }

    public String getAdvertiserName() {
        return loaded ? "Advertiser" : null;
    }
}
