/*
 * Buffers analytics events in a StatCacheWorker and drains them on a delayed timer. The
 * constructor hands the worker this uploader, requests its initialisation, trims it once and
 * schedules the first delayed run. Each recorded event is queued, the worker is asked to trim to
 * the batch size, and a run is scheduled. A volatile flag shared between scheduleFlush and run
 * keeps at most one delayed run pending from scheduleFlush. flush drains at once without touching
 * that flag.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventUploader implements EventSink, Runnable, Pollable {
    /**
     * Passed to enqueueTrim after every recorded event; the constructor passes 1 instead.
     */
    private static final int batchSize = 20;
    /**
     * 15 seconds, i.e. 15000 ms between a successful scheduleFlush and the run it posts.
     */
    private static final long flushIntervalMillis =
            TimeUnit.SECONDS.toMillis(15L);

    private final StatCacheWorker store;
    private Handler handler;
    /**
     * Set by scheduleFlush just before posting and cleared at the start of run.
     */
    private volatile boolean scheduled;

    public EventUploader(final AppConfig config) {
        this.store = new StatCacheWorker(config, this);
        this.handler =
                StatUtils.createDefaultHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Initialisation is requested before any trim is queued, and a run is scheduled here so
        // the cache is drained about 15 s after construction even if no event arrives.
        this.store.requestInit();
        this.store.enqueueTrim(1);
        scheduleFlush(1);
    }

    @Override
    public void flush() {
        long startMillis = System.currentTimeMillis();
        // Drains immediately; a pending timed run is left in place and still fires.
        this.store.enqueueTrimAll();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(final int caller) {
        long startMillis = System.currentTimeMillis();
        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + caller);
        // Already pending: events arriving within the same 15 s window share one run instead of
        // each posting its own.
        if (this.scheduled) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174043016L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.scheduled = true;
        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + caller);
        this.handler.postDelayed(this, flushIntervalMillis);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(final JSONObject data) {
        long startMillis = System.currentTimeMillis();
        this.store.enqueueJson(data);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelScheduled() {
        long startMillis = System.currentTimeMillis();
        // The handler is nulled after the first cancel, so repeat calls do nothing. The flag stays
        // set, so later scheduleFlush calls take the early return and never reach the null
        // handler.
        if (this.scheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            this.handler = null;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordEvent(final String eventKey, final JSONObject event) {
        long startMillis = System.currentTimeMillis();
        // Queue the event, trim to batchSize, then make sure a drain is pending; the caller code 3
        // only reaches the log message.
        this.store.enqueueStat(eventKey, event);
        this.store.enqueueTrim(batchSize);
        scheduleFlush(3);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startMillis = System.currentTimeMillis();
        // Cleared before draining so a scheduleFlush made during or after this drain posts a fresh
        // run.
        scheduled = false;
        this.store.enqueueTrimAll();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174043016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
