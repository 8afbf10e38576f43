package org.cocos2dx.cpp;

import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.NativeCalls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

/**
 * Starts the game under Robolectric (create, start, resume) and prints what the start set going.
 * Not part of the test run: start it with the README's command. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        AppActivity activity = TestApp.start();
        // Idles so work the start posted has run before anything is printed.
        TestApp.idle();
        System.out.println("Started " + activity.getComponentName().flattenToShortString());
        System.out.println("Views shown:");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("Native calls recorded: " + NativeCalls.calls.size());
        for (String call : NativeCalls.calls) {
            System.out.println("  " + call);
        }
    }

    private static void print(View view, String indent) {
        // Each level adds two spaces; any view not VISIBLE, GONE or INVISIBLE, is marked hidden.
        System.out.println(indent + view.getClass().getName()
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
