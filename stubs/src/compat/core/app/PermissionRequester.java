// Stand-in for androidx core's permission request helper: hands the request to the activity.
package compat.core.app;

import android.app.Activity;

public class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
