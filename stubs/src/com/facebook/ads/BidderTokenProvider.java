// Stand-in for the Audience Network SDK (ad service): the bidder token that identifies this app's ad requests
// to a bidder; one per process here.
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public class BidderTokenProvider {
    private static final String TOKEN = UUID.randomUUID().toString();

    public static String getBidderToken(Context context) {
        return TOKEN;
    }
}
