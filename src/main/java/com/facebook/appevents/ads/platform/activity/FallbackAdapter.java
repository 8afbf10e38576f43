package com.facebook.appevents.ads.platform.activity;

import com.facebook.appevents.adapter.plain.PlainFallbackAdapter;

/**
 * Ad type 306 (platform 3), a network with no SDK in this build: loading reports continue and showing reports closed.
 */
public class FallbackAdapter extends PlainFallbackAdapter {
}
