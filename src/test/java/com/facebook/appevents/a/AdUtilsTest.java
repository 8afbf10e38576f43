/*
 * Tests AdUtils, the bridge between the game and its ad providers. The calls it makes to the game
 * are recorded as strings in NativeCalls.calls. initPlatformAdpters builds one AdProviderFactory
 * per platform type, and init creates one adapter per ad key, stored in `mapAdapter`. preload,
 * show and the banner and native calls then drive those adapters. Much of the work is posted to
 * the main looper or run on ThreadPools.backgroundExecutor, so the helpers idle one or both before
 * checking anything. The type numbers used here pair 1xx with a close callback, 3xx with a reward,
 * 4xx with a banner and 2xx with native content.
 */
package com.facebook.appevents.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxNativeViewHelper;
import org.cocos2dx.lib.NativeCalls;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.facebook.appevents.adapter.activity.ActivityAdapter;
import com.facebook.appevents.adapter.plain.PlainInitAdapter;
import com.facebook.appevents.adapter.unity.UnityInitAdapter;
import com.facebook.appevents.adapter.variant.VariantInitAdapter;
import com.facebook.appevents.ads.platform.AdProviderFactory;
import com.facebook.appevents.ads.platform.activity.ActivityInitAdapter;
import com.facebook.appevents.ads.platform.bidding.LegacyInitAdapter;
import com.facebook.appevents.ads.platform.facebook.bidding.BiddingInitAdapter;
import com.facebook.appevents.ads.platform.facebook.bidding.BiddingInterstitialAdapter;
import com.facebook.appevents.ads.platform.legacy.base.LegacyActivityAdapter;
import com.facebook.appevents.ads.provider.admob.AdMobBannerProvider;
import com.facebook.appevents.ads.provider.admob.AdMobInitializer;

