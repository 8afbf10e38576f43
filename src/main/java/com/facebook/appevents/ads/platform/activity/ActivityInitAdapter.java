package com.facebook.appevents.ads.platform.activity;

import com.facebook.appevents.ads.platform.AdProviderFactory;

/**
 * Platform 3, a network with no SDK in this build: like the other no-op factories, it only keeps the activity and key.
 */
public class ActivityInitAdapter extends AdProviderFactory {
}
