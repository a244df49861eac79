/*
 * Wraps logging so that no message is emitted unless debug mode was on when the class loaded.
 * Debug, info and warn messages go through Log2, while errors go straight to android.util.Log
 * under a decoded TAG.
 */
package unnamed;

import android.util.Log;

public class Logger {

    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * As a static final field, this is read from DebugConfig once at class initialisation, so
     * later debug changes do not affect this class.
     */
    public static final boolean DEBUG_ENABLED = DebugConfig.isDebugEnabled();

    public static void debug(String message) {
        if (DEBUG_ENABLED) {
            Log2.debug(message);
        }
    }

    public static void info(String message) {
        if (DEBUG_ENABLED) {
            Log2.info(message);
        }
    }

    public static void warn(String message) {
        if (DEBUG_ENABLED) {
            Log2.warn(message);
        }
    }

    public static void error(String message) {
        if (DEBUG_ENABLED) {
            // Unlike the other levels, errors bypass Log2 and use TAG directly.
            Log.e(TAG, message);
        }
    }
}
