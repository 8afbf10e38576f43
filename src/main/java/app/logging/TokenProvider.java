package app.logging;

import org.json.JSONException;
import org.json.JSONObject;

import ads.bidding.logging.SdkInfo;

/**
 * The identifying tokens sent with each telemetry upload, from what SdkInfo kept.
 */
public class TokenProvider {
    /**
     * Fields that SdkInfo.setUp has not yet set are null, and put drops those keys.
     */
    public static JSONObject getTokens() throws JSONException {
        return new JSONObject()
                .put("bundle", SdkInfo.packageName)
                .put("advertiser_id", SdkInfo.advertisingId)
                .put("sdk_version", SdkInfo.sdkVersion);
    }
}
