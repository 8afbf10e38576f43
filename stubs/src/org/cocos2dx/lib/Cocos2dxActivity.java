// Stand-in for the Cocos2d-x engine's Cocos2dxActivity: no GL surface, no renderer; it keeps the running
// instance, loads the game's native library and shows an empty ResizeLayout where the game view would be.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity sContext;
    protected ResizeLayout mFrameLayout;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        System.loadLibrary(libraryName());
        mFrameLayout = new ResizeLayout(this);
        setContentView(mFrameLayout);
    }

    private String libraryName() {
        try {
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("android.app.lib_name");
        } catch (PackageManager.NameNotFoundException e) {
            // Throws, unlike Cocos2d-x, which only prints the stack trace.
            throw new IllegalStateException(e);
        }
    }
}
