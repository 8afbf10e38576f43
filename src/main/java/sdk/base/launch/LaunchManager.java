package sdk.base.launch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import sdk.base.util.AppUtils;

/**
 * The launch view: a plain cover over the game view from the start until the game says loading is done.
 */
public class LaunchManager {
    public static View launchView;

    public static void setLogEnabled(boolean enabled) {
        AppUtils.debug = enabled;
    }

    public static void show(Activity activity) {
        launchView = new View(activity);
        launchView.setBackgroundColor(0xFF1F3B57);
        activity.addContentView(launchView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the launch view; may be called from the game's thread. */
    public static void onLoadingFinished() {
        // The field is cleared before posting, so a second call returns without posting again.
        final View view = launchView;
        if (view == null) {
            return;
        }
        launchView = null;
        // post runs the removal on the view's UI thread, as view changes require.
        view.post(new Runnable() {
            public void run() {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        });
    }
}
