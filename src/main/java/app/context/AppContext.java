/*
 * Keeps one Context in a public static field that starts null.
 */
package app.context;

import android.content.Context;

public class AppContext {
    public static Context context = null;
}
