/*
 * Bid outcomes, each paired with a fixed integer exposed through the public code field.
 */
package ads.bidding.callback;

public enum BidResultCode {
    WIN(0), TIMEOUT(2), NO_BID(9), OUTBID(102), DID_NOT_PARTICIPATE(2003);

    public final int code;

    BidResultCode(int code) {
        this.code = code;
    }
}
