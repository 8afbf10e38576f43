// Part of the Audience Network SDK stand-in (ad service): there is no server. A load is answered on the main
// looper: filled when the placement id is given (from a bid, the bid's payload is the ad), failed with
// no fill (1001) when it is empty.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class StandInAd implements Ad {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String placementId;
    String payload;
    boolean loaded;

    StandInAd(String placementId) {
        this.placementId = placementId;
    }

    abstract AdListener listener();

    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        load(placementId);
    }

    public void loadAdFromBid(String bidPayload) {
        load(bidPayload);
    }

    private void load(final String ad) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(ad)) {
                listener().onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            } else {
                payload = ad;
                loaded = true;
                listener().onAdLoaded(this);
            }
        });
    }

    /** Plays a loaded ad: its events follow on the main looper. False when nothing is loaded. */
    boolean play(Runnable events) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        MAIN.post(events);
        return true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }
}
