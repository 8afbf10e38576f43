package com.facebook.appevents.ads.platform.bidding;

import com.facebook.appevents.ads.platform.AdProviderFactory;

/**
 * Platform 2, a network with no SDK in this build: like the other no-op factories, it only keeps the activity and key.
 */
public class LegacyInitAdapter extends AdProviderFactory {
}
