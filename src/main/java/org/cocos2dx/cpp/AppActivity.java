/*
 * Starts the Java side of the game after the engine's onCreate has built its view. It sets up the
 * Facebook SDK and codeless settings, the platform bridge, the shared contexts, the country
 * lookup, network-change broadcasts, the event trackers, ads and the launch cover, in that order.
 * Each later lifecycle step is forwarded to AdUtils, which also gets the first chance to handle
 * the back button. An answer to permission request 1 is recorded.
 */
package org.cocos2dx.cpp;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.codeless.CodelessController;
import com.facebook.appevents.deprecated.DeprecatedEventFilter;
import com.facebook.appevents.h;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxNativeViewHelper;

import a.a.a.platform;
import net.elrovia.CountryDetector;
import net.elrovia.NetworkChangeReceiver;
import sdk.base.launch.LaunchManager;
import sdk.base.util.AppUtils;
import sdk.track.analytics.AnalyticsHelper;
import sdk.track.facebook.FacebookTracker;
import sdk.track.user.UserInfo;

/**
 * The game's activity: the engine sets up its view and native library, then the Java side is set going here.
 */
public class AppActivity extends Cocos2dxActivity {
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because it builds the engine's mFrameLayout, which the native
        // view helper below receives.
        super.onCreate(savedInstanceState);
        // The SDK is initialized before anything below uses its settings or its executor.
        FacebookSdk.sdkInitialize(getApplicationContext());
        CodelessController.fetchSettings();
        // Queued behind the settings fetch, so the first screen is tracked once the rules are loaded.
        FacebookSdk.getExecutor().execute(() -> runOnUiThread(() -> CodelessController.trackActivity(this)));
        DeprecatedEventFilter.enable();
        platform.init(this);
        // These statics hold the application context, not the activity, so they don't keep the
        // activity alive after it is destroyed.
        AppUtils.context = getApplicationContext();
        UserInfo.appContext = getApplicationContext();
        // The lookup makes network requests, so it runs on its own thread instead of the UI
        // thread.
        new Thread(new CountryDetector()).start();
        networkChangeReceiver = new NetworkChangeReceiver();
        // The receiver is registered here and unregistered in onDestroy. The two calls must stay
        // paired, because unregisterReceiver throws IllegalArgumentException for a receiver that
        // isn't registered.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        FacebookTracker.appEvents = new h();
        FacebookTracker.enabled = true;
        AnalyticsHelper.analytics = FirebaseAnalytics.getInstance(this);
        AnalyticsHelper.initialized = true;
        // AdUtils receives the activity before any lifecycle callback below forwards to it.
        AdUtils.setActivity(this);
        new Cocos2dxNativeViewHelper(mFrameLayout);
        // Added last, so the launch cover lies over the engine's view until it is removed.
        LaunchManager.show(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdUtils.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CodelessController.trackActivity(this);
        AdUtils.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down AdUtils is told before super runs. In onStart and onResume it is told
        // after.
        AdUtils.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        AdUtils.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AdUtils.onDestroy();
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When AdUtils.onBackPressed returns true it has used the press, and the activity's own
        // back handling is skipped.
        if (!AdUtils.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request gives an empty grantResults, so nothing is stored and the id is
        // requested again. A grant and a denial are both recorded.
        if (requestCode == 1 && grantResults.length > 0) {
            // getLocalSharedDeviceId asks only once: from now on it makes its own id when denied.
            platform.setIntForKey(platform.SP_KEY_UserPermission_WriteExternalStorage, 1);
        }
    }
}
