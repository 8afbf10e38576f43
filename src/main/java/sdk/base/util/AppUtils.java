/*
 * Gives the game static device and app helpers built on the inherited context, plus a string and
 * int store kept in the "Cocos2dxPrefsFiles" shared preferences. Every write uses commit, so the
 * value is stored when the setter returns and other readers of the same file see it at once.
 * Lookups that can fail, such as package info or the advertising id, return 0, false or "" instead
 * of throwing.
 */
package sdk.base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.context.AppContext;
import common.ads.util.internal.AdsUtils;

/**
 * Device and app helpers of the game, and its key-value store: the "Cocos2dxPrefsFiles" preferences that the
 * engine and platform's getters read too.
 */
public class AppUtils extends AppContext {
    public static boolean debug = false;

    /**
     * Fetched on each call, so context must be set before any store method runs, as AppActivity
     * does in onCreate.
     */
    private static android.content.SharedPreferences prefs() {
        return context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
    }

    /** The stored string, "" when there is none. */
    public static String getStringPref(String key) {
        return prefs().getString(key, "");
    }

    public static void setStringPref(String key, String value) {
        // commit blocks until the value is written and reports success as a boolean, which is
        // ignored here.
        prefs().edit().putString(key, value).commit();
    }

    public static void setIntPref(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static String readStream(InputStream in) throws IOException {
        // readAll leaves the stream open, so the caller still closes it. The bytes are decoded as
        // UTF-8.
        return new String(AdsUtils.readAll(in), StandardCharsets.UTF_8);
    }

    /** The screen size in pixels as "width*height". */
    public static String getResolution(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // For example, a screen of 1080 by 2340 pixels gives "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Activity activity) {
        try {
            // Returns 0 when the package manager doesn't know the name.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline. A network that exists but isn't
        // connected also gives false.
        return info != null && info.isConnected();
    }

    /** The device's total memory in MB. */
    public static int getTotalMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // totalMem is in bytes, and dividing by 1024*1024 gives whole MB, rounded down. For
        // example, 3221225472 bytes gives 3072.
        return (int) (info.totalMem / (1024 * 1024));
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Only whether this call throws matters; the returned info is ignored.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openMarket(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK opens the store in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** The internal ads' store links open like any other store link. */
    public static void openInternalAdMarket(Activity activity, String url) {
        openMarket(activity, url);
    }

    /** The advertising id, "" when there is none. Blocks: call it off the UI thread. */
    public static String fetchDeviceId(Activity activity) {
        AdvertisingIdClient.Info info = AdsUtils.getAdvertisingIdInfo(activity);
        // A failed lookup and an info without an id both give "", the same value getStringPref
        // returns for an absent key.
        return info == null || info.getId() == null ? "" : info.getId();
    }
}
