/*
 * Static holders for a user id, an Activity, a FirebaseAnalytics instance and an initialized flag,
 * all starting null or false.
 */
package sdk.track.analytics;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {
    //Firebase 分析追踪
    public static String userId = null;
    public static Activity currentActivity = null;
    public static FirebaseAnalytics analytics = null;
    public static boolean initialized = false;
}
