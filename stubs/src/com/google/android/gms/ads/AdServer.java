// Part of the Google Mobile Ads SDK stand-in (ad service): there is no server; a request for an ad unit is
// answered on the main looper, filled when the unit id is given and failed with code 1 (invalid request)
// when it is empty.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class AdServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdServer() {
    }

    public static void request(String adUnitId, Runnable onLoaded, final java.util.function.IntConsumer onFailed) {
        if (TextUtils.isEmpty(adUnitId)) {
            MAIN.post(() -> onFailed.accept(1));
        } else {
            MAIN.post(onLoaded);
        }
    }

    public static void post(Runnable... steps) {
        for (Runnable step : steps) {
            MAIN.post(step);
        }
    }
}
