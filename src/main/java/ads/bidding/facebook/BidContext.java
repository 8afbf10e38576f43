package ads.bidding.facebook;

import ads.bidding.facebook.BidRequest.BidRequestConfig;

/**
 * The request a bid answered, tied to that answer.
 */
public class BidContext {
    public final BidRequestConfig config;
    public final BidNetworkClient client;
    /**
     * Null until an answer is attached; unlike the final fields, it can be set after construction.
     */
    public BidResponse bidResponse;

    public BidContext(BidRequestConfig config, BidNetworkClient client) {
        this.config = config;
        this.client = client;
    }
}
