/*
 * Handles an uncaught exception in two steps. It first logs the stack trace, but only when the
 * trace mentions the biddingkit package. It then passes the exception on to the wrapped handler,
 * or ends the process when no handler was given.
 */
package app.logging;

import android.annotation.SuppressLint;
import android.os.Process;
import android.text.TextUtils;

import common.ads.util.internal.AdsUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    // handler that receives the crash after it has been logged
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @SuppressLint("CatchGeneralException")
    @Override
    public void uncaughtException(Thread t, Throwable e) {

        try {
            String stack = AdsUtils.getStackTrace(e);

            // Any other trace is not logged. An empty trace, or a failure while building or
            // logging it, is swallowed so that the hand-off below always runs.
            if (!TextUtils.isEmpty(stack) && stack.contains("com.facebook.biddingkit")) {
                AdsUtils.log("CrashReportHandler", stack);
            }

        } catch (Exception ignored) {
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else { // kill process
            try {
                Process.killProcess(Process.myPid());
            } catch (Throwable w) {
                // ignore any errors
            }

            try {
                System.exit(10);
            } catch (Throwable w) {
                // No hope.
            }
        }
    }
}
