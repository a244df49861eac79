/*
 * A shared dispatcher that fans calls out to an ordered list of StrategyReporter handlers: a
 * FrequencyLimiter first, then an AutoStrategyGate. dispatchRequest configures each handler by its
 * concrete type. broadcastMessage and broadcastUpdate forward to every handler. queryFirst stops
 * at the first handler that returns a positive status. Every method times itself and prints only
 * when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdDispatcher2 {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile AdDispatcher2 instance;
    /**
     * List order matters: queryFirst asks the FrequencyLimiter before the AutoStrategyGate.
     */
    private ArrayList<StrategyReporter> handlers;

    /**
     * The constructor is public, so new AdDispatcher2() builds its own handlers, separate from
     * those of the shared instance.
     */
    public AdDispatcher2() {
        handlers = new ArrayList<>();
        handlers.add(new FrequencyLimiter());
        handlers.add(new AutoStrategyGate());
    }

    public static AdDispatcher2 getInstance() {
        long j0 = System.currentTimeMillis();
        AdDispatcher2 result;
        // The first null check skips locking once the instance exists. The second check, under the
        // lock, stops two threads from each creating one.
        if ((result = instance) == null)
            synchronized (AdDispatcher2.class) {
                try {
                    if ((result = instance) == null)
                        result = instance = new AdDispatcher2();
                } catch (Throwable e) {
                    long j1 = System.currentTimeMillis() - j0;
                    if (j1 > 1716174042528L)
                        System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
            }
        long j6 = System.currentTimeMillis() - j0;
        if (j6 > 1716174042528L)
            System.out.println(j6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * maxPerMinute and rateLimit go to the FrequencyLimiter, and limit and vacation go to the
     * AutoStrategyGate. Handlers of any other type receive nothing.
     */
    public void dispatchRequest(int maxPerMinute, int rateLimit, int limit, List<String> vacation) {
        long j0 = System.currentTimeMillis();
        for (StrategyReporter handler : handlers)
            if (handler instanceof FrequencyLimiter)
                ((FrequencyLimiter) handler).configure(maxPerMinute, rateLimit);
            else if (handler instanceof AutoStrategyGate)
                ((AutoStrategyGate) handler).configure(limit, vacation);
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042528L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls sendLog on each handler in list order. An exception from one handler stops the loop
     * before the rest are called.
     */
    public void broadcastMessage(String key, String tag, String value) {
        long j0 = System.currentTimeMillis();
        for (StrategyReporter handler : handlers)
            handler.sendLog(key, tag, value);
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042528L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logEvent(String tag, String message) {
        long j0 = System.currentTimeMillis();
        // The decoded prefix is prepended to tag before it reaches DebugLog.logInfo.
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, message);
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042528L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Suppose the limiter returns 0 and the gate returns 2: the result is 2. If the limiter
     * returns 3, the gate is never consulted. Results of zero or below are skipped, so this
     * returns 0 when no handler gives a positive result, and negative codes are never passed back.
     */
    public int queryFirst(String key, String utag, String identification, boolean message, boolean article) {
        long j0 = System.currentTimeMillis();
        for (StrategyReporter handler : handlers) {
            int result = handler.checkStatus(key, utag, identification, message, article);
            if (result > 0) {
                long j1 = System.currentTimeMillis() - j0;
                if (j1 > 1716174042528L)
                    System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        long j2 = System.currentTimeMillis() - j0;
        if (j2 > 1716174042528L)
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Sends the same arguments to reportResult on every handler, in list order.
     */
    public void broadcastUpdate(String key, String img, String identification, int utag, String message) {
        long j0 = System.currentTimeMillis();
        for (StrategyReporter handler : handlers)
            handler.reportResult(key, img, identification, utag, message);
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042528L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
