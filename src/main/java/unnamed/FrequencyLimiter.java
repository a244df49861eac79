/*
 * Caps how many loads for one status key may run within a sliding time window. sendLog marks an
 * adCode/sourceCode pair as pending. reportResult moves that pair out of pending and records a
 * timestamp. checkStatus drops timestamps older than the window and compares pending plus recorded
 * loads against maxCount. configure must be called with a positive window and count first; until
 * then every method does nothing and checkStatus returns 0. All state lives in plain fields with
 * no locking.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyLimiter implements StrategyReporter {

    /**
     * The window is held in seconds. It is compared against SystemClock.elapsedRealtime
     * milliseconds via windowSeconds * 1000, an int product that stays exact only up to 2,147,483
     * seconds.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Holds keys built by buildKey. Because it is a set, calling sendLog twice for the same pair
     * counts only once.
     */
    private Set pendingKeys = new HashSet();
    /**
     * Timestamps are appended in call order from the monotonic elapsedRealtime clock, so the list
     * stays oldest-first. evictExpired relies on that ordering to stop at the first unexpired
     * entry.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    private String buildKey(String adCode, String sourceCode) {
        long startTime = System.currentTimeMillis();
        // The pair is joined with a decoded separator, so "a" and "b" yield "a", then the
        // separator, then "b".
        String key = adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceCode;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042529L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    private void evictExpired() {
        long startTime = System.currentTimeMillis();
        Long eldest = timestamps.peekFirst();
        // Expired entries are removed from the head. For example, with a 60-second window at
        // elapsedRealtime 100000, an entry at 30000 (70000 ms old) is removed, while an entry at
        // 50000 (50000 ms old) stops the loop.
        while (eldest != null && SystemClock.elapsedRealtime() - eldest >= windowSeconds * 1000) {
            timestamps.poll();
            eldest = timestamps.peekFirst();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042529L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportResult(String adCode, String sourceCode, String statusKey, int errorCode, String message) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716174042529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusKey)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716174042529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // remove returns true only for a pair that sendLog marked as pending. A result with no
        // earlier sendLog, or a second result for the same pair, adds no timestamp.
        if (pendingKeys.remove(buildKey(adCode, sourceCode))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042529L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void configure(int windowSeconds, int maxCount) {
        long startTime = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // Both limits must be positive, so configure(60, 0) or configure(0, 3) turns the limiter
        // off.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        // The log entry carries both settings plus one of two labels, chosen by the new enabled
        // flag.
        AdDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.enabled ? StringDecoder.decode(new byte[]{-44, -123, -79, -45, -95, -100}, new byte[]{}) : StringDecoder.decode(new byte[]{-44, -68, -126, -33, -90, -98}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042529L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendLog(String adCode, String sourceCode, String statusKey) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716174042529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusKey)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716174042529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only calls with the matching status key are tracked, and the pair stays pending until
        // reportResult sees it.
        pendingKeys.add(buildKey(adCode, sourceCode));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042529L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int checkStatus(String adCode, String statusKey, String sourceCode, boolean force, boolean skipLog) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716174042529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusKey)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716174042529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // force bypasses the limit entirely and returns 0 without evicting expired timestamps.
        if (force) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716174042529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        evictExpired();
        // Loads that have been sent but not yet reported count toward the limit. For example, with
        // maxCount 3, two timestamps in the window plus one pending pair give 3, so the call
        // returns 6.
        int count = timestamps.size() + pendingKeys.size();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adCode);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(timestamps.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count >= maxCount) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716174042529L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        // The counts are logged on both outcomes. Only the limit-reached path appends an extra
        // decoded suffix before logging.
        AdDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042529L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
