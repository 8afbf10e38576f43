/*
 * Starts the game activity under Robolectric and checks four things: the country lookup, the
 * stored channel and Google id, the device id request, and network-change messages. Each check
 * looks at the shared preferences or at the native calls that NativeCalls records. Setup marks the
 * launch as finished so messages reach native code, and clears the channel and id. It then waits
 * up to 5 seconds for the start's own country lookup to end, so that lookup can't overlap with the
 * lookups the tests run.
 */
package a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.Locale;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.NativeCalls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.elrovia.CountryDetector;
import sdk.base.util.AppUtils;
import sdk.track.user.UserInfo;
import testsupport.LocalServer;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class CountryNetworkTest {
    private AppActivity activity;

    @Before
    public void startGame() throws Exception {
        activity = TestApp.start();
        platform.setGameLaunchFinished();
        UserInfo.channel = "";
        UserInfo.googleId = "";
        // the start's own lookup (no endpoints) ends by storing "unknown"
        long deadline = System.currentTimeMillis() + 5000;
        // Polling the preference shows when the background thread has finished. After the deadline
        // the test carries on anyway.
        while (!AppUtils.getStringPref("returnCountry").equals("unknown") && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
    }

    @Test
    public void theFirstCountryCodeFoundIsKept() throws Exception {
        // With "unknown" stored, getCountryCode returns the default locale's country.
        assertEquals(Locale.getDefault().getCountry(), platform.getCountryCode());
        try (LocalServer server = new LocalServer()) {
            server.answer(200, "{\"countryCode\":\"DE\"}");
            // Each pair is a URL and the JSON field to read from its answer. Port 1 on localhost
            // is expected to refuse the connection, so the detector must move on to the second
            // endpoint and read its countryCode.
            UserInfo.countryEndpoints = new String[][] {{"http://127.0.0.1:1/", "country"}, {server.url(), "countryCode"}};
            new CountryDetector().run();
            assertEquals("DE", platform.getCountryCode());
        }
    }

    @Test
    public void allEndpointsFailingStoresUnknown() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer(500, "");
            UserInfo.countryEndpoints = new String[][] {{server.url(), "countryCode"}};
            new CountryDetector().run();
            // A single request shows that a 500 answer isn't retried before "unknown" is stored.
            assertEquals(1, server.requests.size());
            assertEquals("unknown", AppUtils.getStringPref("returnCountry"));
        }
    }

    @Test
    public void changedChannelAndIdAreSavedAndResetTheSendDay() {
        // Each value is set twice, and only the call that changes it sends resetSendDay. That
        // gives two resets: one for the channel and one for the Google id.
        UserInfo.setChannel("store");
        UserInfo.setChannel("store");
        UserInfo.setGoogleId("g1");
        UserInfo.setGoogleId("g1");
        // Written straight to the store, to show that getSubChannel reads this key.
        AppUtils.setStringPref("ReturnSubChannel", "sub");
        UserInfo.requestSend();
        assertEquals("store", platform.getUserChannel());
        assertEquals("sub", platform.getSubChannel());
        assertEquals("g1", AppUtils.getStringPref("return_googleId"));
        assertEquals("[nativeSendMessage2Cpp(resetSendDay, ), nativeSendMessage2Cpp(resetSendDay, ), "
                + "nativeSendMessage2Cpp(handSendRequest, )]", NativeCalls.calls.toString());
    }

    @Test
    public void aStoredDeviceIdIsGivenAtOnceElseFetched() throws Exception {
        AppUtils.setStringPref("return_googleId", "stored-id");
        platform.requestDeviceId();
        // A stored id reaches native code at once, as the first recorded call.
        assertEquals("nativeBulldogRequesInterstitialAdMapCallback(stored-id)", NativeCalls.calls.get(0));

        UserInfo.googleId = "";
        AppUtils.setStringPref("return_googleId", "");
        // The expected id comes from fetchDeviceId, which the test expects requestDeviceId to use
        // when nothing is stored. The answer arrives asynchronously, so the test waits for it and
        // then checks that it was saved.
        String id = AppUtils.fetchDeviceId(activity);
        platform.requestDeviceId();
        TestApp.awaitNative("nativeBulldogRequesInterstitialAdMapCallback(" + id + ")");
        assertEquals(id, AppUtils.getStringPref("return_googleId"));
    }

    @Test
    public void networkChangesReachNative() throws Exception {
        // A connectivity broadcast while a network is present sends 1. After the shadow removes
        // the active network, the next broadcast sends 0.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestApp.awaitNative("nativeSendMessage2Cpp(NetworkOnChange, 1)");
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestApp.awaitNative("nativeSendMessage2Cpp(NetworkOnChange, 0)");
        assertTrue(NativeCalls.calls.size() >= 2);
    }
}
