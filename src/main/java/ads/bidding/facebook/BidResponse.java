package ads.bidding.facebook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.bidding.network.http.HttpResponse;
import ads.bidding.network.status.ErrorCodeMapper;

/**
 * A bidder's answer: the status from the HTTP code, and the first bid's price and payload ("adm") from the
 * OpenRTB body (seatbid[0].bid[0]).
 */
public class BidResponse {
    public final ErrorCodeMapper status;
    public double price;
    public String payload;
    public BidContext bidContext;

    public BidResponse(HttpResponse httpResponse) {
        // The status comes from the HTTP code alone, even when the body holds a bid.
        status = ErrorCodeMapper.fromStatusCode(httpResponse.statusCode);
        try {
            JSONArray seats = new JSONObject(new String(httpResponse.body)).optJSONArray("seatbid");
            // Only the first seat is read. An empty seatbid array throws JSONException and leaves
            // price 0 and payload null.
            JSONArray bids = seats == null ? null : seats.getJSONObject(0).optJSONArray("bid");
            if (bids != null && bids.length() > 0) {
                JSONObject bid = bids.getJSONObject(0);
                // A bid without a price reads as 0.
                price = bid.optDouble("price", 0);
                // Null, not empty, when the bid has no adm.
                payload = bid.optString("adm", null);
            }
        } catch (JSONException e) {
            // not a bid body: no price, no payload
        }
    }
}
