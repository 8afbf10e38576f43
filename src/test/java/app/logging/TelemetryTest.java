/*
 * Covers three parts of the telemetry path. EventLogTask stores EventLogs through SdkTelemetry.
 * EventUploader's upload run sends stored events in batches of up to ten, deletes them only when
 * the answer is accepted, and chooses the next delay from the outcome. CrashHandler logs only
 * crashes that come from the bidding kit and passes every crash on to the earlier handler. Each
 * test reopens the store first.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ads.bidding.logging.SdkInfo;
import testsupport.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {

    @Before
    public void openStore() {
        // Clearing the helper makes start open the store afresh for this test.
        SdkTelemetry.dbHelper = null;
        SdkTelemetry.start(RuntimeEnvironment.getApplication());
    }

    private static void store(String auctionId, Map<String, Object> bidderData) throws Exception {
        EventLog log = new EventLog(null, auctionId, null, bidderData);
        EventLogTask task = new EventLogTask(log);
        task.execute(new EventLog[] {log});
        // execute runs the task in the background; get blocks until the event has been written, so
        // the reads that follow see it.
        task.get();
    }

    @Test
    public void anEventLogIsStoredWithItsBidderData() throws Exception {
        store(null, Collections.singletonMap("facebook", Collections.singletonMap("price", 1.5)));
        EventLog stored = SdkTelemetry.loadEvents(10).get(0);
        // A null auction id and exception are stored as empty strings. The nested bidder map comes
        // back as a JSONObject.
        assertEquals("", stored.auctionId);
        assertEquals("", stored.exception);
        assertEquals(1.5, ((JSONObject) stored.getBidderValue("facebook")).getDouble("price"), 0);
    }

    @Test
    public void uploadSendsTenEventsWithTokensDeletesThemOnlyOnA200AndReschedules() throws Exception {
        for (int i = 0; i < 12; i++) {
            store("auction" + i, Collections.emptyMap());
        }
        SdkInfo.packageName = "net.elrovia";
        EventUploader uploader = new EventUploader();
        try (LocalServer server = new LocalServer()) {
            uploader.config = new SdkSettings("{\"telemetry_url\":\"" + server.url()
                    + "\",\"success_delay\":11,\"failure_delay\":22}");
            // The server's default answer counts as a success. Ten of the twelve events are sent
            // and deleted, leaving 2, and the retry delay becomes success_delay (11).
            uploader.uploadRunnable.run();
            JSONObject sent = new JSONObject(server.requests.get(0));
            assertEquals(10, sent.getJSONArray("events").length());
            assertEquals("auction0", sent.getJSONArray("events").getJSONObject(0).getString("auction_id"));
            assertEquals("net.elrovia", sent.getJSONObject("tokens").getString("bundle"));
            assertEquals(11, uploader.retryDelay);
            assertEquals(2, SdkTelemetry.loadEvents(10).size());

            // A 500 answer deletes nothing and switches the retry delay to failure_delay (22).
            server.answer(500, "");
            uploader.uploadRunnable.run();
            assertEquals(22, uploader.retryDelay);
            assertEquals(2, SdkTelemetry.loadEvents(10).size());

            server.answer(200, "");
            uploader.uploadRunnable.run();
            // The retry sends exactly the same body as the failed attempt, made of the same two
            // remaining events.
            assertEquals(server.requests.get(1), server.requests.get(2));
            assertTrue(SdkTelemetry.loadEvents(10).isEmpty());
            // With the store empty no request is sent (the count stays 3), but the next upload is
            // still scheduled.
            uploader.uploadRunnable.run();
            assertEquals(3, server.requests.size());
            assertTrue(uploader.mainHandler.hasCallbacks(uploader.scheduleRunnable));
        }
    }

    @Test
    public void onlyBiddingKitCrashesAreLoggedAndAllReachThePreviousHandler() {
        List<Throwable> passedOn = new ArrayList<>();
        CrashHandler handler = new CrashHandler((thread, e) -> passedOn.add(e));
        LogSwitch.setEnabled(true);
        Exception kit = new Exception("kit");
        kit.setStackTrace(new StackTraceElement[] {
                new StackTraceElement("com.facebook.biddingkit.Bidder", "bid", "Bidder.java", 1)});
        // Only this exception has a frame from com.facebook.biddingkit, so it alone is logged.
        // Both exceptions still reach the earlier handler.
        handler.uncaughtException(Thread.currentThread(), kit);
        handler.uncaughtException(Thread.currentThread(), new Exception("other"));
        LogSwitch.setEnabled(false);
        assertEquals(1, ShadowLog.getLogsForTag("CrashReportHandler").size());
        assertEquals(2, passedOn.size());
    }
}
