package com.facebook.appevents.ads.platform.facebook;

import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Audience Network rewarded video (ad type 301). Like the AdMob one, a show ends in exactly one event:
 * rewarded when the video was completed, else closed.
 */
public class FacebookRewardedAdapter extends FacebookAdProvider implements RewardedVideoAdListener {
    public RewardedVideoAd rewardedAd;
    public boolean rewardEarned;

    @Override
    public void load() {
        notifyAdStartLoading();
        loadAd(null);
    }

    /** Loads the placement's ad, or the ad that a won bid carries when bidPayload is given. */
    protected void loadAd(String bidPayload) {
        destroy();
        // Reset on each load, so a reward from the last show cannot carry into the next.
        rewardEarned = false;
        rewardedAd = new RewardedVideoAd(activity, adUnitId);
        rewardedAd.setAdListener(this);
        if (bidPayload == null) {
            rewardedAd.loadAd();
        } else {
            rewardedAd.loadAdFromBid(bidPayload);
        }
    }

    @Override
    public void show() {
        if (rewardedAd != null && rewardedAd.isAdLoaded()) {
            notifyAdShow();
            // Unlike the interstitial, the pause comes at show, not on display.
            notifyPauseGame();
            rewardedAd.show();
        } else {
            notifyAdClosed();
        }
    }

    @Override
    public void destroy() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Only marks the reward; the event waits for the close, so a show ends in a single event.
        rewardEarned = true;
    }

    @Override
    public void onRewardedVideoClosed() {
        // A close without completion gives closed, never both events.
        if (rewardEarned) {
            notifyVideoAdRewarded();
        } else {
            notifyAdClosed();
        }
    }
}
