/*
 * Shows an Audience Network banner in a bottom-centered layout laid over the whole activity.
 * configure must run first, since the other methods use the views it makes; load fetches while the
 * layout stays hidden, and displayAd and hide only switch its visibility.
 */
package com.facebook.appevents.ads.platform.facebook;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;

import com.facebook.appevents.adsize.AdConfig;

/**
 * Audience Network banner (ad type 401): like the AdMob banner, a bottom strip in a full-screen overlay,
 * hidden until displayAd.
 */
public class FacebookBannerAdapter extends FacebookAdProvider {
    public AdView bannerView;
    public LinearLayout layout;

    @Override
    public void configure(Activity activity, String placementId, String adUnitId, int adapterType) {
        super.configure(activity, placementId, adUnitId, adapterType);
        layout = new LinearLayout(activity);
        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bannerView = new AdView(activity, adUnitId, AdConfig.facebookBannerSize);
        bannerView.setAdListener(this);
        // The height converts the size's dp height to pixels, e.g. 50 at density 3.0 gives 150;
        // the width fills the screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (AdConfig.facebookBannerSize.height * activity.getResources().getDisplayMetrics().density));
        params.setMargins(0, 0, 0, AdConfig.bottomMargin);
        layout.addView(bannerView, params);
        activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Hidden once added, so nothing shows before displayAd.
        layout.setVisibility(ViewGroup.GONE);
    }

    @Override
    public void load() {
        notifyAdStartLoading();
        bannerView.loadAd();
    }

    @Override
    public void displayAd() {
        notifyAdShow();
        layout.setVisibility(ViewGroup.VISIBLE);
    }

    @Override
    public void hide() {
        layout.setVisibility(ViewGroup.GONE);
    }

    @Override
    public void destroy() {
        // The view is taken out of the layout before it is destroyed; the empty layout stays
        // attached to the activity.
        layout.removeView(bannerView);
        bannerView.destroy();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Unlike the shared handler, a banner click also pauses the game.
        notifyAdClicked();
        notifyPauseGame();
    }
}
