/*
 * Shows an AdMob banner inside a full-screen overlay added over the activity's content. configure
 * builds the views, attaches the listener and leaves the overlay hidden. After that, load sends a
 * request, displayAd makes the overlay visible, hide makes it gone again, and destroy detaches and
 * destroys the AdView. AdView listener callbacks are turned into AdProvider notify calls, so the
 * game hears of loads, failures, closes and clicks on its GL thread. configure must run first,
 * since load, displayAd and hide use the views it creates.
 */
package com.facebook.appevents.ads.provider.admob;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.facebook.appevents.ads.AdTestDevices;
import com.facebook.appevents.adsize.AdConfig;
import com.facebook.appevents.ads.platform.AdProvider;

public class AdMobBannerProvider extends AdProvider {
    public AdView bannerView;
    public LinearLayout layout;

    @Override
    public void configure(Activity activity, String placementId, String adUnitId, int adapterType) {
        super.configure(activity, placementId, adUnitId, adapterType);
        // The outer layout fills the screen, so its bottom gravity places the strip at the
        // screen's lower edge.
        this.layout = new LinearLayout(activity);
        // Pins the inner strip to the screen bottom.
        this.layout.setGravity(Gravity.BOTTOM);
        LinearLayout strip = new LinearLayout(activity);
        // Centers the banner inside the strip.
        strip.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins on LinearLayout.LayoutParams are in pixels, so AdConfig.bottomMargin lifts the
        // strip that many pixels above the edge.
        layoutParams.setMargins(0, 0, 0, AdConfig.bottomMargin);
        // Strip height is fixed to standard BANNER height, regardless of AdConfig.admobBannerSize or bannerScale.
        layoutParams.height = AdSize.BANNER.getHeightInPixels(activity);
        strip.setLayoutParams(layoutParams);
        // Opaque black, shown behind the banner.
        strip.setBackgroundColor(Color.BLACK);
        this.layout.addView(strip);
        // addContentView layers the overlay above the existing content view instead of replacing
        // it.
        activity.addContentView(this.layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.bannerView = new AdView(activity);
        this.bannerView.setAdUnitId(adUnitId);
        this.bannerView.setAdSize(AdConfig.admobBannerSize);
        // Scaling changes only how the AdView draws, not its measured size, so the strip keeps its
        // fixed height.
        this.bannerView.setScaleX(AdConfig.bannerScale);
        this.bannerView.setScaleY(AdConfig.bannerScale);
        this.bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdMobBannerProvider.this.notifyAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A code of 3 is sent as no fill; for example, code 3 sends noFill true with
                // "error 3", and code 0 sends false with "error 0".
                AdMobBannerProvider.this.notifyLoadError(errorCode == 3, "error " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the app is reported as a click and also asks the game to pause.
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
                // Opening sends no event to the game, unlike the interstitial, which pauses here.
                super.onAdOpened();
            }
        });
        strip.addView(this.bannerView);
        // The overlay stays hidden after setup until displayAd.
        this.layout.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        this.layout.setVisibility(View.GONE);
    }

    @Override
    public void destroy() {
        if (this.bannerView != null) {
            // The parent is the strip from configure; the view is removed from it before the SDK
            // destroy, while the overlay itself stays in place.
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

    @Override
    public void load() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Each id in the shared list is added, so an empty list gives a plain request.
        for (String deviceId : AdTestDevices.testDeviceIds) {
            builder.addTestDevice(deviceId);
        }
        AdRequest request = builder.build();
        // Posted before loadAd, so the start event is queued ahead of any result this request
        // produces.
        notifyAdStartLoading();
        this.bannerView.loadAd(request);
    }

    @Override
    public void displayAd() {
        notifyAdShow();
        // notifyAdShow is sent even if no ad has loaded.
        this.layout.setVisibility(View.VISIBLE);
    }
}
