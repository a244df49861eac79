/*
 * Keeps an estimate of server time and compares timestamps by a server day that rolls over at hour
 * 16. setServerTime records a server timestamp together with the monotonic clock at that moment.
 * getServerTime then adds the elapsed time since then, and uses the device clock until
 * setServerTime has been called.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TimeUtils2 {

    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    /**
     * Integer.MIN_VALUE marks "not yet synced" for both fields.
     */
    private static long serverTime = Integer.MIN_VALUE;
    private static long elapsedAtSync = Integer.MIN_VALUE;

    // Times from hour 16 of a day onward are counted toward the following day
    public static boolean isSameServerDay(long time1, long time2) {
        long o1 = time1 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long o2 = time2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        // Hours count from the epoch, so in UTC. Example: 1 day + 17h gives hour 17, so o1 becomes
        // 2 days; 2 days + 3h gives o2 of 2 days, so they match.
        if ((time1 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            o1 += ONE_DAY_MILLIS;
        }
        if ((time2 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            o2 += ONE_DAY_MILLIS;
        }
        return o2 == o1;
    }

    public static void setServerTime(long serverTime) {
        TimeUtils2.serverTime = serverTime;
        // elapsedRealtime keeps counting through sleep and ignores changes to the device clock.
        TimeUtils2.elapsedAtSync = SystemClock.elapsedRealtime();
    }

    public static long getServerTime() {
        if ((serverTime != Integer.MIN_VALUE) && (elapsedAtSync != Integer.MIN_VALUE)) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long elapsedTimeSinceSync = elapsedRealtime - elapsedAtSync;
            return serverTime + elapsedTimeSinceSync;
        } else {
            return System.currentTimeMillis();
        }
    }
}
