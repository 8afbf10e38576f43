package com.facebook.appevents.ads.platform.facebook.bidding;

import com.facebook.appevents.ads.platform.facebook.FacebookRewardedAdapter;

import ads.bidding.model.AdType;

/**
 * Audience Network rewarded ad won through bidding (ad type 309): loading queries a bid, and the ad
 * loads only when the game says the bid won.
 */
public class BiddingRewardedAdapter extends FacebookRewardedAdapter implements FacebookBiddingAd {
    /**
     * this::loadAd is the inherited loader, so a won bid loads through loadAdFromBid.
     */
    public final FacebookBidder bidder = new FacebookBidder(this, AdType.REWARDED_VIDEO, this::loadAd);

    @Override
    public FacebookBidder bidder() {
        return bidder;
    }

    @Override
    public void load() {
        // Only a bid is queried; no ad loads until a win.
        queryPrice();
    }
}
