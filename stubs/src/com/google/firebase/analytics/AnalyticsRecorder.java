// Part of the Firebase Analytics stand-in: what the analytics service would have been sent.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsRecorder {
    public String userId;
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public void zza(String userId) {
        this.userId = userId;
    }

    public void zza(String name, Bundle params) {
        events.add(Pair.create(name, params));
    }
}
