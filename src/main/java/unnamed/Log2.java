/*
 * Static logging helpers that forward to ConsoleLog with a fixed android.util.Log priority; debug,
 * info and warn pass a null tag and leave tagging to ConsoleLog, while e takes its own.
 */
package unnamed;

import android.util.Log;

/**
 * 日志，经 {@link ConsoleLog} 输出
 */
public class Log2 {

    private Log2() {
    }

    public static void debug(String message) {
        ConsoleLog.log(Log.DEBUG, null, message);
    }

    public static void info(String message) {
        ConsoleLog.log(Log.INFO, null, message);
    }

    public static void warn(String message) {
        ConsoleLog.log(Log.WARN, null, message);
    }

    public static void e(String tag, String message) {
        ConsoleLog.log(Log.ERROR, tag, message);
    }
}
