package com.facebook.appevents.ads.platform.facebook.bidding;

import com.facebook.appevents.ads.platform.facebook.FacebookInterstitialAdapter;

import ads.bidding.model.AdType;

/**
 * Audience Network interstitial ad won through bidding (ad type 109): loading queries a bid, and the ad
 * loads only when the game says the bid won.
 */
public class BiddingInterstitialAdapter extends FacebookInterstitialAdapter implements FacebookBiddingAd {
    /**
     * this::loadAd is the inherited loader, so a won bid loads through loadAdFromBid.
     */
    public final FacebookBidder bidder = new FacebookBidder(this, AdType.INTERSTITIAL, this::loadAd);

    @Override
    public FacebookBidder bidder() {
        return bidder;
    }

    @Override
    public void load() {
        // Only a bid is queried here; the ad waits for the game to report a win.
        queryPrice();
    }
}
