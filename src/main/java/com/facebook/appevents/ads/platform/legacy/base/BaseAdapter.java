package com.facebook.appevents.ads.platform.legacy.base;

import com.facebook.appevents.adapter.plain.PlainAdapter;

/**
 * Ad type 110, a network with no SDK in this build: loading reports continue and showing reports closed.
 */
public class BaseAdapter extends PlainAdapter {
}
