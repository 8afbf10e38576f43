package ads.bidding.logging;

import android.content.Context;

/**
 * What the telemetry reports about this app and SDK, kept at initialization.
 */
public class SdkInfo {
    public static volatile String packageName;
    public static volatile String advertisingId;
    public static volatile String sdkVersion;

    /**
     * Each call overwrites all three fields. Volatile lets other threads see the latest values.
     */
    public static void setUp(Context context, String advertisingId, String version) {
        SdkInfo.packageName = context.getPackageName();
        SdkInfo.advertisingId = advertisingId;
        SdkInfo.sdkVersion = version;
    }
}
