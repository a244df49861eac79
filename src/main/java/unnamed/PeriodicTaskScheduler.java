/*
 * Runs a Runnable repeatedly on a Handler. The very first run waits initialDelay, and later cycles
 * wait interval. Whether the first run has already happened is stored in PrefsStore as started, so
 * it survives restarts. The pending flag lets sendPendingMessage send only one start or resume
 * message between calls to cancel. schedule must come first, because the handler and runScheduled
 * read task, interval and initialDelay.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class PeriodicTaskScheduler {
    /**
     * Handler's no-argument constructor binds to the Looper of the thread that builds this object,
     * so that thread must have a Looper.
     */
    private Handler handler = new TaskHandler();
    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK = 3;
    private Runnable task;
    private long interval;
    private long initialDelay;
    private PrefsStore prefs;
    private boolean started;
    /**
     * Starts true so the first schedule call actually sends a message.
     */
    private boolean pending = true;

    public PeriodicTaskScheduler() {
        prefs = new PrefsStore(AppSdk.getApplication(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        started = prefs.getBoolean(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), false);
    }

    public void schedule(Runnable task, long initialDelay, long interval) {
        long tick = System.currentTimeMillis();
        this.task = task;
        this.initialDelay = initialDelay;
        this.interval = interval;
        sendPendingMessage();
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042382L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first call after construction or cancel sends MSG_START if the task has never run,
     * otherwise MSG_RESUME. Later calls only log until cancel sets pending again.
     */
    public void sendPendingMessage() {
        long tick = System.currentTimeMillis();
        if (pending) {
            if (!started) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        AppLog.log(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        pending = false;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042382L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only queued MSG_TICK messages are removed, which stops the repeating loop.
     */
    public void cancel() {
        long tick = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        AppLog.log(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        pending = true;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042382L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The task runs synchronously on the calling thread, and the first run is recorded. The loop
     * is not restarted here, so a sendPendingMessage call is needed to resume ticking.
     */
    public void runScheduled() {
        long tick = System.currentTimeMillis();
        cancel();
        task.run();
        if (!started) {
            runTaskOnce();
        }
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042382L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void runTaskOnce() {
        long tick = System.currentTimeMillis();
        started = true;
        prefs.putBoolean(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), true);
        AppLog.log(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042382L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public class TaskHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            long tick = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESET:
                    // Removing the queued tick before queuing a new one keeps a single timer, now
                    // restarted to a full interval.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
                case MSG_START:
                    // the first tick carries the initial delay in arg1
                    Message tickMessage = Message.obtain();
                    tickMessage.what = MSG_TICK;
                    tickMessage.arg1 = (int) initialDelay;
                    sendMessageDelayed(tickMessage, initialDelay);
                    break;
                case MSG_RESUME:
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
                // Each tick runs the task and then queues the next one, so ticking continues until
                // cancel removes it.
                case MSG_TICK:
                    task.run();
                    // Only the tick queued by MSG_START carries initialDelay in arg1; later ticks
                    // have arg1 equal to 0. As a result, the first run is recorded once, unless
                    // initialDelay is 0, in which case every tick matches.
                    if (msg.arg1 == getInitialDelay(PeriodicTaskScheduler.this)) {
                        runTick(PeriodicTaskScheduler.this);
                    }
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
            }
            long elapsed = System.currentTimeMillis() - tick;
            if (elapsed > 1716174042382L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lets TaskHandler record the first run through runTaskOnce, which persists started = true.
     */
    public static void runTick(PeriodicTaskScheduler $this) {
        long tick = System.currentTimeMillis();
        $this.runTaskOnce();
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042382L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static Runnable getTask(PeriodicTaskScheduler $this) {
        long tick = System.currentTimeMillis();
        Runnable runnable = $this.task;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042382L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    public static long getInterval(PeriodicTaskScheduler $this) {
        long tick = System.currentTimeMillis();
        long l = $this.interval;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042382L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Read by TaskHandler to recognise the first tick by comparing it with msg.arg1.
     */
    public static long getInitialDelay(PeriodicTaskScheduler $this) {
        long tick = System.currentTimeMillis();
        long l = $this.initialDelay;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042382L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return l;
    }
}
