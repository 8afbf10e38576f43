// Stand-in for the Facebook SDK's attribution identifiers: whether the user limits ad tracking, as Play
// services' advertising id (its stand-in) says.
package com.facebook.internal;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AttributionIdentifiers {
    public final boolean limitTracking;

    private AttributionIdentifiers(boolean limitTracking) {
        this.limitTracking = limitTracking;
    }

    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return new AttributionIdentifiers(AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled());
    }
}
