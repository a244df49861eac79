/*
 * Static helper that sends every message to ConsoleLog at Android's DEBUG priority; callers cannot
 * choose another level.
 */
package unnamed;

import android.util.Log;

/**
 * 调试日志，经 {@link ConsoleLog} 输出
 */
public class AppLog {

    private AppLog() {
    }

    public static void log(String tag, String message) {
        ConsoleLog.log(Log.DEBUG, tag, message);
    }
}
