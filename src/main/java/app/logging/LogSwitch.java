/*
 * Global on/off flag for logging, read and set under the class lock.
 */
package app.logging;

public class LogSwitch {
    public static boolean enabled = false;
    public synchronized static void setEnabled(boolean onOff) {
        enabled = onOff;
    }

    public synchronized static boolean isEnabled() {
        return enabled;
    }
}
