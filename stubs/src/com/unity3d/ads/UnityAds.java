// Stand-in for the Unity Ads SDK (ad service): there is no server. Initialization succeeds for a game id
// that is given; a placement loads once the SDK is initialized and the id is given; showing reports start,
// then finish COMPLETED. Every answer arrives on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum PlacementState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR, INVALID_ARGUMENT, SHOW_ERROR }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    /** Whether initialization has completed; public so that a test can begin from a fresh SDK. */
    public static volatile boolean initialized;
    public static boolean debugMode;
    private static final Set<String> readyPlacements = new HashSet<>();
    private static final List<IUnityAdsExtendedListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UnityAds() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void initialize(Context context, final String gameId, boolean testMode, boolean perPlacementLoad,
            final IUnityAdsInitializationListener listener) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(gameId)) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "no game id");
            } else {
                initialized = true;
                listener.onInitializationComplete();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addListener(IUnityAdsExtendedListener listener) {
        listeners.add(listener);
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        MAIN.post(() -> {
            if (initialized && !TextUtils.isEmpty(placementId)) {
                synchronized (readyPlacements) {
                    readyPlacements.add(placementId);
                }
                listener.onUnityAdsAdLoaded(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId);
            }
        });
    }

    public static boolean isReady(String placementId) {
        synchronized (readyPlacements) {
            return readyPlacements.contains(placementId);
        }
    }

    public static void show(Activity activity, final String placementId) {
        synchronized (readyPlacements) {
            readyPlacements.remove(placementId);
        }
        // Reports COMPLETED even for a placement never loaded, but the real SDK reports a show
        // error.
        MAIN.post(() -> {
            for (IUnityAdsExtendedListener listener : listeners) {
                listener.onUnityAdsStart(placementId);
            }
            for (IUnityAdsExtendedListener listener : listeners) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
