/*
 * Holds static helpers for the bidding kit: reading the advertising id, logging that stays silent
 * unless LogSwitch is enabled, turning a stack trace into text, and posting a JSON body over
 * HttpURLConnection. post collects the status, the lower-cased headers and the body bytes into an
 * HttpResponse, reading the body with readAll. Any exception is logged through logError and
 * returned as null instead of being thrown.
 */
package common.ads.util.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ads.bidding.network.http.HttpResponse;
import app.logging.LogSwitch;

/**
 * Helpers of the bidding kit: advertising id, debug logging (on while LogSwitch is), JSON posts.
 */
public class AdsUtils {

    /** The advertising id info, or null when it can't be had. */
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        // Any exception from the lookup is logged and turned into null, so callers only need to
        // check for null.
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            logError("AdsUtils", "No advertising id", e);
            return null;
        }
    }

    public static void log(String tag, String message) {
        if (LogSwitch.isEnabled()) {
            Log.d(tag, message);
        }
    }

    public static void logError(String tag, String message, Throwable e) {
        if (LogSwitch.isEnabled()) {
            Log.e(tag, message, e);
        }
    }

    public static String getStackTrace(Throwable throwable) {
        StringWriter out = new StringWriter();
        // printStackTrace writes the throwable and its causes into the StringWriter, and that
        // buffer becomes the returned text.
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    /** Posts body as JSON; null when the request fails. Header names are given in lower case. */
    public static HttpResponse post(String url, int timeoutMs, String body) {
        // Declared outside the try so that finally can disconnect it even when a later step
        // throws.
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            // Closing the output stream ends the request body before getResponseCode waits for the
            // reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // HttpURLConnection throws from getInputStream on status 400 and above, so those
            // bodies are read from getErrorStream instead, which can be null when the server sent
            // no body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            Map<String, List<String>> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The status line is listed under a null key and is skipped. Other names are
                // lower-cased with Locale.ROOT, so a lookup works whatever casing the server used
                // and whatever the device's locale is.
                if (header.getKey() != null) {
                    headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue());
                }
            }
            // An empty array stands for a missing body, so HttpResponse never receives a null body
            // from here.
            byte[] answer = new byte[0];
            if (in != null) {
                try (InputStream input = in) {
                    answer = readAll(input);
                }
            }
            return new HttpResponse(status, answer, headers);
        } catch (Exception e) {
            logError("AdsUtils", "Post to " + url + " failed", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Everything left in the stream; the caller closes it. */
    public static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream and blocks until at least one byte arrives, so the loop
        // runs to the end. For example, 10000 bytes may come as chunks of 4096, 4096 and 1808.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
