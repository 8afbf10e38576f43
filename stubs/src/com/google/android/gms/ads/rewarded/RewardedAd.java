// Stand-in for the Google Mobile Ads SDK (ad service): a rewarded ad that shows nothing; showing reports
// opened, the reward (one "coin"), then closed; over a finishing activity it fails to show (code 3).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        AdServer.request(adUnitId, () -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        }, code -> callback.onRewardedAdFailedToLoad(new LoadAdError(code, "Invalid request")));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        loaded = false;
        if (activity.isFinishing()) {
            AdServer.post(() -> callback.onRewardedAdFailedToShow(new AdError(3, "App not in foreground")));
            return;
        }
        final RewardItem coin = new RewardItem() {
            public String getType() {
                return "coin";
            }

            public int getAmount() {
                return 1;
            }
        };
        AdServer.post(callback::onRewardedAdOpened, () -> callback.onUserEarnedReward(coin), callback::onRewardedAdClosed);
    }
}
