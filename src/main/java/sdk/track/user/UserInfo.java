/*
 * Static store of uuid, channel, subChannel and googleId, read lazily from AppUtils preferences;
 * the setters write changes back and send "resetSendDay" through platform.SendMessage2Cpp. It also
 * holds the endpoint table and HTTP query that CountryDetector walks, and getCountry2 reads the
 * cached country or falls back to the locale.
 */
package sdk.track.user;

import a.a.a.platform;

import android.content.Context;

import sdk.base.util.AppUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 国家
 */
public class UserInfo {
    public static Context appContext;


    public static boolean ready = false;

    public static String uuid = "";
    public static String channel = "";
    public static String subChannel = "";
    public static String googleId = "";


    /**
     * Each row is a URL and the JSON field that holds the country code; CountryDetector skips a
     * row whose URL is empty.
     */
    public static String[][] countryEndpoints = {
            {"http://ip-api.com/json","countryCode"},
            {"http://ipinfo.io/json","country"}
    };

    public static void init() {

    }


    public static String getUuid() {
        // An empty string means not yet loaded, so the preference is read again on each call until
        // it yields a non-empty value.
        if (uuid.equals("")) {
            uuid = AppUtils.getStringPref("RandomUUID");
        }
        return uuid;
    }

    public static void setChannel(String value) {
        // Loads the stored channel first, so repeating the current value neither rewrites the
        // preference nor sends the reset message.
        channel = getChannel();
        if (!channel.equals(value)) {
            channel = value;
            AppUtils.setStringPref("ReturnChannel", value);
            // 重置同步日期
            platform.SendMessage2Cpp("resetSendDay", "");
        }
    }

    public static String getSubChannel() {
        if (subChannel.equals("")) {
            subChannel = AppUtils.getStringPref("ReturnSubChannel");
        }
        return subChannel;
    }

    public static void setGoogleId(String value) {
        // Compares only with the in-memory value, which starts empty and is not loaded from
        // preferences in this class, so the first non-empty value after start is written.
        if (!googleId.equals(value)) {
            googleId = value;
            AppUtils.setStringPref("return_googleId", value);

            // 重置同步日期
            platform.SendMessage2Cpp("resetSendDay", "");
        }
    }

    public static void requestSend() {
        platform.SendMessage2Cpp("handSendRequest", "");
    }

    public static String getCountry2() {
        String ret = "unknown";
        String returnCountry = AppUtils.getStringPref("returnCountry");
        // A missing or "unknown" cached country falls back to Locale.getDefault().getCountry(),
        // such as "US" for an en_US default.
        if (returnCountry.equals("") || returnCountry.equals("unknown")) {
            ret = Locale.getDefault().getCountry();
        } else {
            ret = returnCountry;
        }
        return ret;
    }

    public static String getChannel() {
        if (channel.equals("")) {
            channel = AppUtils.getStringPref("ReturnChannel");
        }
        return channel;
    }

    /**
     * Returns the field named by countryKey from the JSON response, or "unknown" on any failure.
     */
    public static String queryCountryCode(Context context, String url, String countryKey) {
        String res = "unknown";
        InputStream in = null;
        HttpURLConnection conn = null;
        try {

            try {
                URL connectURL = new URL(url);
                conn = (HttpURLConnection) connectURL.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.connect();
                in = conn.getInputStream();
            } catch (Exception e) {
                // A connection failure is only printed; in stays null, so reading or closing it
                // fails and the outer catch returns "unknown".
                e.printStackTrace();

            }

            String returnData = AppUtils.readStream(in);


            // If reading throws before this point, the disconnect below still releases the stream.
            in.close();
            JSONObject object = new JSONObject(returnData);
            // toString turns any JSON value into text, so a numeric field comes back in string
            // form; a missing key throws JSONException and yields "unknown".
            res = object.get(countryKey).toString();
        } catch (Exception e) {
            return "unknown";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return res;
    }

}
