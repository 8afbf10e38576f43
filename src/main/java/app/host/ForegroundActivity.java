/*
 * Keeps one Activity in a public static field with no initializer, so it starts null.
 */
package app.host;

import android.app.Activity;

public class ForegroundActivity {
    public static Activity activity;
}
