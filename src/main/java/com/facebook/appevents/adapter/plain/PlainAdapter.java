/*
 * Reports continue on load and closed on show without displaying any ad.
 */
package com.facebook.appevents.adapter.plain;

import com.facebook.appevents.ads.platform.AdProvider;

public class PlainAdapter extends AdProvider {

    @Override
    public void load() {
        notifyAdContinue();
    }

    @Override
    public void show() {
        notifyAdClosed();
    }
}
