/*
 * Drops app events and event parameters that the app's fetched settings mark as deprecated. enable
 * sets the flag and runs loadRules, which parses the restrictiveDataSetting JSON into a set of
 * deprecated event names and a list of per-event parameter rules. removeDeprecatedEvents and
 * removeDeprecatedParams do nothing until enable has run. Every public static method first returns
 * if CrashShieldHandler flags this class and hands escaping throwables to it, except that
 * loadRules drops plain Exceptions silently.
 */
package com.facebook.appevents.deprecated;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEvent;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeprecatedEventFilter
{
    /**
     * Set only by enable, so both remove methods do nothing until enable has run.
     */
    public static boolean enable = false;
    /**
     * Event names that are dropped whole. loadRules only adds to this set, so names from an
     * earlier load survive a reload.
     */
    public static final Set<String> deprecatedEvents = new HashSet<>();
    /**
     * loadRules clears and refills this list while holding the class lock, and
     * removeDeprecatedParams copies it under the same lock.
     */
    public static final List<DeprecatedParamRule> deprecatedParamRules = new ArrayList<>();

    public static void enable()
    {
        if(CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter.class))
        {
            return;
        }
        try
        {
            // The flag is set before loading, so filtering is on even when loadRules finds no
            // settings.
            enable = true;
            loadRules();
        }
        catch(Throwable e)
        {
            CrashShieldHandler.handleThrowable(e, DeprecatedEventFilter.class);
        }
    }

    public static synchronized void loadRules()
    {
        if(CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter.class))
        {
            return;
        }
        try
        {
            String appID = FacebookSdk.getApplicationId();
            FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(appID, false);
            // Without settings it returns before clear, so rules from an earlier load are kept.
            if(settings == null)
            {
                return;
            }
            String rulesFromSetting = settings.restrictiveDataSetting;
            if(!rulesFromSetting.isEmpty())
            {
                // Expected shape, e.g.
                // {"old":{"is_deprecated_event":true},"buy":{"deprecated_param":["a","b"]}}: "old"
                // joins deprecatedEvents and "buy" gets a rule that strips a and b.
                JSONObject jsonObject = new JSONObject(rulesFromSetting);
                deprecatedParamRules.clear();
                Iterator<String> iterator = jsonObject.keys();
                while(iterator.hasNext())
                {
                    String key = iterator.next();
                    // getJSONObject throws when a value is not an object; the outer catch then
                    // ends the loop, leaving the rules cleared and only partly refilled.
                    JSONObject ruleObject = jsonObject.getJSONObject(key);
                    if(ruleObject != null)
                    {
                        if(ruleObject.optBoolean("is_deprecated_event"))
                        {
                            deprecatedEvents.add(key);
                        } else
                        {
                            JSONArray deprecatedParams = ruleObject.optJSONArray("deprecated_param");
                            DeprecatedParamRule rule = new DeprecatedParamRule(key, new ArrayList<String>());
                            // A non-deprecated event with no deprecated_param array still gets a
                            // rule, with an empty list that removes nothing.
                            if(deprecatedParams != null)
                            {
                                List<String> list = new ArrayList<>();
                                try
                                {
                                    for(int i = 0; i < deprecatedParams.length(); i++)
                                    {
                                        list.add(deprecatedParams.getString(i));
                                    }
                                    rule.deprecatedParams = list;
                                }
                                catch(JSONException e)
                                {
                                    // One unreadable element discards the whole list for this
                                    // event, not just that element.
                                    rule.deprecatedParams = new ArrayList<String>();
                                }
                            }
                            deprecatedParamRules.add(rule);
                        }
                    }
                }
            }
        }
        catch(Exception e)
        {
            // malformed settings are ignored
        }
        catch(Throwable ex)
        {
            CrashShieldHandler.handleThrowable(ex, DeprecatedEventFilter.class);
        }
    }

    public static void removeDeprecatedEvents(List<AppEvent> listEvents)
    {
        if(CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter.class))
        {
            return;
        }
        try
        {
            if(!enable)
            {
                return;
            }
            // Removal goes through the iterator, so listEvents must be modifiable and is changed
            // in place.
            Iterator<AppEvent> iterator = listEvents.iterator();
            while(iterator.hasNext())
            {
                AppEvent appEvent = iterator.next();
                if(deprecatedEvents.contains(appEvent.name))
                {
                    iterator.remove();
                }
            }
        }
        catch(Throwable e)
        {
            CrashShieldHandler.handleThrowable(e, DeprecatedEventFilter.class);
        }
    }

    public static void removeDeprecatedParams(Map<String, String> params, String eventName)
    {
        if(CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter.class))
        {
            return;
        }
        try
        {
            if(!enable)
            {
                return;
            }
            // Copying the keys lets params.remove run without breaking iteration. Copying the
            // rules under loadRules' lock shields this loop from a concurrent reload.
            ArrayList<String> paramKeySet = new ArrayList<>(params.keySet());
            ArrayList<DeprecatedParamRule> ruleCopy;
            synchronized(DeprecatedEventFilter.class)
            {
                ruleCopy = new ArrayList<>(deprecatedParamRules);
            }
            for(DeprecatedParamRule rule : ruleCopy)
            {
                // Every rule whose eventName equals eventName exactly is applied. For example,
                // params {a, b, c} with a rule for that event listing [b] become {a, c}.
                if(!rule.eventName.equals(eventName))
                {
                    continue;
                }
                for(String s : paramKeySet)
                {
                    if(rule.deprecatedParams.contains(s))
                    {
                        params.remove(s);
                    }
                }
            }
        }
        catch(Throwable e)
        {
            CrashShieldHandler.handleThrowable(e, DeprecatedEventFilter.class);
        }
    }

    /**
     * Pairs an event name with the parameter keys to strip from it; loadRules may replace
     * deprecatedParams after construction.
     */
    public static class DeprecatedParamRule
    {
        public String eventName;
        public List<String> deprecatedParams;

        public DeprecatedParamRule(String eventName, List<String> deprecatedParams)
        {
            this.eventName = eventName;
            this.deprecatedParams = deprecatedParams;
        }
    }
}
