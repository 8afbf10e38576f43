/*
 * Chooses and builds a factory subclass from a numeric platform type. The base class only stores
 * the activity and adUnitId, and holds a string-keyed map of providers that starts empty and is
 * not filled here. Callers get an instance from create and then call configure on it. Subclasses
 * override configure to set up their SDK as well.
 */
package com.facebook.appevents.ads.platform;

import android.app.Activity;
import android.os.Build;

import com.facebook.appevents.ads.platform.activity.ActivityInitAdapter;
import com.facebook.appevents.ads.provider.admob.AdMobInitializer;
import com.facebook.appevents.ads.platform.facebook.bidding.BiddingInitAdapter;
import com.facebook.appevents.ads.platform.bidding.LegacyInitAdapter;
import com.facebook.appevents.ads.platform.legacy.base.LegacyActivityAdapter;
import com.facebook.appevents.adapter.activity.ActivityAdapter;
import com.facebook.appevents.adapter.plain.PlainInitAdapter;
import com.facebook.appevents.adapter.unity.UnityInitAdapter;
import com.facebook.appevents.adapter.variant.VariantInitAdapter;

import java.util.HashMap;
import java.util.Map;

public class AdProviderFactory {
    public Activity activity;
    public String adUnitId;
    /**
     * Keyed by string, one AdProvider per key; nothing in this class adds or reads entries.
     */
    public Map<String, AdProvider> adapters = new HashMap<>();

    /**
     * The platform type is ignored by this base version.
     */
    public void configure(Activity activity, int platformType, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Codes without a case (1, 6 and anything above 10 or negative) fall through to the plain base
     * factory. For example, create(6) returns an AdProviderFactory whose configure only stores its
     * arguments. create(5) on an API 18 device also returns the base factory.
     */
    public static AdProviderFactory create(int platformType) {
        AdProviderFactory adProviderFactory;
        switch (platformType) {
            case 0:
                adProviderFactory = new AdMobInitializer();
                break;
            case 2:
                adProviderFactory = new LegacyInitAdapter();
                break;
            case 3:
                adProviderFactory = new ActivityInitAdapter();
                break;
            case 4:
                adProviderFactory = new VariantInitAdapter();
                break;
            case 5:
                // Below API 19 this falls back to the plain factory rather than UnityInitAdapter.
                adProviderFactory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? new UnityInitAdapter() : new AdProviderFactory();
                break;
            case 7:
                adProviderFactory = new PlainInitAdapter();
                break;
            case 8:
                adProviderFactory = new ActivityAdapter();
                break;
            case 9:
                adProviderFactory = new BiddingInitAdapter();
                break;
            case 10:
                adProviderFactory = new LegacyActivityAdapter();
                break;
            // The base factory's configure sets up no SDK, so unknown platforms load nothing.
            default:
                adProviderFactory = new AdProviderFactory();
                break;
        }
        return adProviderFactory;
    }
}
