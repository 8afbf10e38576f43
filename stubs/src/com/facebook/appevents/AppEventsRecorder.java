// Part of the Facebook app events logger stand-in: it queues each logged event as pending instead of sending it,
// after the deprecated-event filter has had its say over the params and the queue, as the SDK does.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.facebook.appevents.deprecated.DeprecatedEventFilter;

public class AppEventsRecorder {
    public final List<AppEvent> pending = new ArrayList<>();

    public void a(String eventName, double value, Bundle params) {
        log(eventName, value, params);
    }

    public void a(String eventName, Bundle params) {
        log(eventName, null, params);
    }

    synchronized void log(String eventName, Double value, Bundle params) {
        Map<String, String> values = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                values.put(key, String.valueOf(params.get(key)));
            }
        }
        DeprecatedEventFilter.removeDeprecatedParams(values, eventName);
        pending.add(new AppEvent(eventName, value, values));
        DeprecatedEventFilter.removeDeprecatedEvents(pending);
    }
}
