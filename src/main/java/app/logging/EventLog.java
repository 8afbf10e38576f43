package app.logging;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One bid outcome to report: the auction, an exception if one happened, and each bidder's data.
 */
public class EventLog {
    public final String id;
    public final String auctionId;
    public final String exception;
    public final Map<String, Object> bidderData;

    /**
     * bidderData is kept without a copy, so later changes to the map show up in the log.
     */
    public EventLog(String id, String auctionId, String exception, Map<String, Object> bidderData) {
        this.id = id;
        this.auctionId = auctionId;
        this.exception = exception;
        this.bidderData = bidderData;
    }

    /** A bidder's data as JSON can hold it: a map becomes a JSON object. */
    public Object getBidderValue(String key) {
        Object value = bidderData.get(key);
        // Only Map values are converted. JSONObject values, lists and plain values pass through
        // unchanged.
        return value instanceof Map ? new JSONObject((Map<?, ?>) value) : value;
    }

    /** Each bidder's data under its key, as getBidderValue gives it rather than the raw map value. */
    public JSONObject bidderJson() throws JSONException {
        JSONObject bidders = new JSONObject();
        for (String key : bidderData.keySet()) {
            bidders.put(key, getBidderValue(key));
        }
        return bidders;
    }

    /**
     * JSONObject.put drops a key whose value is null, so a null id or exception leaves that key
     * out.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("auction_id", auctionId).put("exception", exception)
                .put("bidder_data", bidderJson());
    }

    /**
     * Unparseable JSON gives an empty map rather than null.
     */
    static Map<String, Object> parseBidderData(String json) {
        Map<String, Object> data = new HashMap<>();
        try {
            JSONObject bidders = new JSONObject(json);
            for (Iterator<String> keys = bidders.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Nested objects stay JSONObject here; getBidderValue converts only Map values.
                data.put(key, bidders.get(key));
            }
        } catch (JSONException e) {
            // unreadable bidder data: none
        }
        return data;
    }
}
