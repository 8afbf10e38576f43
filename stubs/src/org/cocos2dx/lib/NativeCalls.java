// Part of the native game stand-in (stubs/native/cocos2dcpp.c): every native method hands its call here as
// "name(arg1, arg2)"; tests read the list.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeCalls {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static void record(String call) {
        calls.add(call);
        System.out.println("native: " + call);
    }
}
