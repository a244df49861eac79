/*
 * Error-level logging helpers for ConsoleLog; the second one also forwards a throwable.
 */
package unnamed;

import android.util.Log;

/**
 * 错误日志，经 {@link ConsoleLog} 输出
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void logError(String tag, String message) {
        ConsoleLog.log(Log.ERROR, tag, message);
    }

    public static void error(String tag, Throwable throwable, String message) {
        ConsoleLog.log(Log.ERROR, tag, message, throwable);
    }
}
