// Stand-in for the Facebook SDK's app event: one logged event, as the SDK would queue it for sending.
package com.facebook.appevents;

import java.util.Map;

public class AppEvent {
    public final String name;
    public final Double value;
    public final Map<String, String> params;

    public AppEvent(String name, Double value, Map<String, String> params) {
        this.name = name;
        this.value = value;
        this.params = params;
    }
}
