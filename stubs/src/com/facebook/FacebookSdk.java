// Stand-in for the Facebook SDK core: keeps the application context, the app id from the manifest's
// com.facebook.sdk.ApplicationId meta-data, and one background executor.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static volatile Context applicationContext;
    private static volatile String applicationId;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        try {
            Bundle metaData = applicationContext.getPackageManager().getApplicationInfo(
                    applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            applicationId = metaData == null ? null : metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    /**
     * Before sdkInitialize this returns null, whereas the Facebook SDK throws because it checks
     * that it was initialized.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
