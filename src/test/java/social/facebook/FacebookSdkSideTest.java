/*
 * Drives the game's Facebook code through the SDK's callbacks, codeless capture of typed text and
 * the filtering of deprecated events and params. startWith caches app settings in the settings
 * manager's preferences, then starts the activity while the SDK executor is held, so the first
 * resume runs before the settings are read. It then waits until the executor has drained. The
 * after-method resets the static registries and flags that these tests share, because those
 * statics outlive a single test.
 */
package social.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEvent;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.login.o;
import com.facebook.share.a_2;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a.a.a.platform;
import com.facebook.appevents.codeless.CodelessController;
import com.facebook.appevents.codeless.ViewObserver;
import com.facebook.appevents.codeless.ViewPathRule;
import com.facebook.appevents.deprecated.DeprecatedEventFilter;
import sdk.track.facebook.FacebookTracker;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class FacebookSdkSideTest {

    @After
    public void forgetRules() {
        DeprecatedEventFilter.deprecatedEvents.clear();
        DeprecatedEventFilter.deprecatedParamRules.clear();
        ViewPathRule.registry.clear();
        CodelessController.enabled = false;
        ViewObserver.userData.clear();
    }

    /** Caches app settings as an earlier fetch would have, then starts the game and lets the SDK's work finish. */
    private static AppActivity startWith(String key, String value) throws Exception {
        // A null key caches nothing, so the start runs with no settings at all.
        if (key != null) {
            // The cached value is a one-entry object: key aam_rules with its rule text gives
            // {"aam_rules":"{...}"}, with the rule kept as a string rather than as nested JSON.
            RuntimeEnvironment.getApplication().getSharedPreferences(FetchedAppSettingsManager.PREFERENCES, Context.MODE_PRIVATE)
                    .edit().putString("100000000000001", new JSONObject().put(key, value).toString()).commit();
        }
        // As on a device, the first resume comes before the settings are loaded.
        CountDownLatch started = TestApp.hold(FacebookSdk.getExecutor());
        AppActivity activity = TestApp.start();
        // Releasing the held task lets the queued settings work run.
        started.countDown();
        // The executor has a single thread, so waiting on this no-op task waits for everything
        // queued before it.
        FacebookSdk.getExecutor().submit(() -> null).get();
        return activity;
    }

    /**
     * Asserts nothing: the test passes as long as none of the six callbacks throws.
     */
    @Test
    public void loginAndShareResultsAreAccepted() {
        FacebookLoginCallback login = new FacebookLoginCallback();
        login.onSuccess(new o(new AccessToken()));
        login.onCancel();
        login.onError(new FacebookException("denied"));
        FacebookShareCallback share = new FacebookShareCallback();
        share.onSuccess(new a_2());
        share.onCancel();
        share.onError(new FacebookException("failed"));
    }

    @Test
    public void typedTextMatchingARuleIsKeptWhenTheFieldLosesFocus() throws Exception {
        AppActivity activity = startWith("aam_rules", "{\"em\":{\"k\":\"email,mail\",\"v\":\"\"}}");
        // The cached rule turns codeless capture on.
        assertTrue(CodelessController.enabled);
        LinearLayout form = new LinearLayout(activity);
        EditText email = new EditText(activity);
        email.setHint("Email");
        EditText name = new EditText(activity);
        form.addView(email);
        form.addView(name);
        activity.addContentView(form, new LinearLayout.LayoutParams(-1, -1));
        // Runs the main-looper work posted by adding the form before any focus moves.
        TestApp.idle();

        email.requestFocus();
        email.setText("me@example.org");
        // Moving focus away from the email field is what keeps its text.
        name.requestFocus();
        name.setText("Ann");
        // Focus leaves the name field here, but it has no hint and nothing matches it, so its text
        // is not kept; the size of one confirms this.
        email.requestFocus();
        assertEquals("me@example.org", ViewObserver.userData.get("em"));
        assertEquals(1, ViewObserver.userData.size());
    }

    @Test
    public void limitedTrackingOrInvalidRulesLoadNoRules() throws Exception {
        // Limited ad tracking is set before the start, so the cached rule is never loaded and
        // codeless capture stays off.
        RuntimeEnvironment.getApplication().getSharedPreferences("advertising_id_stand_in", Context.MODE_PRIVATE)
                .edit().putBoolean("limit_ad_tracking", true).commit();
        startWith("aam_rules", "{\"em\":{\"k\":\"email\",\"v\":\"\"}}");
        assertFalse(CodelessController.enabled);
        assertTrue(ViewPathRule.getAll().isEmpty());

        // Loading directly gives no rules either: the valid rule is refused while tracking is
        // still limited, and the text that is not JSON is rejected without throwing.
        ViewPathRule.loadRules("{\"em\":{\"k\":\"email\",\"v\":\"\"}}");
        ViewPathRule.loadRules("not json");
        assertTrue(ViewPathRule.getAll().isEmpty());
    }

    @Test
    public void deprecatedEventsAndParamsAreFilteredFromLoggedEvents() throws Exception {
        // Marks old_event as deprecated, and fb_content as a deprecated param of fb_mobile_rate.
        startWith("restrictive_data_filter_params", "{\"old_event\":{\"is_deprecated_event\":true},"
                + "\"fb_mobile_rate\":{\"deprecated_param\":[\"fb_content\"]}}");
        platform.EventUserDay0Mins20();
        // Logged right after the game's event, old_event is dropped, so only one event stays
        // pending.
        FacebookTracker.appEvents.a.a("old_event", new Bundle());
        List<AppEvent> pending = FacebookTracker.appEvents.a.pending;
        assertEquals(1, pending.size());
        // Only the deprecated param is removed; the other params of the event, such as
        // fb_content_type, are kept.
        assertNull(pending.get(0).params.get("fb_content"));
        assertEquals("product", pending.get(0).params.get("fb_content_type"));
    }

    @Test
    public void withoutSettingsNothingIsFiltered() throws Exception {
        startWith(null, null);
        platform.EventUserDay0Mins20();
        // With no cached settings, the same event keeps fb_content.
        assertTrue(FacebookTracker.appEvents.a.pending.get(0).params.containsKey("fb_content"));
    }
}
