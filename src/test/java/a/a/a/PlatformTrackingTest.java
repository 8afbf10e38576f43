/*
 * Checks that the game-facing tracking calls on `platform` reach two recorders, the Facebook
 * app-events recorder and the analytics recorder, with the names, values and parameters each call
 * maps to. Setup starts the test app and then keeps direct handles to the recorders' own lists.
 * The tests can therefore read what each call logged right after the call returns. Assertions go
 * by position, so every test depends on the exact order of its calls.
 */
package a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsRecorder;
import com.google.firebase.analytics.AnalyticsRecorder;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.track.analytics.AnalyticsHelper;
import sdk.track.facebook.FacebookTracker;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PlatformTrackingTest {
    private List<AppEvent> appEvents;
    private AnalyticsRecorder analytics;

    @Before
    public void startGame() {
        TestApp.start();
        // `appEvents` is the recorder's own pending list rather than a copy of it, so events
        // logged after this point show up in it directly.
        AppEventsRecorder recorder = FacebookTracker.appEvents.a;
        appEvents = recorder.pending;
        analytics = AnalyticsHelper.analytics.a;
        // Only the analytics side is reset here: its event list and user id are cleared so that
        // the asserted counts and the user id start from nothing.
        analytics.events.clear();
        analytics.userId = null;
    }

    @Test
    public void facebookEventsAreLoggedWithValueAndParams() {
        platform.EventUserDay0Mins20();
        platform.EventUserDay1Mins120();
        platform.EventUserAdWorthChanged(2f);
        platform.EventUserAdWorthLogCustomerEvent("custom", "");
        platform.sendEventUserAdWorthTest11111();
        // The assertions by index fix both the order of the five calls and how many events each
        // one adds. Nine events come from five calls, so some calls log more than one event.
        assertEquals("fb_mobile_rate", appEvents.get(0).name);
        assertEquals(1.0, appEvents.get(0).value, 0);
        assertEquals("5", appEvents.get(0).params.get("fb_max_rating_value"));
        assertEquals(0.1, appEvents.get(1).value, 0);
        assertEquals("fb_mobile_purchase", appEvents.get(2).name);
        assertEquals(2.0, appEvents.get(2).value, 0);
        assertEquals("KRW", appEvents.get(2).params.get("fb_currency"));
        // The empty second argument is recorded as the text "null", and the event carries no value
        // at all (null, not 0).
        assertEquals("null", appEvents.get(3).params.get("fb_customer_event_param"));
        assertNull(appEvents.get(3).value);
        assertEquals(9, appEvents.size());
        assertEquals("CustomizeProduct", appEvents.get(8).name);
    }

    @Test
    public void allInOneCoversOneToFourteen() {
        // Indexes 0 and 15 fall outside 1–14 and log nothing. Each index from 1 to 14 logs exactly
        // one event, so index 7 of the list comes from i = 8 and index 13 from i = 14.
        platform.EventUserAdWorthEventAllIn1(0, 1f);
        platform.EventUserAdWorthEventAllIn1(15, 1f);
        assertTrue(appEvents.isEmpty());
        for (int i = 1; i <= 14; i++) {
            platform.EventUserAdWorthEventAllIn1(i, 3f);
        }
        assertEquals(14, appEvents.size());
        assertEquals("fb_mobile_purchase", appEvents.get(7).name);
        assertEquals(3.0, appEvents.get(7).value, 0);
        assertEquals("fb_mobile_content_view", appEvents.get(13).name);
    }

    @Test
    public void analyticsUserIdAndEventsAreMapped() {
        platform.SetGoogleAnalyticsUserID("u1");
        // An empty id does not overwrite the earlier one, so "u1" stays set.
        platform.SetGoogleAnalyticsUserID("");
        assertEquals("u1", analytics.userId);

        // Five calls yield four events, so one of them is dropped. Code 3 becomes ANA_kLevelStart
        // with its fields, the unknown code 77 becomes ANA_kUnknown, and code 31 builds its name
        // from redctm_event_name while copying the nested args into the bundle. Code 41 becomes a
        // "purchase" event whose red_ad_purchase amount turns into value with currency USD.
        platform.SendGoogleAnalyticsEventLog(3, "{\"level\":2}");
        platform.SendGoogleAnalyticsEventLog(3, "{\"user_id\":\"u1\",\"level\":2}");
        platform.SendGoogleAnalyticsEventLog(77, "{\"user_id\":\"u1\"}");
        platform.SendGoogleAnalyticsEventLog(31, "{\"user_id\":\"u1\",\"redctm_event_name\":\"win\","
                + "\"args\":{\"redctm_firstver\":\"3\",\"stage\":\"9\"}}");
        platform.SendGoogleAnalyticsEventLog(41, "{\"user_id\":\"u1\",\"red_ad_purchase\":0.25}");

        List<Pair<String, Bundle>> events = analytics.events;
        assertEquals(4, events.size());
        assertEquals("ANA_kLevelStart", events.get(0).first);
        assertEquals(2, events.get(0).second.getInt("level"));
        assertEquals("ANA_kUnknown", events.get(1).first);
        assertEquals("ANA_kce_win", events.get(2).first);
        assertEquals("9", events.get(2).second.getString("stage"));
        assertEquals("win", events.get(2).second.getString("redctm_event_name"));
        assertEquals("purchase", events.get(3).first);
        assertEquals(0.25, events.get(3).second.getDouble("value"), 0);
        assertEquals("USD", events.get(3).second.getString("currency"));
    }
}
