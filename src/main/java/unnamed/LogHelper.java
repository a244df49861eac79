/*
 * Static Android logging helper in which every public entry point funnels into a few tagged
 * writers, and those writers do nothing unless the shared debugEnabled flag is true. When the flag
 * is on, error and debug text goes to android.util.Log under a tag from buildTag. buildTag
 * normalises the given tag and appends the file name and line number of the first frame outside
 * this class, which findCallerElement finds. The message-only entry points pass a decoded default
 * tag. Each method also times itself and prints the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogHelper {

    /**
     * Process-wide switch read by every tagged writer and by the toast branches. It stays false
     * until setDebugEnabled(true) is called, so by default nothing is logged or shown.
     */
    private static boolean debugEnabled;

    /**
     * Throws on any construction, so the class is used only through its static methods.
     */
    private LogHelper() {
        throw new RuntimeException(LogHelper.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Routes through logThrowableWithTag with the decoded default tag, so output appears only
     * while debugging is enabled.
     */
    public static void logException(Throwable throwable) {
        long startTime = System.currentTimeMillis();
        logThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowable(Throwable throwable) {
        long startTime = System.currentTimeMillis();
        logThrowableDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        // Unlike logErrorMessage, this also shows the message as a toast on the application from
        // AppSdk.getApplication(), but only while debugging is enabled. The log write below is
        // gated by the same flag inside logErrorWithTag.
        if (debugEnabled) {
            ToastUtil2.showToast(AppSdk.getApplication(), message);
        }
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorMessage(String errorMessage) {
        long startTime = System.currentTimeMillis();
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logTrace(String message) {
        long startTime = System.currentTimeMillis();
        logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Returns the first stack frame after the frames of this class, i.e. the logging call site. */
    @Nullable
    private static StackTraceElement findCallerElement() {
        long startTime = System.currentTimeMillis();
        StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
        String log = LogHelper.class.getName();
        boolean shouldSkip = false;
        // Example: the stack is a leading Thread frame, then findCallerElement, buildTag,
        // logErrorWithTag and logMessage, then Caller.run. The Thread frame leaves shouldSkip
        // false and the four LogHelper frames set it true. Caller.run is the first foreign frame
        // after them, so it is returned.
        for (StackTraceElement element : callStack) {
            boolean eq = (element.getClassName().equals(log));
            if (shouldSkip && !eq) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174049354L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return element;
            }
            // Tracks only whether the previous frame belonged to this class, so a foreign frame
            // that comes before any LogHelper frame, such as the getStackTrace frame, is never
            // returned.
            shouldSkip = eq;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no foreign frame follows a LogHelper frame. buildTag then leaves the tag
        // without a location suffix.
        return null;
    }

    public static void logDebug(String message) {
        long startTime = System.currentTimeMillis();
        logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logDetail(String s, String s1) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowableWithTag(String tag, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        // Everything below, including the stack walk inside buildTag, is skipped unless debugging
        // is enabled.
        if (!debugEnabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174049354L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only one output is produced. With a null or empty message, printStackTrace sends the
        // full trace to standard error. Otherwise only the message text is written at error level,
        // and the stack trace is not logged.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(buildTag(tag), throwable.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes the flag for all later calls in the process, including the toast branches in
     * logMessage and logErrorChecked.
     */
    public static void setDebugEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        LogHelper.debugEnabled = enable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorWithTag(String s, String s1) {
        long startTime = System.currentTimeMillis();
        if (!debugEnabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174049354L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The tag is built only after the debug check, so the stack walk in findCallerElement
        // costs nothing when logging is off.
        Log.e(buildTag(s), s1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowableDetail(String s, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = LogHelper.debugEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static void logDebugWithTag(String s, String s1) {
        long startTime = System.currentTimeMillis();
        if (!debugEnabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174049354L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Same gating and tag building as logErrorWithTag, but written at debug priority.
        Log.d(buildTag(s), s1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logDetailWithTag(String s, String s1) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    private static String buildTag(@Nullable String s) {
        long startTime = System.currentTimeMillis();

        // A null or empty tag is replaced by the decoded default. A non-empty tag that lacks the
        // decoded prefix gets two decoded pieces prepended, so a tag that already starts with the
        // prefix is not prefixed twice.
        if (s == null || s.length() == 0) {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            s = StringDecoder.decode(new byte[]{}, new byte[]{})
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(s);
        }

        StackTraceElement element = findCallerElement();
        if (element != null) {
            s = s
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(element.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(element.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716174049354L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Tagged counterpart of logMessage: it shows a toast when debugging is on, then writes the
     * gated error log under the caller's tag.
     */
    public static void logErrorChecked(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        if (debugEnabled) {
            ToastUtil2.showToast(AppSdk.getApplication(), msg);
        }
        logErrorWithTag(tag, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logDetailMessage(String message) {
        long startTime = System.currentTimeMillis();
        logDetailWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
