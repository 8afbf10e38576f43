/*
 * Static holders for an AccessToken, objects of types h, a_2 and f_2, an Activity, two flags and a
 * five-slot permissions array whose slots start null.
 */
package sdk.track.facebook;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.appevents.h;
import com.facebook.share.c.a_2;

import d.b.f_2;

public class FacebookTracker {
    public static AccessToken accessToken = null;
    public static h appEvents;

    public static Activity activity;

    public static a_2 shareDialog = null;
    public static f_2 loginManager = null;
    public static String[] permissions = new String[5];
    public static boolean debug;
    public static boolean enabled;
}
