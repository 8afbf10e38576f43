package sdk.base.launch;

import android.app.Activity;

import java.util.UUID;

import a.a.a.platform;
import sdk.base.util.AppUtils;

public class GameHelper {

    /**
     * A new random id on every call, 36 characters with hyphens.
     */
    public static String newRandomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Sends the player to the store page at url when openStore is "1", and closes the game when closeGame is
     * "1". Runs on the UI thread.
     */
    public static void forceUpdateGame(final String openStore, final String url, final String closeGame) {
        // platform.mActivity must be set before this is called.
        final Activity activity = platform.mActivity;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Arguments may be null: any value other than "1" does nothing.
                if ("1".equals(openStore)) {
                    AppUtils.openMarket(activity, url);
                }
                if ("1".equals(closeGame)) {
                    activity.finish();
                }
            }
        });
    }
}
