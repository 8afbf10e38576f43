package com.facebook.appevents.ads.platform.activity;

import com.facebook.appevents.adapter.activity.ActivityTrackingAdapter;

/**
 * Ad type 103, a network with no SDK in this build: loading reports continue and showing reports closed.
 */
public class ActivityAttachAdapter extends ActivityTrackingAdapter {
}
