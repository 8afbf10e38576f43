/*
 * Turns a bid request's config into the OpenRTB impression list: one impression with the request
 * id and placement id, plus a format object picked by the ad type.
 */
package ads.bidding.facebook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.bidding.facebook.BidRequest.BidRequestConfig;

/**
 * Builds the OpenRTB "imp" array of a bid request: one impression for the placement, in the ad type's format.
 */
public class BidPayloadBuilder {

    public static JSONArray buildImpression(BidRequestConfig config) throws JSONException {
        JSONObject impression = new JSONObject().put("id", config.requestId).put("tagid", config.placementId);
        // Every ad type adds one format object; the interstitial reuses a zero-size banner flagged
        // instl 1, and rewarded video is marked through video.ext.
        switch (config.adType) {
            case BANNER:
                impression.put("banner", new JSONObject().put("w", -1).put("h", 50));
                break;
            case INTERSTITIAL:
                impression.put("banner", new JSONObject().put("w", 0).put("h", 0)).put("instl", 1);
                break;
            case REWARDED_VIDEO:
                impression.put("video", new JSONObject().put("w", 0).put("h", 0)
                        .put("ext", new JSONObject().put("videotype", "rewarded")));
                break;
            case NATIVE:
                impression.put("native", new JSONObject().put("w", -1).put("h", -1));
                break;
        }
        // For a banner this gives [{id, tagid, banner:{w:-1,h:50}}].
        return new JSONArray().put(impression);
    }
}
