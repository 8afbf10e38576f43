/*
 * Gates view tracking on rules fetched from app settings. fetchSettings runs on the SDK executor,
 * stops early when the device limits ad tracking, loads the raw rule JSON into ViewPathRule and
 * then sets enabled; trackActivity starts ViewObserver on an activity only once enabled is set and
 * at least one rule exists. The enabled flag is volatile so the write from the executor thread is
 * seen by callers on other threads. Throwables at each level go to CrashShieldHandler, and later
 * calls return early once it marks the class as crashing.
 */
package com.facebook.appevents.codeless;

import android.app.Activity;

import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.FacebookSdk;

public final class CodelessController {

    /**
     * Starts false and is set only by the background task in fetchSettings.
     */
    public static volatile Boolean enabled = false;

    public static void trackActivity(final Activity activity) {
        if (CrashShieldHandler.isObjectCrashing(CodelessController.class)) {
            return;
        }

        try {
            // Both are required: settings must have been fetched and the rule set must be
            // non-empty, otherwise no observer is started.
            if (!enabled || ViewPathRule.getAll().isEmpty()) {
                return;
            }

            ViewObserver.startTracking(activity);
        } catch (Exception e) {
            return;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, CodelessController.class);
        }
    }

    public static void fetchSettings() {
        if (CrashShieldHandler.isObjectCrashing(CodelessController.class)) {
            return;
        }

        try {
            try {
                FacebookSdk.getExecutor().execute(new Runnable() {

                    @Override
                    public void run() {
                        if (CrashShieldHandler.isObjectCrashing(this)) {
                            return;
                        }

                        try {
                            AttributionIdentifiers identifiers = AttributionIdentifiers.getAttributionIdentifiers(FacebookSdk.getApplicationContext());
                            // rules are not loaded while tracking is limited
                            if (identifiers != null && identifiers.limitTracking) {
                                return;
                            }

                            if (!CrashShieldHandler.isObjectCrashing(CodelessController.class)) {
                                try {
                                    // A null settings object or null rawAamRules leaves the
                                    // current rules untouched.
                                    FetchedAppSettings setting = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);

                                    if (setting != null) {
                                        String rules = setting.rawAamRules;
                                        if (rules != null) {
                                            ViewPathRule.loadRules(rules);
                                        }
                                    }
                                } catch (Throwable e) {
                                    CrashShieldHandler.handleThrowable(e, CodelessController.class);
                                }
                            }

                            // enabled is set even when no rules were loaded, so trackActivity
                            // still returns early while the registry stays empty.
                            if (!CrashShieldHandler.isObjectCrashing(CodelessController.class)) {
                                enabled = true;
                            }
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, this);
                        }
                    }
                });
            } catch (Exception e) {
                // An exception from getting the executor or submitting the task is only logged.
                Utility.logd("com.facebook.appevents.x.a", e);
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, CodelessController.class);
        }
    }
}
