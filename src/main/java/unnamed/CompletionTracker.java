/*
 * Lets callers wait until a fixed number of distinct ids have arrived: arrive counts the latch
 * down only the first time it sees an id, and await or awaitTimeout block until the count reaches
 * zero.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 完成跟踪器，每个 id 只计一次
 */
public class CompletionTracker {
    private final CountDownLatch latch;
    private final SparseBooleanArray reported;

    public CompletionTracker(int cnt) {
        latch = new CountDownLatch(cnt);
        reported = new SparseBooleanArray();
    }

    private void markReported(int adapterId) {
        reported.put(adapterId, true);
    }

    private boolean isReported(int adapterId) {
        return reported.get(adapterId);
    }

    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    /**
     * Synchronized so the check and the mark on the sparse array happen as one step; for example,
     * with cnt 2, the calls arrive(5), arrive(5), arrive(7) release waiters only at 7.
     */
    public synchronized void arrive(int adapterId) {
        if (!isReported(adapterId)) {
            markReported(adapterId);
            latch.countDown();
        }
    }

    public void await() throws Exception {
        latch.await();
    }
}
