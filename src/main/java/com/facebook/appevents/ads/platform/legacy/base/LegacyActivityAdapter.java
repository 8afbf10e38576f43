package com.facebook.appevents.ads.platform.legacy.base;

import com.facebook.appevents.ads.platform.AdProviderFactory;

/**
 * Platform 10, a network with no SDK in this build: like the other no-op factories, it only keeps the activity and key.
 */
public class LegacyActivityAdapter extends AdProviderFactory {
}
