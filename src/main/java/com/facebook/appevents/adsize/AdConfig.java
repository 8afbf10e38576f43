/*
 * Holds mutable static banner settings shared across the app: the AdMob and Facebook banner sizes,
 * a scale factor, a mode and a bottom margin.
 */
package com.facebook.appevents.adsize;

import com.google.android.gms.ads.AdSize;

public class AdConfig {

    public static AdSize admobBannerSize = AdSize.BANNER;
    public static com.facebook.ads.AdSize facebookBannerSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;

    public static float bannerScale = 1f;

    public static int bannerMode = 0;

    public static int bottomMargin = 0;
}
