/*
 * A base ad unit that stores the activity and two identifiers, and forwards ad lifecycle events to
 * native game code. Subclasses override the empty load, show, hide, pause, resume and destroy
 * hooks, and call the notify methods from their SDK callbacks. Each notify method posts a Runnable
 * to the Cocos2d-x GL thread, so the AdJniHelper call runs there rather than on the calling
 * thread. The identifiers are read when the Runnable runs, not when notify is called. So configure
 * must come before any notify, or null identifiers reach native code.
 */
package com.facebook.appevents.ads.platform;

import android.app.Activity;

import com.facebook.appevents.a.AdJniHelper;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdProvider {
    /**
     * Start-loading, loaded, continue and load-error events send only placementId; pause, show,
     * close, click and reward events send both ids.
     */
    public String adUnitId;
    public String placementId;
    public Activity activity;

    /**
     * The adapter type is ignored here; subclasses must call this before load so placementId and
     * adUnitId are set.
     */
    public void configure(Activity activity, String placementId, String adUnitId, int adapterType) {
        this.activity = activity;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }

    /**
     * This hook and the others below do nothing here, so any call a subclass does not override is
     * silently a no-op.
     */
    public void hide() {
    }

    public void onNativeAdChoiceClicked() {
    }

    public void onNativeAdClicked() {
    }

    public void onNativeAdClosed() {
    }

    public void onNativeAdShow() {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void load() {
    }

    public void displayAd() {
    }

    /**
     * Posts the pause request to the GL thread, since these notifies are usually called from SDK
     * callbacks on other threads.
     */
    public void notifyPauseGame() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnPauseGameByAd(AdProvider.this.placementId, AdProvider.this.adUnitId);
            }
        });
    }

    public void show() {
    }

    /**
     * The alpha is ignored, so this shows like show unless a subclass overrides it.
     */
    public void showWithAlpha(float alpha) {
        show();
    }

    /**
     * The loaded native ad's texts; an empty string means there is none.
     */
    public String getNativeAdContent() {
        return "";
    }

    public void notifyAdStartLoading() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdStartLoading(AdProvider.this.placementId);
            }
        });
    }

    public void notifyAdLoaded() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdLoaded(AdProvider.this.placementId);
            }
        });
    }

    public void notifyAdContinue() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.onSdkAdContinue(AdProvider.this.placementId);
            }
        });
    }

    public void notifyVideoAdRewarded() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnVideoAdRewardGot(AdProvider.this.placementId, AdProvider.this.adUnitId);
            }
        });
    }

    public void notifyAdShow() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdShow(AdProvider.this.placementId, AdProvider.this.adUnitId);
            }
        });
    }

    public void notifyAdClosed() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdClosed(AdProvider.this.placementId, AdProvider.this.adUnitId);
            }
        });
    }

    public void notifyAdClicked() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdClicked(AdProvider.this.placementId, AdProvider.this.adUnitId);
            }
        });
    }

    /**
     * noFill and message are final so the anonymous Runnable can capture them; unlike most events,
     * the adUnitId is not sent with them.
     */
    public void notifyLoadError(final boolean noFill, final String message) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnAdLoadError(AdProvider.this.placementId, noFill, message);
            }
        });
    }
}
