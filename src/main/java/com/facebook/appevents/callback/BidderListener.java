package com.facebook.appevents.callback;

/**
 * Callbacks for an ad's open, close and failure, and the bid that AdUtils settles: query the price, then
 * win or loss.
 */
public interface BidderListener {
    void onAdOpened();
    void onAdClosed();
    void onAdFailed();
    void queryPrice();
    void notifyWin();
    void notifyLoss();
}
