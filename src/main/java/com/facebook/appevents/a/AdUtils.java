/*
 * Bridges a host that addresses ads by string keys and numeric type codes to provider objects kept
 * in two static maps: mapAdapter holds one AdProvider per adapterKey and mapPlatformAdapter holds
 * one AdProviderFactory per platform id. setActivity must run first, because most methods post
 * their work to that activity's UI thread with runOnUiThread and so dereference activity.
 * initPlatformAdpters and init create and register entries. Later calls such as preload, show,
 * showBanner and the bid and native-ad methods look the provider up by key and forward to it. The
 * lifecycle methods instead run on the caller's thread and walk the maps directly.
 */
package com.facebook.appevents.a;

import android.app.Activity;
import android.os.Build;

import com.facebook.appevents.callback.BidderListener;
import com.facebook.appevents.ads.platform.AdProvider;
import com.facebook.appevents.ads.platform.AdProviderFactory;
import com.facebook.appevents.ads.provider.admob.AdMobBannerProvider;
import com.facebook.appevents.ads.provider.admob.AdMobInterstitialProvider;
import com.facebook.appevents.ads.provider.admob.AdMobRewardedProvider;
import com.facebook.appevents.ads.platform.activity.ActivityAttachAdapter;
import com.facebook.appevents.ads.platform.activity.FallbackAdapter;
import com.facebook.appevents.ads.platform.legacy.base.BaseAdapter;
import com.facebook.appevents.ads.platform.facebook.FacebookBannerAdapter;
import com.facebook.appevents.ads.platform.facebook.FacebookInterstitialAdapter;
import com.facebook.appevents.ads.platform.facebook.FacebookNativeAdapter;
import com.facebook.appevents.ads.platform.facebook.FacebookRewardedAdapter;
import com.facebook.appevents.ads.platform.facebook.bidding.BiddingInterstitialAdapter;
import com.facebook.appevents.ads.platform.facebook.bidding.BiddingRewardedAdapter;
import com.facebook.appevents.ads.platform.bidding.LegacyAdapter;
import com.facebook.appevents.adapter.plain.PlainAdapter;
import com.facebook.appevents.adapter.plain.PlainFallbackAdapter;
import com.facebook.appevents.adapter.activity.ActivityTrackingAdapter;
import com.facebook.appevents.adapter.unity.UnityExtendedAdapter;
import com.facebook.appevents.adapter.unity.UnityRewardAdapter;
import com.facebook.appevents.adapter.variant.VariantAdapter;
import com.facebook.appevents.adapter.variant.VariantTrackingAdapter;

import java.util.HashMap;
import java.util.Map;

public class AdUtils
{
    /**
     * Host activity used for runOnUiThread, as the context passed to configure, and for its cache
     * directory; it stays null until setActivity runs, and any method that dereferences it throws
     * before anything is queued.
     */
    public static Activity activity;
    /**
     * Providers keyed by adapterKey. Entries are added only in init on the UI thread and are never
     * replaced, so the first init for a key fixes its provider class and config.
     */
    public static Map<String, AdProvider> mapAdapter = new HashMap<>();
    /**
     * Platform factories keyed by the decimal string of the platform id, so platform 3 is stored
     * under "3"; only initPlatformAdpters adds to it.
     */
    public static Map<String, AdProviderFactory> mapPlatformAdapter = new HashMap<>();

