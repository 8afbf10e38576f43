package com.facebook.appevents.ads.platform.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import org.cocos2dx.lib.Cocos2dxNativeViewHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audience Network native ad (ad type 201). The game draws the ad from its texts (getNativeAdContent) and
 * shows the media view over it; AdUtils hands on the game's view events as onNativeAdShow,
 * onNativeAdClicked, onNativeAdClosed and onNativeAdChoiceClicked.
 */
public class FacebookNativeAdapter extends FacebookAdProvider implements NativeAdListener {
    public NativeAd nativeAd;

    @Override
    public void load() {
        // The old ad is destroyed before a new one replaces the field.
        destroy();
        notifyAdStartLoading();
        nativeAd = new NativeAd(activity, adUnitId);
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    /** The loaded ad's texts as JSON, "" when none is loaded. */
    @Override
    public String getNativeAdContent() {
        // The game must read "" as "no ad"; a failure to build the JSON gives "" too.
        if (nativeAd == null || !nativeAd.isAdLoaded()) {
            return "";
        }
        try {
            return new JSONObject().put("title", nativeAd.getAdHeadline()).put("body", nativeAd.getAdBodyText())
                    .put("action", nativeAd.getAdCallToAction()).put("advertiser", nativeAd.getAdvertiserName())
                    .toString();
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public void onNativeAdShow() {
        notifyAdShow();
        // The ad is set before the media view is shown, so the view draws the current ad.
        Cocos2dxNativeViewHelper.setNativeAd(nativeAd);
        Cocos2dxNativeViewHelper.showMediaView();
    }

    @Override
    public void onNativeAdClicked() {
        notifyAdClicked();
        notifyPauseGame();
    }

    @Override
    public void onNativeAdClosed() {
        // The view is hidden before the game hears closed.
        Cocos2dxNativeViewHelper.hideMediaView();
        notifyAdClosed();
    }

    @Override
    public void onNativeAdChoiceClicked() {
        // Hides the media view and pauses the game, but reports neither close nor click.
        Cocos2dxNativeViewHelper.hideMediaView();
        notifyPauseGame();
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
