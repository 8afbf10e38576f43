package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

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
        assertEquals("[nativeSendMessage2Cpp(hello, {})]", NativeCalls.calls.toString());
    }
}
