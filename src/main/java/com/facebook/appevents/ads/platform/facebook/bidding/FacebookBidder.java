package com.facebook.appevents.ads.platform.facebook.bidding;

import com.facebook.ads.BidderTokenProvider;

import java.util.HashMap;
import java.util.Map;

import com.facebook.appevents.ads.platform.AdProvider;

import ads.bidding.callback.BidCallback;
import ads.bidding.facebook.BidRequest;
import ads.bidding.facebook.BidRequest.BidRequestConfig;
import ads.bidding.facebook.BidResponse;
import ads.bidding.facebook.BidTask;
import ads.bidding.model.AdType;
import ads.bidding.threading.ThreadPools;
import app.logging.EventLog;
import app.logging.EventLogTask;

/**
 * The bid of one bidding ad: a query runs a BidTask in the background, a bid is kept until the game
 * settles it (a win loads the ad from the bid's payload), and every outcome is stored as an event log.
 */
public class FacebookBidder {
    /** Loads the ad that a won bid carries. */
    public interface Loader {
        void loadAd(String bidPayload);
    }

    public final AdProvider provider;
    private final AdType adType;
    private final Loader loader;
    /** The bid kept for the game to settle, null when there is none. Touched on the UI thread only. */
    public BidResponse bid;

    public FacebookBidder(AdProvider provider, AdType adType, Loader loader) {
        this.provider = provider;
        this.adType = adType;
        this.loader = loader;
    }

    /** The placement id is "publisher_placement"; the bidder knows this app by its bidder token. */
    public void queryPrice() {
        // Drops any earlier unsettled bid, so a win cannot load a stale payload.
        bid = null;
        provider.notifyAdStartLoading();
        String placementId = provider.adUnitId;
        // The publisher is the text before the first underscore: "123_456" gives "123". With no
        // underscore, the whole id is used.
        final BidRequestConfig config = new BidRequestConfig(placementId.split("_")[0], placementId, adType,
                BidderTokenProvider.getBidderToken(provider.activity));
        // Each query answers through its own callback, so its outcome is stored with its own config.
        ThreadPools.backgroundExecutor.execute(new BidTask(new BidRequest(config, null), new BidCallback() {
            @Override
            public void onBid(final BidResponse bidResponse) {
                // Recorded on the background thread, before the UI thread sees the bid.
                record(config, bidResponse.price, null);
                provider.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Assigned on the UI thread, the only thread that touches bid.
                        bid = bidResponse;
                    }
                });
            }

            @Override
            public void onError(final String errorMessage) {
                record(config, 0, errorMessage);
                provider.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Every query error reaches the game as no fill.
                        provider.notifyLoadError(true, errorMessage);
                    }
                });
            }
        }));
    }

    public void notifyWin() {
        // The bid is cleared before loading, so a second win without a new query reports an error.
        String payload = bid == null ? null : bid.payload;
        bid = null;
        if (payload == null) {
            // noFill is false here: a win with no payload counts as a failure, not an empty
            // auction.
            provider.notifyLoadError(false, "no bid to load");
        } else {
            loader.loadAd(payload);
        }
    }

    public void notifyLoss() {
        // A loss only drops the bid; nothing is reported or recorded.
        bid = null;
    }

    private void record(BidRequestConfig config, double price, String exception) {
        Map<String, Object> bidder = new HashMap<>();
        bidder.put("placement_id", config.placementId);
        bidder.put("ad_type", adType.name());
        // Errors record a price of 0.
        bidder.put("price", price);
        Map<String, Object> bidderData = new HashMap<>();
        // Nested under "facebook"; EventLog turns this map into a JSON object.
        bidderData.put("facebook", bidder);
        // The id is null, so it is left out of the JSON; the auction id is the request id.
        EventLog log = new EventLog(null, config.requestId, exception, bidderData);
        new EventLogTask(log).execute(new EventLog[] {log});
    }
}
