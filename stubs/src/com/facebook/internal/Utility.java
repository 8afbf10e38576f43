// Stand-in for the Facebook SDK's debug logging helper.
package com.facebook.internal;

import android.util.Log;

public final class Utility {
    public static void logd(String tag, Exception e) {
        // Logs every time, but the SDK logs only with debug on.
        Log.d(tag, e.getClass().getSimpleName() + ": " + e.getMessage());
    }
}
