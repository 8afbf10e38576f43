/*
 * Extracts lowercase text from views so it can be tested against rule keywords. getViewHints
 * gathers a view's hint, tag, content description and resource entry name; getViewTexts gathers
 * displayed text from a TextView, or recursively from a container's children, skipping EditText
 * input; matchesAnyKeyword reports whether any text contains any keyword as a substring.
 */
package com.facebook.appevents.codeless;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.appevents.viewtree.internal.ViewUtils;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ArrayList;
import java.util.List;

public final class ViewTextMatcher {

    public static List<String> getViewHints(View view) {
        if (CrashShieldHandler.isObjectCrashing(ViewTextMatcher.class)) {
            return null;
        }

        try {
            List<String> result = new ArrayList<String>();
            // The hint is added unchecked; the filter below drops it when it is empty or too long.
            result.add(ViewUtils.getHint(view));

            Object tag = view.getTag();
            if (tag != null) {
                result.add(tag.toString());
            }

            CharSequence contentDescription = view.getContentDescription();
            if (contentDescription != null) {
                result.add(contentDescription.toString());
            }

            try {
                if (view.getId() != View.NO_ID) {
                    // getResourceName returns "package:type/entry", so splitting on "/" gives two
                    // pieces and the entry is kept; "app:id/email_field" yields "email_field".
                    String viewID = view.getResources().getResourceName(view.getId());
                    String[] pieces = viewID.split("/");
                    if (pieces.length == 2) {
                        result.add(pieces[1]);
                    }
                }
            } catch (Resources.NotFoundException e) {
                //no-op
            }

            List<String> filtered = new ArrayList<String>();
            for (String item : result) {
                // Hints may be up to 100 characters inclusive, while getViewTexts takes only texts
                // under 100, so a 100-character hint passes here but a 100-character label does
                // not.
                if (!item.isEmpty() && item.length() <= 100) {
                    filtered.add(item.toLowerCase());
                }
            }

            return filtered;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, ViewTextMatcher.class);
            return null;
        }
    }

    public static List<String> getViewTexts(View view) {
        if (CrashShieldHandler.isObjectCrashing(ViewTextMatcher.class)) {
            return null;
        }

        try {
            List<String> result = new ArrayList<String>();

            // Typed input in an EditText is never collected even though EditText is a TextView, so
            // this check must stay ahead of the TextView branch.
            if (view instanceof EditText) {
                return result;
            }

            if (view instanceof TextView) {
                String rawText = ((TextView)view).getText().toString();
                if (!rawText.isEmpty() && rawText.length() < 100) {
                    result.add(rawText.toLowerCase());
                }
                return result;
            }

            // Non-text views are walked recursively, so a layout's result joins all descendant
            // labels in child order.
            List<View> children = ViewUtils.getChildren(view);
            for (View child : children) {
                result.addAll(getViewTexts(child));
            }

            return result;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, ViewTextMatcher.class);
            return null;
        }
    }

    public static boolean matchesAnyKeyword(List<String> texts, List<String> keywords) {
        if (CrashShieldHandler.isObjectCrashing(ViewTextMatcher.class)) {
            return false;
        }

        try {
            // Matching is a case-sensitive substring test; texts from this class are lowercase, so
            // only lowercase keywords can match. Text "your email" matches keyword "email", and an
            // empty keyword matches any text.
            for (String text : texts) {
                // A Throwable while testing one text is handled here and the loop moves on to the
                // next text.
                if (!CrashShieldHandler.isObjectCrashing(ViewTextMatcher.class)) {
                    try {
                        for (String keyword : keywords) {
                            if (text.contains(keyword)) {
                                return true;
                            }
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, ViewTextMatcher.class);
                    }
                }
            }

            return false;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, ViewTextMatcher.class);
            return false;
        }
    }
}
