/*
 * start records elapsedRealtime, which keeps counting through deep sleep, together with the limit;
 * calling it again overwrites both.
 */
package unnamed;

import android.os.SystemClock;

/** Times how long the privacy policy prompt stays open. */
public class PolicyTimer {
    private static long startedAt;
    private static long limitMillis;

    public static void start(long limit) {
        startedAt = SystemClock.elapsedRealtime();
        limitMillis = limit;
    }
}
