/*
 * Schedules Runnables onto the main thread or onto a background HandlerThread, and every public
 * method returns early on a null task. The main-thread Handler is built on first use, either by
 * the double-checked block in runOnMainThread or by the synchronized initMainHandler behind
 * setMainDelayed. Both lock HandlerUtils.class, so they cannot create two handlers. The background
 * thread and its Handler are created together on the first setBackgroundDelayed call. The remove
 * methods only cancel work on handlers that already exist. executeTask skips these handlers and
 * hands work to TaskExecutor2.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtils {
    /**
     * Null until runOnMainThread, runOnMainThreadNow or setMainDelayed first runs;
     * removeMainCallbacks does nothing while it is null.
     */
    private static Handler mainHandler;
    /**
     * This and backgroundThread stay null until setBackgroundDelayed runs, so
     * removeBackgroundCallbacks is a no-op before that.
     */
    private static Handler backgroundHandler;
    private static HandlerThread backgroundThread;

    /**
     * 在主线程中执行
     *
     * @param now 为 true 时即使已在主线程也通过 Handler 投递
     */
    public static void runOnMainThread(Runnable task, boolean now) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174043391L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The second null check under the class lock stops two threads that both saw null from
        // each creating a Handler.
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Runs inline only when the caller is already on the main looper and now is false.
        // Otherwise the task is posted. For example, now = true from the main thread queues the
        // task behind pending messages instead of running it immediately.
        if (Looper.myLooper() == Looper.getMainLooper() && !now) {
            task.run();
        } else {
            mainHandler.post(task);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static synchronized method locks HandlerUtils.class, the same lock runOnMainThread uses,
     * so either path creates at most one handler.
     */
    private static synchronized void initMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable task) {
        long startTime = System.currentTimeMillis();
        // With no handler yet, nothing can have been posted through it, so there is nothing to
        // remove.
        if (task == null || mainHandler == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174043391L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mainHandler.removeCallbacks(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setMainDelayed(Runnable task, long delay) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174043391L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initMainHandler();
        // delay is in milliseconds from now, as Handler.postDelayed defines it.
        mainHandler.postDelayed(task, delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runOnMainThreadNow(Runnable task) {
        long startTime = System.currentTimeMillis();
        // Passing now = true means the task is always posted, even when called from the main
        // thread.
        runOnMainThread(task, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void initBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    // start() must come before getLooper(), which blocks until the new thread has
                    // prepared its Looper.
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043391L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(Runnable task) {
        long startTime = System.currentTimeMillis();
        if (task == null || backgroundHandler == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174043391L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        backgroundHandler.removeCallbacks(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在后台执行
     */
    public static void executeTask(Runnable task) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174043391L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Work goes to TaskExecutor2, not backgroundHandler, so removeBackgroundCallbacks cannot
        // cancel tasks submitted here.
        TaskExecutor2.post(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setBackgroundDelayed(Runnable task, long delay) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174043391L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Creates the thread and handler on the first call; later calls reuse them.
        initBackgroundHandler();
        backgroundHandler.postDelayed(task, delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
