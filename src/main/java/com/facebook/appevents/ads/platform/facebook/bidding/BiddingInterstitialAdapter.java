package com.facebook.appevents.ads.platform.facebook.bidding;

import com.facebook.appevents.ads.platform.facebook.FacebookInterstitialAdapter;
import com.facebook.appevents.callback.BidderListener;

import ads.bidding.model.AdType;

/**
 * Audience Network interstitial ad won through bidding (ad type 109): loading queries a bid, and the ad
 * loads only when the game says the bid won.
 */
public class BiddingInterstitialAdapter extends FacebookInterstitialAdapter implements BidderListener {
    public final FacebookBidder bidder = new FacebookBidder(this, AdType.INTERSTITIAL);

    @Override
    public void load() {
        queryPrice();
    }

    @Override
    public void queryPrice() {
        bidder.queryPrice();
    }

    @Override
    public void notifyWin() {
        String payload = bidder.takeBid();
        if (payload == null) {
            notifyLoadError(false, "no bid to load");
        } else {
            loadAd(payload);
        }
    }

    @Override
    public void notifyLoss() {
        bidder.takeBid();
    }

    @Override
    public void onAdOpened() {
        notifyPauseGame();
    }

    @Override
    public void onAdClosed() {
        notifyAdClosed();
    }

    @Override
    public void onAdFailed() {
        notifyLoadError(false, "ad failed");
    }
}
