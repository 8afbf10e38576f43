/*
 * On each broadcast, checks the active network on a new thread and passes "NetworkOnChange" with
 * "1" or "0" to platform.SendMessage2Cpp, depending on whether a network is available.
 */
package net.elrovia;

import a.a.a.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The check runs on its own thread so onReceive returns at once; context and intent are
        // final so the runnable can capture them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                int state = 0;
                // state stays 0 when there is no active network or it is unavailable; every other
                // branch sets a nonzero code.
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        state = 1;
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        int networkType = activeNetInfo.getSubtype();
                        switch (networkType) {
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                state = 4;
                                break;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                                state = 3;
                                break;
                            default:
                                state = 10;
                        }
                    } else {
                        state = 100;
                    }
                }

                // Only zero versus nonzero matters: Wi-Fi (1), LTE (4) or another type (100) all
                // send "1", and no network sends "0".
                if(state != 0) {
                    platform.SendMessage2Cpp("NetworkOnChange", "1");
                } else {
                    platform.SendMessage2Cpp("NetworkOnChange", "0");
                }
            }
        }).start();
    }
}
