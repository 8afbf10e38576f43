/*
 * Starts the game's activity under Robolectric and checks what the start shows, that a native call
 * is recorded, that rotation keeps the activity, and that destroying it unregisters the network
 * receiver. Each test starts through TestApp, which clears the native-call record first, so the
 * record holds only calls made since that start.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.view.ViewGroup;

import net.elrovia.NetworkChangeReceiver;

import org.cocos2dx.lib.NativeCalls;
import org.cocos2dx.lib.ResizeLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class AppActivityStartTest {

    @Test
    public void startShowsTheEngineLayoutAndLoadsTheNativeGame() {
        AppActivity activity = TestApp.start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ResizeLayout);
        a.a.a.platform.nativeSendMessage2Cpp("hello", "{}");
        // Matching a one-entry list also shows that the start itself recorded no native call.
        assertEquals("[nativeSendMessage2Cpp(hello, {})]", NativeCalls.calls.toString());
    }

    @Test
    public void rotationKeepsTheGameAndDestroyReleasesTheNetworkReceiver() {
        AppActivity activity = TestApp.start();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        TestApp.controller.configurationChange(landscape);
        // The same instance means the activity was not recreated for the rotation, so it handles
        // the orientation change itself.
        assertSame(activity, TestApp.controller.get());
        assertEquals(1, networkReceivers(activity));
        // The receiver count drops from one to zero only if destroy unregisters it.
        TestApp.controller.pause().stop().destroy();
        assertEquals(0, networkReceivers(activity));
    }

    private static long networkReceivers(AppActivity activity) {
        // Receivers registered on the application, not on the activity, are counted, and only
        // those of type NetworkChangeReceiver.
        return shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof NetworkChangeReceiver).count();
    }
}
