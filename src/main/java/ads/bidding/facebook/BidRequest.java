/*
 * Holds one bid's settings together with the network client that will carry it; BidTask reads both
 * when it builds and sends the request.
 */
package ads.bidding.facebook;

import ads.bidding.init.AudienceInitializer;
import ads.bidding.model.AdType;
import ads.bidding.model.PriceType;

public class BidRequest {
    public final BidNetworkClient client;
    public final BidRequestConfig config;

    public static class BidRequestConfig {
        public AdType adType;
        public String buyerUid;
        public String platformId;
        public String placementId;
        public String publisherId;
        public PriceType priceType = PriceType.FIRST_PRICE;
        public String requestId;
        public boolean standalone;
        public boolean testMode;
        public String url;

        public BidRequestConfig(String publisherId, String placementId, AdType adType, String buyerUid) {
            this.publisherId = publisherId;
            this.placementId = placementId;
            this.adType = adType;
            this.buyerUid = buyerUid;
            // Until a caller sets a separate platform id, it starts out equal to the publisher id.
            this.platformId = publisherId;
        }
    }

    public BidRequest(BidRequestConfig bidRequestConfig, BidTask bidTask) {
        this.config = bidRequestConfig;
        // The client is built from AudienceInitializer.settings as they stand at construction
        // time, so a request made before initialize gets a null settings value.
        this.client = new BidNetworkClient(AudienceInitializer.settings);
    }
}
