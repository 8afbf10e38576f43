/*
 * Keeps one Activity in a public static field that starts null.
 */
package app.host;

import android.app.Activity;

public class CurrentActivity {
    public static Activity activity = null;
}
