/*
 * Declares the native game's entry points for ad events; the library that implements them must be
 * loaded before the first call, or Java throws UnsatisfiedLinkError.
 */
package com.facebook.appevents.a;

/**
 * The native game's ad callbacks: the game learns of each ad event through these.
 */
public class AdJniHelper {
    public static native void nativeOnPauseGameByAd(String placementId, String adUnitId);

    public static native void nativeOnAdStartLoading(String placementId);

    public static native void nativeOnAdLoaded(String placementId);

    public static native void onSdkAdContinue(String placementId);

    public static native void nativeOnVideoAdRewardGot(String placementId, String adUnitId);

    public static native void nativeOnAdShow(String placementId, String adUnitId);

    public static native void nativeOnAdClosed(String placementId, String adUnitId);

    public static native void nativeOnAdClicked(String placementId, String adUnitId);

    /**
     * noFill separates an empty answer from a failed load, and message carries the network's text.
     */
    public static native void nativeOnAdLoadError(String placementId, boolean noFill, String message);
}
