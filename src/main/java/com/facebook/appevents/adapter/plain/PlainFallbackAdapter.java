/*
 * Answers load with continue and show with closed straight away, so no ad is ever displayed.
 */
package com.facebook.appevents.adapter.plain;

import com.facebook.appevents.ads.platform.AdProvider;

public class PlainFallbackAdapter extends AdProvider {

    @Override
    public void load() {
        notifyAdContinue();
    }

    @Override
    public void show() {
        notifyAdClosed();
    }
}
