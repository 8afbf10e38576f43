/*
 * Runs one bid round trip on whatever thread executes it. It stamps a fresh request id, builds a
 * JSON payload from the config, posts it to the configured or default URL and turns the reply into
 * a BidResponse. The response is linked to a BidContext that holds the same config and client.
 * Exactly one of the callback's two methods is then called.
 */
package ads.bidding.facebook;

import android.util.Base64;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import ads.bidding.callback.BidCallback;
import ads.bidding.facebook.BidRequest.BidRequestConfig;
import ads.bidding.init.AudienceInitializer;
import ads.bidding.network.http.HttpResponse;
import ads.bidding.network.status.ErrorCodeMapper;
import common.ads.util.internal.AdsUtils;

public class BidTask implements Runnable {
    public final BidCallback callback;
    public final BidRequest request;

    public BidTask(BidRequest bidRequest, BidCallback bidCallback) {
        this.request = bidRequest;
        this.callback = bidCallback;
    }

    public void run() {
        BidResponse bidResponse;
        BidRequestConfig config = this.request.config;
        // A UUID has 32 hex digits once the dashes are removed, so the id is the first 20 of them.
        // Because it is written back into the shared config, each run overwrites the previous id.
        config.requestId = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 20);
        long currentTimeMillis = System.currentTimeMillis();
        String url = config.url;
        // A null URL in the config falls back to the client's default URL.
        if (url == null) {
            url = this.request.client.defaultUrl;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("id", config.requestId);
            payload.put("imp", BidPayloadBuilder.buildImpression(config));
            payload.put("app", new JSONObject().put("publisher", new JSONObject().put("id", config.publisherId)));
            AdvertisingIdClient.Info info = AdsUtils.getAdvertisingIdInfo(AudienceInitializer.appContext);
            // lmt is 1 only when ad-id info was obtained and limited ad tracking is on; a null
            // info gives 0.
            payload.put("device", new JSONObject().put("lmt", info != null && info.isLimitAdTrackingEnabled() ? 1 : 0));
            payload.put("regs", new JSONObject().put("coppa", 0));
            payload.put("at", config.priceType.value);
            payload.put("tmax", 1000);
            payload.put("test", config.testMode ? 1 : 0);
            String platformId = config.platformId;
            // Guards against a caller having cleared platformId, falling back to the publisher id.
            if (platformId == null) {
                platformId = config.publisherId;
            }
            JSONObject ext = new JSONObject().put("platformid", platformId).put("bidding_kit_version", "0.5.1").put("bidding_kit_source", config.standalone ? "standalone" : "auction").put("limited_data_use", 0);
            // The request id is the reversed Base64 form of "V1_<publisherId>_<timestamp>"
            StringBuilder sb = new StringBuilder();
            sb.append("V1_");
            sb.append(config.publisherId);
            sb.append("_");
            sb.append(currentTimeMillis);
            // The Base64 is single-line and unpadded before reversal. The same currentTimeMillis
            // goes into both id and timestamp.
            payload.put("ext", ext.putOpt("id", new StringBuilder(Base64.encodeToString(sb.toString().getBytes(), Base64.NO_PADDING | Base64.NO_WRAP)).reverse().toString()).putOpt("timestamp", currentTimeMillis));
            payload.put("user", new JSONObject().put("buyeruid", config.buyerUid));
        } catch (JSONException e) {
            AdsUtils.logError("FacebookBidderPayloadBuilder", "Creating Facebook Bidder Payload failed", e);
        }
        HttpResponse httpResponse = AdsUtils.post(url, 1000, payload.toString());
        if (httpResponse != null) {
            String body = null;
            if (httpResponse.body != null) {
                body = new String(httpResponse.body);
            }
            // A null or empty body means no bid; the status code maps to a message through its
            // ErrorCodeMapper ordinal (0 gives an empty text, 1 to 3 give named errors, anything
            // else "Unknown error").
            if (body == null || body.isEmpty()) {
                Map<String, List<String>> headers = httpResponse.headers;
                int ordinal = ErrorCodeMapper.fromStatusCode(httpResponse.statusCode).ordinal();
                String message = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? "Unknown error" : "Server timeout" : "Invalid request" : "No bid" : "";
                if (headers != null) {
                    // A non-empty x-fb-an-errors header replaces that message with the list's
                    // toString form, such as "[e1, e2]".
                    if (headers.containsKey("x-fb-an-errors")) {
                        List<String> errors = headers.get("x-fb-an-errors");
                        if (!errors.isEmpty()) {
                            message = errors.toString();
                        }
                    }
                }
                AdsUtils.log("FacebookBidBuilder", message);
                bidResponse = null;
            } else {
                bidResponse = new BidResponse(httpResponse);
            }
        } else {
            bidResponse = null;
        }
        if (bidResponse != null) {
            // The context and the response point at each other, so code holding either one can
            // reach the request's config and client.
            BidContext bidContext = new BidContext(this.request.config, this.request.client);
            bidContext.bidResponse = bidResponse;
            bidResponse.bidContext = bidContext;
        }
        if (bidResponse == null) {
            this.callback.onError("Failed to get a bid");
        } else if (bidResponse.status != ErrorCodeMapper.SUCCESS) {
            StringBuilder message = new StringBuilder("Failed to get a bid with ");
            message.append(bidResponse.status);
            message.append(" http status code");
            this.callback.onError(message.toString());
        } else {
            this.callback.onBid(bidResponse);
        }
    }
}
