// Stand-in for the Facebook SDK's app-settings client: there is no settings server; it reads the settings
// JSON that an earlier fetch cached in the app's shared preferences "com.facebook.internal.APP_SETTINGS",
// under the app id ("aam_rules" and "restrictive_data_filter_params"). Null when none is cached.
package com.facebook.internal;

import android.content.Context;

import com.facebook.FacebookSdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchedAppSettingsManager {
    public static final String PREFERENCES = "com.facebook.internal.APP_SETTINGS";

    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        Context context = FacebookSdk.getApplicationContext();
        if (context == null || applicationId == null) {
            return null;
        }
        // forceRequery is ignored, but the SDK would fetch from the server instead.
        String cached = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(applicationId, null);
        if (cached == null) {
            return null;
        }
        try {
            JSONObject settings = new JSONObject(cached);
            return new FetchedAppSettings(settings.optString("aam_rules", null),
                    settings.optString("restrictive_data_filter_params", ""));
        } catch (JSONException e) {
            return null;
        }
    }
}
