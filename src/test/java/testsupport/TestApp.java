package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.NativeCalls;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sdk.track.user.UserInfo;

/** Starts the game's activity as the system would, with a clean native-call record and no outside hosts. */
public final class TestApp {
    private TestApp() {
    }

    public static ActivityController<AppActivity> controller;

    public static AppActivity start() {
        // Cleared before the start so the record holds only calls from this start and the test.
        NativeCalls.calls.clear();
        // Entries with an empty url are skipped: the country lookup of the start reaches no outside host.
        UserInfo.countryEndpoints = new String[][] {{"", "countryCode"}};
        // setup() drives the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        return controller.get();
    }

    /** Keeps the executor busy until the returned latch is counted down (at most 5 s), so the work queued after it waits. */
    public static CountDownLatch hold(Executor executor) {
        CountDownLatch release = new CountDownLatch(1);
        executor.execute(() -> {
            try {
                // If nobody counts down within 5 s the task ends anyway, so a forgotten latch
                // stalls the executor only briefly.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        });
        return release;
    }

    public static void idle() {
        // Runs only tasks due now on the main looper; tasks posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until a native call equal to the given one is recorded (background work may lead to it). */
    public static void awaitNative(String call) throws InterruptedException {
        // Fails after 5 s; the 5 ms sleep gives background threads time to post their work.
        long deadline = System.currentTimeMillis() + 5000;
        while (!NativeCalls.calls.contains(call)) {
            if (System.currentTimeMillis() > deadline) {
                fail("no native call " + call + " in " + NativeCalls.calls);
            }
            idle();
            Thread.sleep(5);
        }
    }
}
