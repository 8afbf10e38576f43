// Stand-in for the Facebook SDK's app settings: the two settings this app reads.
package com.facebook.internal;

public class FetchedAppSettings {
    public final String rawAamRules;
    public final String restrictiveDataSetting;

    public FetchedAppSettings(String rawAamRules, String restrictiveDataSetting) {
        this.rawAamRules = rawAamRules;
        this.restrictiveDataSetting = restrictiveDataSetting;
    }
}
