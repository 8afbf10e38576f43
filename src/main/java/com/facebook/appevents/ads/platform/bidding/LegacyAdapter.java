package com.facebook.appevents.ads.platform.bidding;

import com.facebook.appevents.adapter.plain.PlainAdapter;

/**
 * Ad type 102, a network with no SDK in this build: loading reports continue and showing reports closed.
 */
public class LegacyAdapter extends PlainAdapter {
}
