package com.facebook.appevents.codeless;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Advanced matching: watches a tracked activity's input fields. When an EditText loses focus, its hints and
 * the texts beside it are matched against each rule's keywords, and a match keeps the typed text under the
 * rule's name.
 */
public final class ViewObserver {
    /** The matched user data, rule name to the text typed last. */
    public static final Map<String, String> userData = new ConcurrentHashMap<>();
    /**
     * Weak keys let a destroyed activity be collected. The set only keeps an activity from getting
     * a second listener.
     */
    private static final Set<Activity> tracked = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    /**
     * May be called on every resume. An activity already tracked gets no second listener, so each
     * loss of focus is matched once.
     */
    public static synchronized void startTracking(Activity activity) {
        if (!tracked.add(activity)) {
            return;
        }
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(
                new ViewTreeObserver.OnGlobalFocusChangeListener() {
                    @Override
                    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                        // Matching runs when a field loses focus, on the text it holds at that
                        // moment.
                        if (oldFocus instanceof EditText) {
                            match((EditText) oldFocus);
                        }
                    }
                });
    }

    private static void match(EditText input) {
        String typed = input.getText().toString().trim();
        // Blank or whitespace-only input is never stored, so an earlier match for the same rule is
        // kept.
        if (typed.isEmpty()) {
            return;
        }
        List<String> hints = ViewTextMatcher.getViewHints(input);
        // Sibling texts come from the direct parent only. A field whose parent is not a ViewGroup
        // is matched on its hints alone.
        List<String> texts = input.getParent() instanceof ViewGroup
                ? ViewTextMatcher.getViewTexts((ViewGroup) input.getParent()) : Collections.<String>emptyList();
        for (ViewPathRule rule : ViewPathRule.getAll()) {
            List<String> keywords = rule.getKeywords();
            if (ViewTextMatcher.matchesAnyKeyword(hints, keywords) || ViewTextMatcher.matchesAnyKeyword(texts, keywords)) {
                // A later match overwrites an earlier one under the same name. One input may fill
                // several rules.
                userData.put(rule.getName(), typed);
            }
        }
    }
}
