/*
 * One method, so StatCacheWorker can be given a lambda.
 */
package unnamed;

/** Told by StatCacheWorker that stored events wait to be sent. */
public interface Pollable {
    void scheduleFlush(int caller);
}
