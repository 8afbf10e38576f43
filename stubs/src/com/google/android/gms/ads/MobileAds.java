// Stand-in for the Google Mobile Ads SDK (ad service): initialization keeps the app id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static volatile String applicationId;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
