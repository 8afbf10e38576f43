/*
 * Gives an ad every BidderListener callback once it supplies bidder(): price queries and win or
 * loss notices go to that bidder, and opening, closing or failing go to the bidder's provider as a
 * game pause, a closed notice or a load error.
 */
package com.facebook.appevents.ads.platform.facebook.bidding;

import com.facebook.appevents.callback.BidderListener;

/**
 * An Audience Network ad won through bidding: AdUtils settles its bid, which its FacebookBidder keeps.
 */
public interface FacebookBiddingAd extends BidderListener {
    FacebookBidder bidder();

    @Override
    default void queryPrice() {
        bidder().queryPrice();
    }

    @Override
    default void notifyWin() {
        bidder().notifyWin();
    }

    @Override
    default void notifyLoss() {
        bidder().notifyLoss();
    }

    @Override
    default void onAdOpened() {
        bidder().provider.notifyPauseGame();
    }

    @Override
    default void onAdClosed() {
        bidder().provider.notifyAdClosed();
    }

    @Override
    default void onAdFailed() {
        bidder().provider.notifyLoadError(false, "ad failed");
    }
}
