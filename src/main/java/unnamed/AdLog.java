/*
 * Static logging front for android.util.Log that writes only while DebugConfig reports debug
 * enabled; String.valueOf turns a null message into the text null rather than passing null on, and
 * info is just i.
 */
package unnamed;

import android.util.Log;

/**
 * 广告加载过程的日志，只在调试时输出。
 */
public final class AdLog {

    private AdLog() {
    }

    public static void d(String tag, String msg) {
        if (DebugConfig.isDebugEnabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (DebugConfig.isDebugEnabled()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (DebugConfig.isDebugEnabled()) {
            Log.w(tag, String.valueOf(msg));
        }
    }
}
