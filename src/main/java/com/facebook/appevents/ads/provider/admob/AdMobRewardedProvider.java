/*
 * Loads and shows an AdMob rewarded ad, reporting the outcome to the game through the AdProvider
 * notify calls. Each load replaces the RewardedAd with a new one and clears rewardEarned. show
 * goes on only when that ad reports loaded; otherwise it reports a close at once. During the show,
 * onUserEarnedReward sets rewardEarned. On close, that flag decides whether the game gets a reward
 * notice or a close notice, one or the other.
 */
package com.facebook.appevents.ads.provider.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.facebook.appevents.ads.platform.AdProvider;

public class AdMobRewardedProvider extends AdProvider {
    public RewardedAd rewardedAd;
    /**
     * Set by onUserEarnedReward during a show and read when the ad closes; load clears it.
     */
    public boolean rewardEarned = false;

    @Override
    public void load() {
        // Cleared before each new ad, so a reward from an earlier show cannot turn the next close
        // into a reward.
        this.rewardEarned = false;
        this.rewardedAd = new RewardedAd(this.activity, this.adUnitId);
        notifyAdStartLoading();
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                // The message wraps the code in brackets before the SDK text; for example, code 3
                // with message "No fill" sends noFill true and "【3】No fill".
                AdMobRewardedProvider.this.notifyLoadError(loadAdError.getCode() == 3, new StringBuilder("【").append(loadAdError.getCode()).append("】").append(loadAdError.getMessage()).toString());
            }

            @Override
            public void onRewardedAdLoaded() {
                AdMobRewardedProvider.this.notifyAdLoaded();
            }
        };
        // Unlike the banner and interstitial, this request adds no ids from AdTestDevices.
        this.rewardedAd.loadAd(new AdRequest.Builder().build(), loadCallback);
    }

    @Override
    public void show() {
        if (this.rewardedAd.isLoaded()) {
            notifyAdShow();
            RewardedAdCallback showCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdClosed() {
                    // A rewarded close sends only the reward event, not a separate close, so the
                    // game must treat the reward event as the end of the ad.
                    if (AdMobRewardedProvider.this.rewardEarned) {
                        AdMobRewardedProvider.this.notifyVideoAdRewarded();
                    } else {
                        AdMobRewardedProvider.this.notifyAdClosed();
                    }
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    // No close or reward follows a failed show, so the caller gets its close here.
                    AdMobRewardedProvider.this.notifyAdClosed();
                }

                @Override
                public void onRewardedAdOpened() {
                    AdMobRewardedProvider.this.notifyPauseGame();
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    AdMobRewardedProvider.this.rewardEarned = true;
                }
            };
            this.rewardedAd.show(this.activity, showCallback);
        } else {
            // An unloaded ad sends a close right away, so the game ends its wait rather than
            // expecting a show.
            notifyAdClosed();
        }
    }
}
