/*
 * Every flag query returns the same DEBUG_ENABLED value, so the four names always agree;
 * getApplication only forwards to ApplicationHolder.
 */
package unnamed;

import android.app.Application;

/**
 * 调试开关，取自 {@link DebugConfig2#DEBUG_ENABLED}
 */
public class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return DebugConfig2.DEBUG_ENABLED;
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isLoggingEnabled() {
        return isDebug();
    }

    public static Application getApplication() {
        return ApplicationHolder.getApplication();
    }
}
