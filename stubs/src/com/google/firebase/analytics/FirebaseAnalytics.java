// Stand-in for Firebase Analytics: no service; it keeps the user id and the logged events for a reader.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final AnalyticsRecorder a = new AnalyticsRecorder();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
