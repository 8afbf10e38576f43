package app.logging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Telemetry settings from the settings JSON: "telemetry_url", and the delays in milliseconds
 * "success_delay", "failure_delay" and "retry_delay"; a key that is absent keeps its default.
 */
public class SdkSettings {
    public String url;
    public int successDelay = 60_000;
    public int failureDelay = 120_000;
    public int retryDelay = 30_000;

    /**
     * If the JSON cannot be parsed, all four defaults stand and url stays null.
     */
    public SdkSettings(String json) {
        try {
            JSONObject settings = new JSONObject(json);
            url = settings.optString("telemetry_url", null);
            // A value that is not numeric also falls back to the default. For scale, 60_000 ms is
            // one minute.
            successDelay = settings.optInt("success_delay", successDelay);
            failureDelay = settings.optInt("failure_delay", failureDelay);
            retryDelay = settings.optInt("retry_delay", retryDelay);
        } catch (JSONException | NullPointerException e) {
            // no settings: the defaults stand
        }
    }
}
