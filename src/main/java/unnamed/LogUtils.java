/*
 * Static wrappers around android.util.Log that filter by priority before writing. Each wrapper
 * first asks the shared config whether its level is enabled, then passes the tag through buildTag
 * and forwards to the matching Log method. The target variants prefix the tag with the target's
 * class name and the name of the method that called the wrapper. printWithLevel reports -1 when
 * filtered, and isLoggable bypasses config entirely.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {

    /**
     * These mirror the android.util.Log priorities, so they can be passed straight to
     * printWithLevel or isLoggable.
     */
    public static final int LEVEL_VERBOSE = Log.VERBOSE;
    public static final int LEVEL_DEBUG = Log.DEBUG;
    public static final int LEVEL_INFO = Log.INFO;
    public static final int LEVEL_WARN = Log.WARN;
    public static final int LEVEL_ERROR = Log.ERROR;
    public static final int LEVEL_ASSERT = Log.ASSERT;

    public static final String TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * A single shared filter consulted by every level-checked method and by both status queries.
     */
    private static PerformanceLevel config = new PerformanceLevel();

    public static final boolean isEnabled() {
        return config.isSupported();
    }

    public static final void infoWithTarget(String tag, String msg, Object target) {
        if (config.isLevelAtLeast(LEVEL_INFO)) {
            tag = buildTag(tag, target);
            Log.i(tag, msg);
        }
    }

    public static final void warnWithThrowable(String tag, String msg, Throwable tr) {
        if (config.isLevelAtLeast(LEVEL_WARN)) {
            tag = buildTag(tag, null);
            Log.w(tag, msg, tr);
        }
    }

    public static final void verboseWithTarget(String tag, String msg, Object target) {
        if (config.isLevelAtLeast(LEVEL_VERBOSE)) {
            tag = buildTag(tag, target);
            Log.v(tag, msg);
        }
    }

    public static final void infoWithThrowable(String tag, String msg, Throwable tr) {
        if (config.isLevelAtLeast(LEVEL_INFO)) {
            tag = buildTag(tag, null);
            Log.i(tag, msg, tr);
        }
    }

    public static final void error(String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_ERROR)) {
            tag = buildTag(tag, null);
            Log.e(tag, msg);
        }
    }

    public static final int printWithLevel(int priority, String tag, String msg) {
        if (config.isLevelAtLeast(priority)) {
            tag = buildTag(tag, null);
            // Returns Log.println's count of bytes written. The -1 in the other branch means
            // config filtered the message out, not that writing failed.
            return Log.println(priority, tag, msg);
        } else {
            return -1;
        }
    }

    public static final void debug(String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_DEBUG)) {
            tag = buildTag(tag, null);
            Log.d(tag, msg);
        }
    }

    public static final void errorWithTarget(String tag, String msg, Object target) {
        if (config.isLevelAtLeast(LEVEL_ERROR)) {
            tag = buildTag(tag, target);
            Log.e(tag, msg);
        }
    }

    /**
     * Asks the platform directly without consulting config, so the answer can differ from what the
     * wrappers actually print.
     */
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static final void debugWithThrowable(String tag, String msg, Throwable tr) {
        if (config.isLevelAtLeast(LEVEL_DEBUG)) {
            tag = buildTag(tag, null);
            Log.d(tag, msg, tr);
        }
    }

    /**
     * Returns config.isRestricted(), whereas isEnabled is the method that asks
     * config.isSupported().
     */
    public static final boolean isConfigEnabled() {
        return config.isRestricted();
    }

    public static final void warnWithTarget(String tag, String msg, Object target) {
        if (config.isLevelAtLeast(LEVEL_WARN)) {
            tag = buildTag(tag, target);
            Log.w(tag, msg);
        }
    }

    public static final void info(String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_INFO)) {
            tag = buildTag(tag, null);
            Log.i(tag, msg);
        }
    }

    public static final void verbose(String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_VERBOSE)) {
            tag = buildTag(tag, null);
            Log.v(tag, msg);
        }
    }

    public static final void debugWithTarget(String tag, String msg, Object target) {
        if (config.isLevelAtLeast(LEVEL_DEBUG)) {
            tag = buildTag(tag, target);
            Log.d(tag, msg);
        }
    }

    public static final String stackTraceOf(Throwable error) {
        String stack = Log.getStackTraceString(error);
        return stack;
    }

    // Prefixes the tag with the caller's class and method when a target is given
    private static final String buildTag(String tag, Object target) {
        // Without a target, the tag passes through with only this prefix added.
        String prefix = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        try {
            if (target != null) {
                prefix += target.getClass().getName();
                prefix += IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                // Frame 0 is buildTag and frame 1 is the public wrapper, such as infoWithTarget,
                // so frame 2 is the method that called the wrapper. Calling buildTag from any
                // other depth would name the wrong method.
                prefix += new Exception().getStackTrace()[2].getMethodName();
                prefix += IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            }
            return prefix + tag;
        } catch (Exception e) {
        }
        // Reached only if building the prefix threw, for example on a shallow stack; the prefix
        // built so far is returned and the original tag is dropped.
        return prefix;
    }

    public static final void verboseWithThrowable(String tag, String msg, Throwable tr) {
        if (config.isLevelAtLeast(LEVEL_VERBOSE)) {
            tag = buildTag(tag, null);
            Log.v(tag, msg, tr);
        }
    }

    public static final void errorWithThrowable(String tag, String msg, Throwable tr) {
        if (config.isLevelAtLeast(LEVEL_ERROR)) {
            tag = buildTag(tag, null);
            Log.e(tag, msg, tr);
        }
    }

    public static final void warn(String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_WARN)) {
            tag = buildTag(tag, null);
            Log.w(tag, msg);
        }
    }
}
