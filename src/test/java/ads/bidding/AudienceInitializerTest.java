/*
 * Checks AudienceInitializer.initialize. A null context is refused with IllegalArgumentException.
 * The first real call stores the context, fills SdkInfo, applies the settings JSON to the
 * EventUploader, schedules its first upload and installs a CrashHandler that wraps the earlier
 * default handler. A second call with other settings changes nothing, because the static
 * initialized flag is already set.
 */
package ads.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.bidding.init.AudienceInitializer;
import ads.bidding.logging.SdkInfo;
import ads.bidding.threading.ThreadPools;
import app.logging.CrashHandler;
import app.logging.EventUploader;
import app.logging.SdkTelemetry;

@RunWith(RobolectricTestRunner.class)
public class AudienceInitializerTest {

    @Test
    public void initializeSetsUpTelemetryOnceAndChainsTheCrashHandler() throws Exception {
        // These statics outlive a single test, so they are reset first so that initialize runs its
        // full setup again.
        AudienceInitializer.initialized = false;
        SdkTelemetry.dbHelper = null;
        try {
            AudienceInitializer.initialize(null, "{}");
            fail("a null context must be refused");
        } catch (IllegalArgumentException expected) {
        }
        Context app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        AudienceInitializer.initialize(app, "{\"retry_delay\":5000,\"success_delay\":7}");
        // This call is ignored: retry_delay stays 5000 afterwards, not 1.
        AudienceInitializer.initialize(app, "{\"retry_delay\":1}");
        // Submitting a no-op and blocking on it lets the work that initialize queued on the
        // background executor run before the assertions read its results.
        ThreadPools.backgroundExecutor.submit(() -> null).get();

        assertSame(app, AudienceInitializer.appContext);
        assertEquals("net.elrovia", SdkInfo.packageName);
        assertFalse(SdkInfo.advertisingId.isEmpty());
        EventUploader uploader = EventUploader.getInstance();
        assertEquals(5000, uploader.retryDelay);
        assertEquals(7, uploader.config.successDelay);
        assertTrue(uploader.mainHandler.hasCallbacks(uploader.scheduleRunnable));
        assertTrue(SdkTelemetry.loadEvents(1).isEmpty());
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        assertSame(previous, handler.defaultHandler);
        // The JVM-wide handler and the pending upload callback are both put back or removed, so
        // later tests do not inherit them.
        Thread.setDefaultUncaughtExceptionHandler(previous);
        uploader.mainHandler.removeCallbacks(uploader.scheduleRunnable);
    }
}
