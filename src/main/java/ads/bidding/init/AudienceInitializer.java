/*
 * Sets up process-wide state once: it stores the application context and settings string that bid
 * requests read. The remaining work runs on a background executor: fetching the advertising id,
 * recording SDK info, configuring and scheduling the event uploader, starting telemetry and
 * installing a crash handler. The methods are synchronized, so concurrent first calls cannot both
 * initialize.
 */
package ads.bidding.init;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.logging.CrashHandler;
import app.logging.EventUploader;
import app.logging.LogSwitch;
import ads.bidding.logging.SdkInfo;
import app.logging.SdkSettings;
import app.logging.SdkTelemetry;
import ads.bidding.threading.ThreadPools;
import common.ads.util.internal.AdsUtils;

public class AudienceInitializer {
    public static volatile Context appContext;
    /**
     * Read and written only inside synchronized methods, which is what makes it safe without
     * volatile.
     */
    public static boolean initialized = false;
    public static volatile String settings;

    public static synchronized void initialize(Context context) {
        // Initializes with an empty settings string.
        initialize(context, "");
    }

    public static synchronized void initialize(final Context context, final String config) {
        // Later calls return without effect, even when they pass a different config.
        if (!initialized) {
            if (context != null) {
                appContext = context.getApplicationContext();
                // The flag is set before the background work runs, so a failure there does not
                // allow a retry.
                initialized = true;
                settings = config;
                ThreadPools.backgroundExecutor.execute(new Runnable() {
                    public void run() {
                        String advertisingId;
                        // Uses the context that was passed in rather than the stored application
                        // context.
                        AdvertisingIdClient.Info info = AdsUtils.getAdvertisingIdInfo(context);
                        if (info != null) {
                            advertisingId = info.getId();
                        } else {
                            advertisingId = "";
                        }
                        try {
                            SdkInfo.setUp(context, advertisingId, "0.5.1");
                            SdkSettings sdkSettings = new SdkSettings(config);
                            EventUploader eventUploader = EventUploader.getInstance();
                            eventUploader.config = sdkSettings;
                            eventUploader.retryDelay = sdkSettings.retryDelay;
                            // The first upload is scheduled one retryDelay after setup, using the
                            // delay parsed from the settings.
                            eventUploader.mainHandler.postDelayed(eventUploader.scheduleRunnable, eventUploader.retryDelay);
                            SdkTelemetry.start(context);
                            // The previous default handler is handed to the new one, so the two
                            // are chained.
                            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
                        } catch (Exception e) {
                            // Any failure is logged and swallowed, leaving the steps after it
                            // unrun.
                            AdsUtils.logError("Logging", "Failed to initialize", e);
                        }
                    }
                });
            } else {
                // A null context throws and leaves initialized false, so a later call with a valid
                // context can still succeed.
                throw new IllegalArgumentException("Missing Context");
            }
        }
    }

    public static synchronized void setDebugLogging(boolean enabled) {
        LogSwitch.setEnabled(enabled);
    }
}
