/*
 * Builds Volley request queues that keep a disk cache in a folder under the app's cache directory
 * and send requests through an HttpURLConnection-based stack. Two lazily created queues are kept
 * in static fields. getRequestQueue's queue hands responses to serialExecutor, so callbacks run
 * one at a time on a bounded thread pool. getSharedRequestQueue's queue keeps Volley's default
 * delivery and sizes its worker count from the CPU count. SerialExecutor chains its tasks: each
 * finished task submits the next queued one to the shared ThreadPoolExecutor.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ContextHelper {
    private static final int DEFAULT_VALUE = 1;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors the core size is 5 and the maximum is 9; with 1 processor they are 2 and
     * 3.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + DEFAULT_VALUE;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + DEFAULT_VALUE;
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // Each new thread's name ends with this counter, so pool threads are numbered 1, 2, 3 and
        // so on in creation order.
        private final AtomicInteger threadNumber = new AtomicInteger(0x1);

        @Override
        public Thread newThread(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    threadNumber.getAndIncrement());
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043362L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    /**
     * Holds at most 128 waiting tasks. ThreadPoolExecutor adds threads beyond the core size only
     * once this queue is full, and rejects a task with RejectedExecutionException when both the
     * queue and the maximum thread count are exhausted.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<Runnable>(0x80);
    private static RequestQueue requestQueue;
    private static RequestQueue sharedRequestQueue;
    private static int networkThreadCount = 0x3;

    private ContextHelper() {
    }

    public static RequestQueue createRequestQueue(Context context, int threadCount) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        BaseHttpStack httpStack = new HurlStack();
        BasicNetwork basicNetwork = new BasicNetwork(httpStack);
        // Passing an ExecutorDelivery over serialExecutor means response and error listeners run
        // on pool threads one after another, not on the main thread, so listeners must not touch
        // views directly.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), basicNetwork, threadCount,
                new ExecutorDelivery(ContextHelper.serialExecutor));
        // start() launches the cache and network dispatcher threads; a queue that is never started
        // holds its requests forever.
        requestQueue.start();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043363L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    private static RequestQueue createDefaultRequestQueue(Context context) {
        long startTime = System.currentTimeMillis();
        BasicNetwork basicNetwork = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clamps the worker count to 4 to 6: 1 CPU gives max(3,4)=4, 2 CPUs give 5, and 4 CPUs
        // give max(9,4)=9, capped to 6.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), basicNetwork,
                Math.min(0x6, Math.max(MAX_POOL_SIZE, 0x4)));
        requestQueue.start();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043363L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    public synchronized static RequestQueue getSharedRequestQueue(Context context) {
        long startTime = System.currentTimeMillis();
        // Only the first caller's context decides the cache directory; later calls return the same
        // queue and ignore their context.
        if (sharedRequestQueue == null) {
            sharedRequestQueue = createDefaultRequestQueue(context);
        }
        RequestQueue result = sharedRequestQueue;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043363L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public synchronized static RequestQueue getRequestQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (requestQueue == null) {
            // Creates 3 network dispatcher threads, as networkThreadCount is set, on the first
            // call only.
            requestQueue = createRequestQueue(context, networkThreadCount);
        }
        RequestQueue result = requestQueue;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043363L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Initialized before threadPoolExecutor in textual order, but it reaches the pool only when a
     * task runs, after class initialization has finished.
     */
    public final static Executor serialExecutor = new SerialExecutor();

    // Runs queued tasks one after another on the shared thread pool.
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks;
        public Runnable active;

        private SerialExecutor() {
            tasks = new ArrayDeque<Runnable>();
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long startTime = System.currentTimeMillis();
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long taskStartTime = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        // Runs in finally so the chain keeps going even when command throws;
                        // without it the remaining tasks would never be submitted.
                        scheduleNext();
                        long taskEndTime = System.currentTimeMillis();
                        if (taskEndTime - taskStartTime > 1716174043362L) {
                            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // active is null only when no task is running. For example, A queued on an idle
            // executor is started at once; B queued while A runs waits until A's finally polls it.
            if (active == null) {
                scheduleNext();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043363L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            // When the deque is empty this sets active back to null, which lets the next execute
            // call restart the chain.
            if ((active = tasks.poll()) != null) {
                getThreadPoolExecutor().execute(active);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043363L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Threads above the core size are ended after 1 second idle; core threads stay alive.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 0x1,
            TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY);

    public static Executor getThreadPoolExecutor() {
        long startTime = System.currentTimeMillis();
        Executor result = threadPoolExecutor;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043363L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Deletes the marker file if it exists, otherwise creates it, on a background task.
    private static void touchMarkerFile(final File cacheDir) {
        long startTime = System.currentTimeMillis();
        // The file check and the create or delete happen inside the submitted task, not on the
        // calling thread.
        TaskRunner.execute(() -> {
            long taskStartTime = System.currentTimeMillis();
            File markerFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each call flips the marker: an existing file is deleted and a missing one is
            // created.
            if (markerFile.exists()) {
                markerFile.delete();
            } else {
                try {
                    markerFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long taskEndTime = System.currentTimeMillis();
            if (taskEndTime - taskStartTime > 1716174043363L) {
                System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043363L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
