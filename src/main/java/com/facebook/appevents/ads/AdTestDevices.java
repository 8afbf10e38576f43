/*
 * A shared, mutable list of test device ids, added to each banner and interstitial ad request.
 */
package com.facebook.appevents.ads;

import java.util.ArrayList;
import java.util.List;

public class AdTestDevices {
    public static List<String> testDeviceIds = new ArrayList<>();
}
