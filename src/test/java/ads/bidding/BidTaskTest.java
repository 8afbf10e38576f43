/*
 * Drives BidTask against a local HTTP server. run works synchronously: it posts a JSON bid request
 * built from the BidRequestConfig, then hands the callback either a parsed BidResponse or an error
 * message. `outcomes` records each result in the order it arrived. The tests cover the request
 * fields, the fallback to the bidder_url in the settings, HTTP error answers and an unreachable
 * server.
 */
package ads.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowLog;

import ads.bidding.callback.BidCallback;
import ads.bidding.facebook.BidRequest;
import ads.bidding.facebook.BidRequest.BidRequestConfig;
import ads.bidding.facebook.BidResponse;
import ads.bidding.facebook.BidTask;
import ads.bidding.init.AudienceInitializer;
import ads.bidding.model.AdType;
import app.logging.LogSwitch;
import testsupport.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class BidTaskTest {
    /**
     * Holds BidResponse objects and error strings side by side, so `outcomes.get(n)` is the nth
     * callback of any kind.
     */
    private final List<Object> outcomes = new ArrayList<>();
    private final BidCallback callback = new BidCallback() {
        @Override
        public void onBid(BidResponse bidResponse) {
            outcomes.add(bidResponse);
        }

        @Override
        public void onError(String errorMessage) {
            outcomes.add(errorMessage);
        }
    };

    /**
     * A null url leaves the config without an address, so the request has to take one from
     * AudienceInitializer.settings.
     */
    private BidRequestConfig config(String url) {
        BidRequestConfig config = new BidRequestConfig("pub", "pub_place", AdType.REWARDED_VIDEO, "token");
        config.url = url;
        return config;
    }

    @Test
    public void aBidIsPostedAsOpenRtbAndParsed() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer(200, "{\"seatbid\":[{\"bid\":[{\"price\":2.5,\"adm\":\"payload\"}]}]}");
            new BidTask(new BidRequest(config(server.url()), null), callback).run();

            // `server.requests` holds the request bodies in arrival order. The assertions below
            // read the OpenRTB-style fields that the config and the token filled in.
            JSONObject sent = new JSONObject(server.requests.get(0));
            assertEquals("pub_place", sent.getJSONArray("imp").getJSONObject(0).getString("tagid"));
            assertEquals("pub", sent.getJSONObject("app").getJSONObject("publisher").getString("id"));
            assertEquals(0, sent.getJSONObject("device").getInt("lmt"));
            assertEquals(1, sent.getInt("at"));
            assertEquals(1000, sent.getInt("tmax"));
            assertEquals("token", sent.getJSONObject("user").getString("buyeruid"));
            assertEquals("auction", sent.getJSONObject("ext").getString("bidding_kit_source"));
            BidResponse bid = (BidResponse) outcomes.get(0);
            assertEquals(2.5, bid.price, 0);
            assertEquals("payload", bid.payload);
            // The response points back to itself through its bid context.
            assertEquals(bid, bid.bidContext.bidResponse);
        }
    }

    @Test
    public void theSettingsUrlServesWhenTheConfigHasNone() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // The settings are static, so they are cleared again right after the run. The single
            // request that reaches the server proves the settings URL was used, even though its
            // default answer is not a bid.
            AudienceInitializer.settings = "{\"bidder_url\":\"" + server.url() + "\"}";
            new BidTask(new BidRequest(config(null), null), callback).run();
            AudienceInitializer.settings = null;
            assertEquals(1, server.requests.size());
            assertEquals("Failed to get a bid", outcomes.get(0));
        }
    }

    @Test
    public void anEmptyOrFailedAnswerIsAnError() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer(400, "{}");
            new BidTask(new BidRequest(config(server.url()), null), callback).run();
            // A 400 answer with a body gives the status-specific message. The 204 answer and the
            // 400 answer without a body below both give only the generic one.
            assertEquals("Failed to get a bid with INVALID_REQUEST http status code", outcomes.get(0));
            // Logging is switched on only for these two runs. That is how the empty 204 answer
            // logs "No bid" and the X-FB-AN-Errors header value is logged in brackets, both under
            // the tag FacebookBidBuilder.
            LogSwitch.setEnabled(true);
            server.answer(204, "");
            new BidTask(new BidRequest(config(server.url()), null), callback).run();
            server.answer(400, "", "X-FB-AN-Errors", "bad placement");
            new BidTask(new BidRequest(config(server.url()), null), callback).run();
            LogSwitch.setEnabled(false);
            assertEquals("Failed to get a bid", outcomes.get(1));
            assertEquals("Failed to get a bid", outcomes.get(2));
            List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FacebookBidBuilder");
            assertEquals("No bid", logged.get(0).msg);
            assertEquals("[bad placement]", logged.get(1).msg);
        }
    }

    @Test
    public void noServerIsAnError() {
        AudienceInitializer.settings = "{}";
        // No server answers on this loopback port, and the connection failure arrives as the
        // generic error instead of an exception.
        new BidTask(new BidRequest(config("http://127.0.0.1:1/"), null), callback).run();
        assertEquals("Failed to get a bid", outcomes.get(0));
        // When the config has no url and the settings name no bidder_url, the client has no
        // default URL.
        assertNull(new BidRequest(config(null), null).client.defaultUrl);
    }
}