    /**
     * Posts notifyLoss to the provider under adapterKey; only providers implementing
     * BidderListener receive it. Because instanceof is false for null, an unknown key takes the
     * log branch instead of throwing.
     */
    public static void bidNotifyLoss(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdProvider adapter = mapAdapter.get(adapterKey);
                if(adapter instanceof BidderListener)
                {
                    ((BidderListener) adapter).notifyLoss();
                }
                else
                {
                    log("bidNotifyLoss", "error: not bidding ad");
                }
            }
        });
    }

    /**
     * Same dispatch as bidNotifyLoss, forwarding notifyWin; unknown keys and non-bidding providers
     * only reach the log branch.
     */
    public static void bidNotifyWin(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdProvider adapter = mapAdapter.get(adapterKey);
                if(adapter instanceof BidderListener)
                {
                    ((BidderListener) adapter).notifyWin();
                }
                else
                {
                    log("bidNotifyWin", "error: not bidding ad");
                }
            }
        });
    }

    /**
     * Xác định giá của quảng cáo
     */
    public static void bidQueryPrice(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdProvider adapter = mapAdapter.get(adapterKey);
                // Same instanceof guard as the two notify methods, so unknown keys and non-bidding
                // providers are only logged.
                if(adapter instanceof BidderListener)
                {
                    ((BidderListener) adapter).queryPrice();
                }
                else
                {
                    log("bidQueryPrice", "error: not bidding ad: " + adapterKey);
                }
            }
        });
    }

    /**
     * Reads the map on the caller's thread without posting, so a platform whose
     * initPlatformAdpters runnable is still queued is not yet visible and yields null.
     */
    public static AdProviderFactory getAdPlatformAdapter(int platformId)
    {
        if(mapPlatformAdapter.containsKey(platformId + ""))
        {
            return mapPlatformAdapter.get(platformId + "");
        }
        return null;
    }

    /**
     * Absolute path of the activity's app-private cache directory, computed on the caller's
     * thread; setActivity must have run.
     */
    public static String getFacebookAdCacheDir()
    {
        return activity.getCacheDir().getAbsolutePath();
    }

    /**
     * Unlike most methods here, this reads the provider synchronously on the caller's thread;
     * adapterKey must already be registered, since get returns null for a missing key and the call
     * would then throw.
     */
    public static String getNativeAdContent(String adapterKey)
    {
        return mapAdapter.get(adapterKey).getNativeAdContent();
    }

    /**
     * Posts hide to the provider under adapterKey; as with every forwarding method, init for that
     * key must have run before this runnable does.
     */
    public static void hideBanner(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mapAdapter.get(adapterKey).hide();
            }
        });
    }

    /**
     * Hàm khởi tạo các quảng cáo.
     */
    public static void init(final String config, final String adapterKey, final int adapterType)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Each key is set up once: a repeat init with the same key is ignored, even if it
                // carries a different config or type code.
                if(!mapAdapter.containsKey(adapterKey))
                {
                    AdProvider adapter = null;
                    // The type code picks the provider class; any code not listed, such as 106,
                    // falls to default and gets a base AdProvider.
                    switch(adapterType)
                    {
                        case 100:
                        {
                            adapter = new AdMobInterstitialProvider();
                            break;
                        }
                        case 101:
                        {
                            adapter = new FacebookInterstitialAdapter();
                            break;
                        }
                        case 102:
                        {
                            adapter = new LegacyAdapter();
                            break;
                        }
                        case 103:
                        {
                            adapter = new ActivityAttachAdapter();
                            break;
                        }
                        case 104:
                        {
                            adapter = new VariantAdapter();
                            break;
                        }
                        case 105:
                        {
                            // The extended provider is created only on API 19 (KITKAT) and above;
                            // older devices get a base AdProvider under the same key.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            {
                                adapter = new UnityExtendedAdapter();
                            }
                            else
                            {
                                adapter = new AdProvider();
                            }

                            break;
                        }
                        case 107:
                        {
                            adapter = new PlainAdapter();
                            break;
                        }
                        case 109:
                        {
                            adapter = new BiddingInterstitialAdapter();
                            break;
                        }
                        case 110:
                        {
                            adapter = new BaseAdapter();
                            break;
                        }
                        case 201:
                        {
                            adapter = new FacebookNativeAdapter();
                            break;
                        }
                        case 300:
                        {
                            adapter = new AdMobRewardedProvider();
                            break;
                        }
                        case 301:
                        {
                            adapter = new FacebookRewardedAdapter();
                            break;
                        }
                        case 304:
                        {
                            adapter = new VariantTrackingAdapter();
                            break;
                        }
                        case 305:
                        {
                            // Same API 19 gate as type 105.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            {
                                adapter = new UnityRewardAdapter();
                            }
                            else
                            {
                                adapter = new AdProvider();
                            }

                            break;
                        }
                        case 306:
                        {
                            adapter = new FallbackAdapter();
                            break;
                        }
                        case 307:
                        {
                            adapter = new PlainFallbackAdapter();
                            break;
                        }
                        case 308:
                        {
                            adapter = new ActivityTrackingAdapter();
                            break;
                        }
                        case 309:
                        {
                            adapter = new BiddingRewardedAdapter();
                            break;
                        }
                        case 400:
                        {
                            adapter = new AdMobBannerProvider();
                            break;
                        }
                        case 401:
                        {
                            adapter = new FacebookBannerAdapter();
                            break;
                        }
                        default:
                        {
                            adapter = new AdProvider();
                            break;
                        }
                    }
                    // The provider is configured with the activity, key, config and full type code
                    // before it is stored, so anything read from mapAdapter afterwards is already
                    // configured.
                    adapter.configure(activity, adapterKey, config, adapterType);
                    mapAdapter.put(adapterKey, adapter);

                    /**
                     * Xác định platform của adapter
                     */
                    int platformType = 0;
                    // The platform id is the type code modulo 100: 301 gives 1 and 400 gives 0.
                    // Type 306 is the one exception and maps to 3 instead of 6.
                    if(adapterType == 306)
                    {
                        platformType = 3;
                    }
                    else
                    {
                        platformType = adapterType % 100;
                    }

                    /**
                     * Nếu như platform adapter có tồn tại, xác nhận lưu config, key adapter.
                     */
                    if(mapPlatformAdapter.containsKey(platformType + ""))
                    {
                        // The provider is linked only if that platform's factory already exists
                        // when this runnable runs. Both methods post to the UI thread, so
                        // initPlatformAdpters must be called before init, from the same thread,
                        // for the link to be made.
                        AdProviderFactory platformAdapter = mapPlatformAdapter.get(platformType + "");
                        // Factory entries are keyed by config, not adapterKey; when two keys share
                        // one config, only the first provider is recorded.
                        if(!platformAdapter.adapters.containsKey(config))
                        {
                            platformAdapter.adapters.put(config, adapter);
                        }
                    }
                }
            }
        });
    }

    /**
     * Hàm khởi tạo các platform quảng cáo.
     * Mỗi platform chỉ được phép khởi tạo một lần.
     */
    public static void initPlatformAdpters(int platformType, String adapterConfig)
    {
        initPlatformAdpters(platformType, adapterConfig, "");
    }

    public static void initPlatformAdpters(final int platformType, final String adapterConfig, final String activityName)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // A later call for a platformType that is already registered leaves the first
                // factory and its adapterConfig in place.
                if(!mapPlatformAdapter.containsKey(platformType + ""))
                {
                    // The factory is configured before it is stored, so init runnables queued
                    // after this one find a configured factory under the string key.
                    AdProviderFactory platformAdapter = AdProviderFactory.create(platformType);
                    platformAdapter.configure(activity, platformType, adapterConfig);

                    mapPlatformAdapter.put(platformType + "", platformAdapter);

                    log("initPlatformAdpters", "" + mapPlatformAdapter.size());
                }
            }
        });
    }

    public static void log(String func, String message)
    {
    }

    /**
     * This and the next three methods forward ad-choice, click, close and show events to the
     * provider under adapterKey on the UI thread.
     */
    public static void nativeAdChoiceClicked(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                log("onNativeAdChoiceClicked", "adapterKey = " + adapterKey);
                mapAdapter.get(adapterKey).onNativeAdChoiceClicked();
            }
        });
    }

    public static void nativeAdClicked(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                log("onNativeAdClicked", "adapterKey = " + adapterKey);
                mapAdapter.get(adapterKey).onNativeAdClicked();
            }
        });
    }

    public static void nativeAdClosed(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                log("onNativeAdClosed", "adapterKey = " + adapterKey);
                mapAdapter.get(adapterKey).onNativeAdClosed();
            }
        });
    }

    public static void nativeAdShow(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                log("onNativeAdShow", "adapterKey = " + adapterKey);
                mapAdapter.get(adapterKey).onNativeAdShow();
            }
        });
    }

    /**
     * After the null checks it returns false in every case, and no provider is called.
     */
    public static boolean onBackPressed()
    {
        // Every registered adapter must be present.
        for(String key : mapPlatformAdapter.keySet())
        {
            if(mapPlatformAdapter.get(key) == null)
            {
                throw new NullPointerException();
            }
        }
        for(String key : mapAdapter.keySet())
        {
            if(mapAdapter.get(key) == null)
            {
                throw new NullPointerException();
            }
        }
        return false;
    }

    /**
     * Factories are only null-checked. Each provider in mapAdapter gets destroy on the caller's
     * thread, in the HashMap's unspecified iteration order.
     */
    public static void onDestroy()
    {
        for(String key : mapPlatformAdapter.keySet())
        {
            if(mapPlatformAdapter.get(key) == null)
            {
                throw new NullPointerException();
            }
        }
        for(String key : mapAdapter.keySet())
        {
            mapAdapter.get(key).destroy();
        }
    }

    /**
     * Same pattern as onDestroy, but each provider gets pause.
     */
    public static void onPause()
    {
        for(String key : mapPlatformAdapter.keySet())
        {
            if(mapPlatformAdapter.get(key) == null)
            {
                throw new NullPointerException();
            }
        }
        for(String key : mapAdapter.keySet())
        {
            mapAdapter.get(key).pause();
        }
    }

    /**
     * Same pattern as onDestroy, but each provider gets resume.
     */
    public static void onResume()
    {
        for(String key : mapPlatformAdapter.keySet())
        {
            if(mapPlatformAdapter.get(key) == null)
            {
                throw new NullPointerException();
            }
        }
        for(String key : mapAdapter.keySet())
        {
            mapAdapter.get(key).resume();
        }
    }

    /**
     * Unlike onPause and onResume, no provider method is called; only the null checks run.
     */
    public static void onStart()
    {
        // Every registered adapter must be present.
        for(String key : mapPlatformAdapter.keySet())
        {
            if(mapPlatformAdapter.get(key) == null)
            {
                throw new NullPointerException();
            }
        }
        for(String key : mapAdapter.keySet())
        {
            if(mapAdapter.get(key) == null)
            {
                throw new NullPointerException();
            }
        }
    }

    /**
     * Same checks as onStart; providers are not told about the stop.
     */
    public static void onStop()
    {
        // Every registered adapter must be present.
        for(String key : mapPlatformAdapter.keySet())
        {
            if(mapPlatformAdapter.get(key) == null)
            {
                throw new NullPointerException();
            }
        }
        for(String key : mapAdapter.keySet())
        {
            if(mapAdapter.get(key) == null)
            {
                throw new NullPointerException();
            }
        }
    }

    public static void preInit_vungle(String arg0, String arg1)
    {
    }

    /**
     * Forwards load to the provider. Because init and preload both post to the UI thread, calling
     * init first from the same thread ensures the key exists when this runs.
     */
    public static void preload(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mapAdapter.get(adapterKey).load();
            }
        });
    }

    /**
     * Only stores the reference and does not reset either map, so providers configured with an
     * earlier activity stay registered.
     */
    public static void setActivity(Activity gameActivity)
    {
        activity = gameActivity;
    }

    /**
     * Logs the key, then forwards show to its provider on the UI thread.
     */
    public static void show(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                log("show", "showing adapterKey: " + adapterKey);
                mapAdapter.get(adapterKey).show();
            }
        });
    }

    /**
     * Calls displayAd rather than show; hideBanner is its counterpart and calls hide.
     */
    public static void showBanner(final String adapterKey)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mapAdapter.get(adapterKey).displayAd();
            }
        });
    }

    /**
     * userAlpha is passed unchanged to the provider's showWithAlpha.
     */
    public static void showWithAlpha(final String adapterKey, final float userAlpha)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mapAdapter.get(adapterKey).showWithAlpha(userAlpha);
            }
        });
    }
}
