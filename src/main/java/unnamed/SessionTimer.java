/*
 * Keeps one timestamp in a PrefsStore and mirrors it in memory. setSessionStart writes both.
 * getSessionStart returns the memory copy unless it lags the current time by more than 30 seconds,
 * and then rereads storage.
 */
package unnamed;

public class SessionTimer {
    private static final int TIMEOUT_MS = 30000;
    private final PrefsStore prefs = new PrefsStore(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Holds the last timestamp read or written, not the time of a read; its start value of 0
     * forces a read on the first getSessionStart call.
     */
    private long lastFetch = 0;

    /**
     * After setSessionStart(1000000), a call at 1020000 returns the cache (gap 20000), while one
     * at 1040000 rereads storage (gap 40000).
     */
    public long getSessionStart() {
        long buildTime = System.currentTimeMillis();
        // Reload from storage once the cached value is older than the timeout
        if (System.currentTimeMillis() - this.lastFetch > 30000) {
            this.lastFetch = this.prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = this.lastFetch;
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The same 30000 ms used as the reload window in getSessionStart.
     */
    public long getDefaultTimeout() {
        long buildTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30000;
    }

    /**
     * Writes storage and the cache together, so a getSessionStart within 30 seconds returns this
     * value without a read.
     */
    public void setSessionStart(long timestamp) {
        long buildTime = System.currentTimeMillis();
        this.prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        this.lastFetch = timestamp;
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
