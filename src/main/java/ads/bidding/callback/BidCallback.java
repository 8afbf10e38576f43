/*
 * Callback that receives either a parsed bid response or an error message from one bid attempt.
 */
package ads.bidding.callback;

import ads.bidding.facebook.BidResponse;

public interface BidCallback {

    void onBid(BidResponse bidResponse);

    void onError(String errorMessage);
}
