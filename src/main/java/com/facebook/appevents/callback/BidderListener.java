package com.facebook.appevents.callback;

/**
 * Callbacks for an ad's open, close and failure.
 */
public interface BidderListener {
    void onAdOpened();
    void onAdClosed();
    void onAdFailed();
}
