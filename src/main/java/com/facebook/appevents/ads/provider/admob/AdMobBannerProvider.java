package com.facebook.appevents.ads.provider.admob;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.facebook.appevents.ads.AdTestDevices;
import com.facebook.appevents.adsize.AdConfig;
import com.facebook.appevents.ads.platform.AdProvider;

/**
 * Banner sits in a full-screen overlay added to the activity, anchored at the bottom and hidden
 * until displayAd.
 */
public class AdMobBannerProvider extends AdProvider {
    public AdView bannerView;
    public LinearLayout layout;

    @Override
    public void configure(Activity activity, String placementId, String adUnitId, int i) {
        super.configure(activity, placementId, adUnitId, i);
        this.layout = new LinearLayout(activity);
        // 80 is Gravity.BOTTOM, pinning the inner strip to the screen bottom.
        this.layout.setGravity(80);
        LinearLayout linearLayout = new LinearLayout(activity);
        // 81 is BOTTOM|CENTER_HORIZONTAL, centering the banner inside the strip.
        linearLayout.setGravity(81);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, AdConfig.bottomMargin);
        // Strip height is fixed to standard BANNER height, regardless of AdConfig.admobBannerSize or bannerScale.
        layoutParams.height = (int) ((float) AdSize.BANNER.getHeightInPixels(activity));
        linearLayout.setLayoutParams(layoutParams);
        // -16777216 is opaque black (0xFF000000), shown behind the banner.
        linearLayout.setBackgroundColor(-16777216);
        this.layout.addView(linearLayout);
        activity.addContentView(this.layout, new ViewGroup.LayoutParams(-1, -1));
        this.bannerView = new AdView(activity);
        this.bannerView.setAdUnitId(adUnitId);
        this.bannerView.setAdSize(AdConfig.admobBannerSize);
        this.bannerView.setScaleX(AdConfig.bannerScale);
        this.bannerView.setScaleY(AdConfig.bannerScale);
        this.bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdMobBannerProvider.this.notifyAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Code 3 is treated as no fill, letting native code tell an empty inventory from
                // other failures.
                AdMobBannerProvider.this.notifyLoadError(i == 3, "error " + i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the app counts as a click and also pauses the game.
                AdMobBannerProvider.this.notifyAdClicked();
                AdMobBannerProvider.this.notifyPauseGame();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdMobBannerProvider.this.notifyAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        linearLayout.addView(this.bannerView);
        // 8 is View.GONE; the overlay stays hidden after setup until displayAd.
        this.layout.setVisibility(8);
    }

    @Override
    public void hide() {
        this.layout.setVisibility(8);
    }

    @Override
    public void destroy() {
        if (this.bannerView != null) {
            // Detaching before destroy keeps a destroyed AdView out of the layout; the overlay
            // itself stays attached.
            ViewGroup viewGroup = (ViewGroup) this.bannerView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(this.bannerView);
            }
            this.bannerView.destroy();
        }
    }

    @Override
    public void pause() {
        if (this.bannerView != null) {
            this.bannerView.pause();
        }
    }

    @Override
    public void resume() {
        if (this.bannerView != null) {
            this.bannerView.resume();
        }
    }

    /**
     * Requires configure first; bannerView is null otherwise and loadAd would throw.
     */
    @Override
    public void load() {
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String str : AdTestDevices.testDeviceIds) {
            builder.addTestDevice(str);
        }
        AdRequest build = builder.build();
        notifyAdStartLoading();
        this.bannerView.loadAd(build);
    }

    @Override
    public void displayAd() {
        notifyAdShow();
        // 0 is View.VISIBLE; notifyAdShow is sent even if no ad has loaded.
        this.layout.setVisibility(0);
    }
}
