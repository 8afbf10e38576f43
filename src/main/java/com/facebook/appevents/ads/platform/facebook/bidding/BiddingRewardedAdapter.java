package com.facebook.appevents.ads.platform.facebook.bidding;

import com.facebook.appevents.ads.platform.facebook.FacebookRewardedAdapter;
import com.facebook.appevents.callback.BidderListener;

import ads.bidding.model.AdType;

/**
 * Audience Network rewarded ad won through bidding (ad type 309): loading queries a bid, and the ad
 * loads only when the game says the bid won.
 */
public class BiddingRewardedAdapter extends FacebookRewardedAdapter implements BidderListener {
    public final FacebookBidder bidder = new FacebookBidder(this, AdType.REWARDED_VIDEO);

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
