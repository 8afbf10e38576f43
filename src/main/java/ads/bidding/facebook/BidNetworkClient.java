package ads.bidding.facebook;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bidder endpoint: defaultUrl is the settings JSON's "bidder_url", null when the settings have none.
 */
public class BidNetworkClient {
    public final String defaultUrl;

    public BidNetworkClient(String settings) {
        String url = null;
        // A null settings string lands in the catch too, so defaultUrl stays null.
        try {
            // The null fallback makes an absent key give null, not an empty string.
            url = new JSONObject(settings).optString("bidder_url", null);
        } catch (JSONException | NullPointerException e) {
            // no settings: no default url
        }
        this.defaultUrl = url;
    }
}
