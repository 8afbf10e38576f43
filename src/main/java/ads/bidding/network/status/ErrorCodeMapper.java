package ads.bidding.network.status;

/**
 * The outcome of a bid request by its HTTP status. BidTask maps messages by ordinal: keep the order.
 */
public enum ErrorCodeMapper {
    /**
     * Append new outcomes at the end. Inserting one shifts the ordinals, and with them BidTask's
     * messages.
     */
    SUCCESS, NO_BID, INVALID_REQUEST, TIMEOUT, UNKNOWN;

    public static ErrorCodeMapper fromStatusCode(int statusCode) {
        switch (statusCode) {
            case 200:
                return SUCCESS;
            case 204:
                return NO_BID;
            case 400:
                return INVALID_REQUEST;
            case 408:
                return TIMEOUT;
            // Every other code, including other 2xx codes, maps to UNKNOWN.
            default:
                return UNKNOWN;
        }
    }
}
