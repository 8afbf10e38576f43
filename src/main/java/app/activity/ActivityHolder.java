/*
 * Holds one Activity in a public static field that starts null.
 */
package app.activity;

import android.app.Activity;

public class ActivityHolder {
    public static Activity activity = null;
}