import ads.bidding.init.AudienceInitializer;
import ads.bidding.threading.ThreadPools;
import app.logging.EventLog;
import app.logging.SdkTelemetry;
import testsupport.LocalServer;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    @Before
    public void startGame() {
        // Both maps are static and would otherwise keep adapters from earlier tests. They are
        // cleared before the app starts.
        AdUtils.mapAdapter.clear();
        AdUtils.mapPlatformAdapter.clear();
        TestApp.start();
        NativeCalls.calls.clear();
    }

    private static void init(String config, String key, int type) {
        AdUtils.init(config, key, type);
        // Idling runs the main-thread work that init posted.
        TestApp.idle();
    }

    private static void preload(String key) {
        AdUtils.preload(key);
        TestApp.idle();
    }

    private static void expect(String... calls) {
        TestApp.idle();
        // Compares the exact sequence of calls and then clears it, so each `expect` covers only
        // what happened since the previous one.
        assertEquals(Arrays.asList(calls), NativeCalls.calls);
        NativeCalls.calls.clear();
    }

    private static void platforms(String config, int... types) {
        for (int type : types) {
            AdUtils.initPlatformAdpters(type, config);
        }
        TestApp.idle();
    }

    @Test
    public void eachPlatformGetsItsFactoryOnce() throws Exception {
        // The initialized flag is reset so that platform type 9 runs the audience initialization
        // again, as asserted below.
        AudienceInitializer.initialized = false;
        SdkTelemetry.dbHelper = null;
        // Types 1 and 6 are not listed. The null entry in `expected` at index 4 (type 6) shows
        // that type 6 gets no factory.
        platforms("app-id", 0, 2, 3, 4, 5, 7, 8, 9, 10);
        AdProviderFactory admob = AdUtils.getAdPlatformAdapter(0);
        // A second setup of platform 0 with another id keeps the first factory and the first app
        // id.
        platforms("other-id", 0);
        assertTrue(admob instanceof AdMobInitializer);
        assertSame(admob, AdUtils.getAdPlatformAdapter(0));
        assertEquals("app-id", MobileAds.applicationId);
        assertTrue(UnityAds.isInitialized());
        assertTrue(AudienceInitializer.initialized);
        Class<?>[] expected = {LegacyInitAdapter.class, ActivityInitAdapter.class, VariantInitAdapter.class,
                UnityInitAdapter.class, null, PlainInitAdapter.class, ActivityAdapter.class, BiddingInitAdapter.class,
                LegacyActivityAdapter.class};
        for (int type = 2; type <= 10; type++) {
            AdProviderFactory factory = AdUtils.getAdPlatformAdapter(type);
            // `expected[type - 2]` lines up with the loop, so for example type 9 maps to index 7,
            // BiddingInitAdapter.
            assertSame(expected[type - 2], factory == null ? null : factory.getClass());
        }
        // Lets any background work started by platform setup finish inside this test.
        ThreadPools.backgroundExecutor.submit(() -> null).get();
    }

    @Test
    public void admobAdsLoadShowAndClose() {
        init("unit", "inter", 100);
        preload("inter");
        AdUtils.show("inter");
        expect("nativeOnAdStartLoading(inter)", "nativeOnAdLoaded(inter)", "nativeOnAdShow(inter, unit)",
                "nativeOnPauseGameByAd(inter, unit)", "nativeOnAdClosed(inter, unit)");

        init("unit", "reward", 300);
        preload("reward");
        AdUtils.show("reward");
        expect("nativeOnAdStartLoading(reward)", "nativeOnAdLoaded(reward)", "nativeOnAdShow(reward, unit)",
                "nativeOnPauseGameByAd(reward, unit)", "nativeOnVideoAdRewardGot(reward, unit)");

        init("unit", "banner", 400);
        AdMobBannerProvider banner = (AdMobBannerProvider) AdUtils.mapAdapter.get("banner");
        preload("banner");
        // After loading, the banner stays hidden until showBanner is called.
        assertEquals(View.GONE, banner.layout.getVisibility());
        AdUtils.showBanner("banner");
        assertEquals(View.VISIBLE, banner.layout.getVisibility());
        AdUtils.hideBanner("banner");
        assertEquals(View.GONE, banner.layout.getVisibility());
        expect("nativeOnAdStartLoading(banner)", "nativeOnAdLoaded(banner)", "nativeOnAdShow(banner, unit)");

        init("", "empty", 100);
        preload("empty");
        // An empty config makes the load fail with error 1 and flag false.
        expect("nativeOnAdStartLoading(empty)", "nativeOnAdLoadError(empty, false, 1)");

        preload("reward");
        // Once the activity is finished, showing the loaded reward ad reports only its show and
        // its close, with no game pause and no reward.
        TestApp.controller.get().finish();
        AdUtils.show("reward");
        expect("nativeOnAdStartLoading(reward)", "nativeOnAdLoaded(reward)", "nativeOnAdShow(reward, unit)",
                "nativeOnAdClosed(reward, unit)");
    }

    @Test
    public void unityAdsLoadOnceTheSdkIsInitialized() {
        UnityAds.initialized = false;
        init("unity-i", "ui", 105);
        init("unity-r", "ur", 305);
        preload("ui");
        // Before the Unity platform is initialized, preload reports an error at once, without
        // first reporting that loading has started.
        expect("nativeOnAdLoadError(ui, false, unity sdk not initialized)");

        platforms("game", 5);
        preload("ui");
        AdUtils.show("ui");
        expect("nativeOnAdStartLoading(ui)", "nativeOnAdLoaded(ui)", "nativeOnAdShow(ui, unity-i)",
                "nativeOnPauseGameByAd(ui, unity-i)", "nativeOnAdClosed(ui, unity-i)");
        preload("ur");
        AdUtils.show("ur");
        expect("nativeOnAdStartLoading(ur)", "nativeOnAdLoaded(ur)", "nativeOnAdShow(ur, unity-r)",
                "nativeOnPauseGameByAd(ur, unity-r)", "nativeOnVideoAdRewardGot(ur, unity-r)");
    }

    @Test
    public void noOpNetworksContinueAndCloseAndAreLinkedToTheirPlatform() {
        platforms("", 2, 3, 4, 7, 8, 10);
        for (int type : new int[] {104, 107, 304, 307, 308, 102, 103, 110, 306}) {
            init("c" + type, "k" + type, type);
            preload("k" + type);
            AdUtils.show("k" + type);
            expect("onSdkAdContinue(k" + type + ")", "nativeOnAdClosed(k" + type + ", c" + type + ")");
            // These networks skip loading: show reports onSdkAdContinue and then close. Each
            // adapter is also registered with its platform factory under its config. The platform
            // is the type modulo 100, so 104 gives 4, except 306, which is linked to platform 3.
            int platform = type == 306 ? 3 : type % 100;
            assertSame(AdUtils.mapAdapter.get("k" + type), AdUtils.getAdPlatformAdapter(platform).adapters.get("c" + type));
        }
    }

    @Test
    public void audienceNetworkAdsLoadAndShow() throws Exception {
        init("fb-i", "fi", 101);
        preload("fi");
        AdUtils.show("fi");
        expect("nativeOnAdStartLoading(fi)", "nativeOnAdLoaded(fi)", "nativeOnAdShow(fi, fb-i)",
                "nativeOnPauseGameByAd(fi, fb-i)", "nativeOnAdClosed(fi, fb-i)");

        init("fb-r", "fr", 301);
        preload("fr");
        AdUtils.show("fr");
        expect("nativeOnAdStartLoading(fr)", "nativeOnAdLoaded(fr)", "nativeOnAdShow(fr, fb-r)",
                "nativeOnPauseGameByAd(fr, fb-r)", "nativeOnVideoAdRewardGot(fr, fb-r)");

        init("fb-b", "fb", 401);
        preload("fb");
        AdUtils.showBanner("fb");
        expect("nativeOnAdStartLoading(fb)", "nativeOnAdLoaded(fb)", "nativeOnAdShow(fb, fb-b)");

        init("fb-n", "fn", 201);
        // Before loading, the native content is an empty string. After loading, it is JSON whose
        // title is "Ad " followed by the config.
        assertEquals("", AdUtils.getNativeAdContent("fn"));
        preload("fn");
        expect("nativeOnAdStartLoading(fn)", "nativeOnAdLoaded(fn)");
        assertEquals("Ad fb-n", new JSONObject(AdUtils.getNativeAdContent("fn")).getString("title"));
        View media = Cocos2dxNativeViewHelper.mediaView;
        AdUtils.nativeAdShow("fn");
        // The media view appears only after a delay. Closing hides it, and the ad-choice click
        // reports a second game pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, media.getVisibility());
        AdUtils.nativeAdClicked("fn");
        AdUtils.nativeAdClosed("fn");
        assertEquals(View.GONE, media.getVisibility());
        AdUtils.nativeAdChoiceClicked("fn");
        expect("nativeOnAdShow(fn, fb-n)", "nativeOnAdClicked(fn, fb-n)", "nativeOnPauseGameByAd(fn, fb-n)",
                "nativeOnAdClosed(fn, fb-n)", "nativeOnPauseGameByAd(fn, fb-n)");
        assertEquals(View.GONE, media.getVisibility());
    }

    private static void settle() throws Exception {
        // Waits for the background executor first, so that anything it posted to the main thread
        // exists before the idle runs.
        ThreadPools.backgroundExecutor.submit(() -> null).get();
        TestApp.idle();
    }

    /** Starts the bidding platform against the given bidder and inits the bidding interstitial "bid". */
    private static void initBidding(LocalServer bidder) throws Exception {
        AudienceInitializer.initialized = false;
        SdkTelemetry.dbHelper = null;
        // Platform 9 takes a JSON config whose bidder_url points at the local server.
        platforms("{\"bidder_url\":\"" + bidder.url() + "\"}", 9);
        settle();
        // The part of the config before the underscore, "1234", becomes the publisher id in the
        // bid request.
        init("1234_5678", "bid", 109);
    }

    private static void awaitStoredLogs() throws InterruptedException {
        CountDownLatch stored = new CountDownLatch(1);
        // Event logs are stored through AsyncTask's serial executor, and this waits for earlier
        // stores to finish.
        AsyncTask.SERIAL_EXECUTOR.execute(stored::countDown);
        stored.await(5, TimeUnit.SECONDS);
    }

    @Test
    public void biddingAdsLoadOnlyFromAWonBid() throws Exception {
        try (LocalServer bidder = new LocalServer()) {
            initBidding(bidder);
            bidder.answer(200, "{\"seatbid\":[{\"bid\":[{\"price\":3.5,\"adm\":\"won-ad\"}]}]}");
            AdUtils.bidQueryPrice("bid");
            settle();
            assertEquals("1234", new JSONObject(bidder.requests.get(0)).getJSONObject("app")
                    .getJSONObject("publisher").getString("id"));
            assertNotNull(((BiddingInterstitialAdapter) AdUtils.mapAdapter.get("bid")).bidder.bid);
            // The load only follows the win notification. show then reports the whole sequence for
            // the won ad, and the stored telemetry records its price 3.5.
            AdUtils.bidNotifyWin("bid");
            TestApp.idle();
            AdUtils.show("bid");
            expect("nativeOnAdStartLoading(bid)", "nativeOnAdLoaded(bid)", "nativeOnAdShow(bid, 1234_5678)",
                    "nativeOnPauseGameByAd(bid, 1234_5678)", "nativeOnAdClosed(bid, 1234_5678)");
            awaitStoredLogs();
            assertEquals(3.5, ((JSONObject) SdkTelemetry.loadEvents(1).get(0).getBidderValue("facebook"))
                    .getDouble("price"), 0);

            AdUtils.bidQueryPrice("bid");
            settle();
            AdUtils.bidNotifyLoss("bid");
            AdUtils.bidNotifyWin("bid");
            bidder.answer(204, "");
            preload("bid");
            settle();
            init("unit", "plain", 100);
            AdUtils.bidQueryPrice("plain");
            // Two load attempts fail: one with "no bid to load" (flag false), and one with the
            // bidder's error after the 204 answer (flag true). Querying the AdMob key "plain" adds
            // nothing.
            expect("nativeOnAdStartLoading(bid)", "nativeOnAdLoadError(bid, false, no bid to load)",
                    "nativeOnAdStartLoading(bid)", "nativeOnAdLoadError(bid, true, Failed to get a bid)");
        }
    }

    @Test
    public void eachBidOutcomeIsLoggedWithItsOwnQuery() throws Exception {
        try (LocalServer bidder = new LocalServer()) {
            initBidding(bidder);
            // The background executor is held, so the preload's query and the direct price query
            // are both queued before either one runs.
            CountDownLatch both = TestApp.hold(ThreadPools.backgroundExecutor);
            preload("bid");
            AdUtils.bidQueryPrice("bid");
            TestApp.idle();
            both.countDown();
            settle();
            awaitStoredLogs();
            List<EventLog> events = SdkTelemetry.loadEvents(10);
            assertEquals(2, events.size());
            for (int i = 0; i < 2; i++) {
                // Each stored outcome carries the id of the very request that produced it.
                assertEquals(new JSONObject(bidder.requests.get(i)).getString("id"), events.get(i).auctionId);
            }
        }
    }

    @Test
    public void lifecycleReachesEveryProviderAndTheMediaViewFollowsTheGame() {
        init("unit", "banner", 400);
        AdMobBannerProvider banner = (AdMobBannerProvider) AdUtils.mapAdapter.get("banner");
        TestApp.controller.pause();
        // Pausing and resuming the activity reaches the banner's view through AdUtils.
        assertTrue(banner.bannerView.paused);
        TestApp.controller.resume();
        assertFalse(banner.bannerView.paused);
        assertFalse(AdUtils.onBackPressed());

        View media = Cocos2dxNativeViewHelper.mediaView;
        assertSame(Cocos2dxNativeViewHelper.mFrameLayout, media.getParent());
        // The frame's four values become the left margin, top margin, width and height of the
        // media view.
        Cocos2dxNativeViewHelper.setNativeMediaViewFrame(10, 20, 30, 40);
        TestApp.idle();
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) media.getLayoutParams();
        assertEquals(Arrays.asList(10, 20, 30, 40), Arrays.asList(frame.leftMargin, frame.topMargin, frame.width, frame.height));
        Cocos2dxNativeViewHelper.showMediaView();
        TestApp.idle();
        // showMediaView does not show the view at once. It becomes visible only after the delay
        // has passed.
        assertEquals(View.GONE, media.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, media.getVisibility());
        Cocos2dxNativeViewHelper.hideMediaView();
        assertEquals(View.GONE, media.getVisibility());
        Cocos2dxNativeViewHelper.showMediaView();
        // Hiding before the delay runs out cancels the pending show, so the view stays hidden.
        Cocos2dxNativeViewHelper.hideMediaView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, media.getVisibility());

        // Destroying the activity destroys the banner view and removes it from its parent.
        TestApp.controller.pause().stop().destroy();
        assertTrue(banner.bannerView.destroyed);
        assertNull(banner.bannerView.getParent());
    }
}
