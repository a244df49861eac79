/*
 * Forwards each log call to whichever callback was installed last; installing null turns output
 * off again.
 */
package unnamed;

import android.util.Log;

/**
 * 控制台日志入口：启动时装入 {@link ConsoleLogCallback}，未装入时不输出
 */
public class ConsoleLog {

    private static volatile ConsoleLogCallback callback;

    private ConsoleLog() {
    }

    public static void install(ConsoleLogCallback consoleLogCallback) {
        callback = consoleLogCallback;
    }

    public static void log(int level, String tag, String message) {
        // Reading the volatile field once keeps a concurrent install from swapping the callback
        // between the null check and the call.
        ConsoleLogCallback cb = callback;
        if (cb != null) {
            cb.log(level, tag, message);
        }
    }

    public static void log(int level, String tag, String message, Throwable throwable) {
        log(level, tag, message + '\n' + Log.getStackTraceString(throwable));
    }
}
