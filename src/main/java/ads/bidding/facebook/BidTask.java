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

/**
 * One blocking bid round trip, with a network post of up to 1000 ms. Run it off the main thread.
 */
public class BidTask implements Runnable {
    public final BidCallback callback;
    public final BidRequest request;

    public BidTask(BidRequest bidRequest, BidCallback bidCallback) {
        this.request = bidRequest;
        this.callback = bidCallback;
    }

    public void run() {
        BidResponse bidResponse;
        BidRequestConfig bidRequestConfig = this.request.config;
        // Each run gets a fresh id: a UUID's 32 hex digits with dashes removed, cut to the first
        // 20. This overwrites the id in the shared config.
        bidRequestConfig.requestId = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 20);
        BidRequest bidRequest = this.request;
        if (bidRequest != null) {
            long currentTimeMillis = System.currentTimeMillis();
            BidRequestConfig bidRequestConfig2 = bidRequest.config;
            String str = bidRequestConfig2.url;
            // An explicit url in the config takes precedence over the client's default.
            if (str == null) {
                str = bidRequest.client.defaultUrl;
            }
            if (bidRequestConfig2 != null) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("id", bidRequestConfig2.requestId);
                    jSONObject.put("imp", BidPayloadBuilder.buildImpression(bidRequestConfig2));
                    jSONObject.put("app", new JSONObject().put("publisher", new JSONObject().put("id", bidRequestConfig2.publisherId)));
                    JSONObject jSONObject2 = new JSONObject();
                    AdvertisingIdClient.Info info = AdsUtils.getAdvertisingIdInfo(AudienceInitializer.appContext);
                    // lmt is 1 only when ad id info exists and limit-ad-tracking is on. Missing
                    // info sends 0.
                    jSONObject.put("device", jSONObject2.put("lmt", (info != null ? info.isLimitAdTrackingEnabled() : false) ? 1 : 0));
                    jSONObject.put("regs", new JSONObject().put("coppa", 0));
                    jSONObject.put("at", bidRequestConfig2.priceType.value);
                    // tmax matches the 1000 ms timeout passed to the post below.
                    jSONObject.put("tmax", 1000);
                    jSONObject.put("test", bidRequestConfig2.testMode ? 1 : 0);
                    String str2 = bidRequestConfig2.platformId;
                    if (str2 == null) {
                        str2 = bidRequestConfig2.publisherId;
                    }
                    // bidding_kit_version matches the version passed to SdkInfo.setUp.
                    JSONObject put3 = new JSONObject().put("platformid", str2).put("bidding_kit_version", "0.5.1").put("bidding_kit_source", bidRequestConfig2.standalone ? "standalone" : "auction").put("limited_data_use", 0);
                    // The request id is the reversed Base64 form of "V1_<publisherId>_<timestamp>"
                    StringBuilder sb = new StringBuilder();
                    sb.append("V1_");
                    sb.append(bidRequestConfig2.publisherId);
                    sb.append("_");
                    sb.append(currentTimeMillis);
                    // Flag 3 is NO_PADDING | NO_WRAP, so the Base64 is single-line and unpadded
                    // before reversal. The same currentTimeMillis goes into both id and timestamp.
                    jSONObject.put("ext", put3.putOpt("id", new StringBuilder(Base64.encodeToString(sb.toString().getBytes(), 3)).reverse().toString()).putOpt("timestamp", Long.valueOf(currentTimeMillis)));
                    jSONObject.put("user", new JSONObject().put("buyeruid", bidRequestConfig2.buyerUid));
                } catch (JSONException e) {
                    AdsUtils.logError("FacebookBidderPayloadBuilder", "Creating Facebook Bidder Payload failed", e);
                }
                jSONObject.toString();
                HttpResponse httpResponse = AdsUtils.post(str, 1000, jSONObject.toString());
                if (httpResponse != null) {
                    Map map = httpResponse.headers;
                    if (map != null && map.containsKey("x-fb-an-request-id")) {
                        new StringBuilder("Request ID: ").append(httpResponse.headers.get("x-fb-an-request-id")).toString();
                    }
                    System.currentTimeMillis();
                    String str3 = null;
                    if (httpResponse.body != null) {
                        str3 = new String(httpResponse.body);
                    }
                    // A missing or empty body counts as no bid. The message comes from the status
                    // code.
                    if (str3 == null || str3.isEmpty()) {
                        int i = httpResponse.statusCode;
                        Map map2 = httpResponse.headers;
                        int ordinal = ErrorCodeMapper.fromStatusCode(i).ordinal();
                        // This maps by ordinal (0 gives empty, 1 "No bid", 2 "Invalid request", 3
                        // "Server timeout"), so reordering ErrorCodeMapper constants changes these
                        // messages.
                        String str4 = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? "Unknown error" : "Server timeout" : "Invalid request" : "No bid" : "";
                        if (map2 != null) {
                            // A non-empty server error header list replaces the derived message.
                            if (map2.containsKey("x-fb-an-errors")) {
                                List errors = (List) map2.get("x-fb-an-errors");
                                if (!errors.isEmpty()) {
                                    str4 = errors.toString();
                                }
                            }
                        }
                        AdsUtils.log("FacebookBidBuilder", str4);
                        bidResponse = null;
                    } else {
                        bidResponse = new BidResponse(httpResponse);
                    }
                } else {
                    bidResponse = null;
                }
                if (bidResponse != null) {
                    BidRequest bidRequest2 = this.request;
                    // Response and context reference each other, so either can reach the other.
                    BidContext bidContext = new BidContext(bidRequest2.config, bidRequest2.client);
                    bidContext.bidResponse = bidResponse;
                    bidResponse.bidContext = bidContext;
                }
                BidCallback bidCallback = this.callback;
                if (bidResponse == null) {
                    bidCallback.onError("Failed to get a bid");
                } else if (bidResponse.status != ErrorCodeMapper.SUCCESS) {
                    StringBuilder message = new StringBuilder("Failed to get a bid with ");
                    message.append(bidResponse.status);
                    message.append(" http status code");
                    bidCallback.onError(message.toString());
                } else {
                    bidCallback.onBid(bidResponse);
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }
}
