/*
 * Keeps the set of keyword rules parsed from a JSON object whose keys are rule names and whose
 * values carry a comma-separated keyword list under "k" and a value under "v". loadRules empties
 * the shared registry and refills it through parseRules; getAll and getNames give snapshots of it.
 * Every method sends Throwables to CrashShieldHandler and returns null, or nothing, once the class
 * or instance is flagged as crashing.
 */
package com.facebook.appevents.codeless;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewPathRule {
    /**
     * A shared concurrent registry, so readers may iterate it while loadRules clears and refills it;
     * getAll hands out copies.
     */
    public static final Set<ViewPathRule> registry = Collections.newSetFromMap(new ConcurrentHashMap<ViewPathRule, Boolean>());

    public String name;
    public List<String> keywords;
    public String value;

    /**
     * The keywords list is stored as given; getKeywords hands out a copy instead.
     */
    public ViewPathRule(String name, List<String> keywords, String match) {
        this.name = name;
        this.keywords = keywords;
        this.value = match;
    }

    /**
     * Builds a new set of the rule names, so repeated names collapse into one entry.
     */
    public static Set<String> getNames() {
        if (CrashShieldHandler.isObjectCrashing(ViewPathRule.class)) {
            return null;
        }

        try {
            Set<String> result = new HashSet<String>();
            for (ViewPathRule rule : registry) {
                result.add(rule.getName());
            }

            return result;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, ViewPathRule.class);
            return null;
        }
    }

    public static Set<ViewPathRule> getAll() {
        if (CrashShieldHandler.isObjectCrashing(ViewPathRule.class)) {
            return null;
        }

        try {
            return new HashSet<ViewPathRule>(registry);
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, ViewPathRule.class);
            return null;
        }
    }

    public List<String> getKeywords() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }

        try {
            return new ArrayList<String>(keywords);
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
            return null;
        }
    }

    public String getName() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }

        try {
            return name;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
            return null;
        }
    }

    public static void loadRules(String json) {
        if (CrashShieldHandler.isObjectCrashing(ViewPathRule.class)) {
            return;
        }

        try {
            // Clearing comes before parsing, so malformed JSON leaves the registry empty rather
            // than holding the previous rules, and readers may briefly see no rules.
            registry.clear();
            parseRules(new JSONObject(json));
        } catch (JSONException e) {
            return;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, ViewPathRule.class);
        }
    }

    public static void parseRules(JSONObject rootObject) {
        if (CrashShieldHandler.isObjectCrashing(ViewPathRule.class)) {
            return;
        }

        try {
            Iterator<String> iterator = rootObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Entries whose value is not a JSON object are skipped.
                JSONObject object = rootObject.optJSONObject(key);
                if (object == null) {
                    continue;
                }

                String rawKeywords = object.optString("k");
                String match = object.optString("v");
                // A rule with no keywords is skipped; a missing "v" is stored as an empty string
                // because optString returns "" for it.
                if (rawKeywords.isEmpty()) {
                    continue;
                }

                // The list is fixed-size and untrimmed: "k":"email, mail" yields ["email", "
                // mail"], the second keeping its leading space.
                List<String> keywords = Arrays.asList(rawKeywords.split(","));

                ViewPathRule rule = new ViewPathRule(key, keywords, match);
                // Rules are added one by one, so concurrent readers may see a partly refilled
                // registry.
                registry.add(rule);
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, ViewPathRule.class);
        }
    }
}
