/*
 * Builds and caches Volley request queues whose network layer runs on OkHttp. The two synchronized
 * getters each create their queue on first use and return the same one afterwards. createQueue
 * sets up a disk cache under the app cache directory, a fresh OkHttpClient wrapped in OkHttpStack
 * and BasicNetwork, and the given number of dispatcher threads. Responses are delivered through
 * AsyncTask.SERIAL_EXECUTOR, and the queue is started before it is returned.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * OkHttp3 &amp; Volley 共用实现
 */
public class VolleyRequestQueues {

    private static RequestQueue contextQueue;
    private static RequestQueue appQueue;
    private static RequestQueue cachedQueue;

    private VolleyRequestQueues() {
    }

    public static synchronized RequestQueue getAppQueue() {
        // With 8 cores this queue gets min(4, 7) = 4 threads; with 2 cores it gets 1.
        int coreLimit = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            appQueue = createQueue(
                    AppUtils3.getApplication(),
                    Math.min(4, coreLimit - 1)
            );
        }
        return appQueue;
    }

    public static synchronized RequestQueue getContextQueue(Context context) {
        int coreLimit = Runtime.getRuntime().availableProcessors();

        // The context is used only on the first call. Later calls return the existing queue
        // whatever context they pass. With 8 cores the pool is max(6, 7) = 7.
        if (contextQueue == null) {
            contextQueue = createQueue(
                    context,
                    Math.max(6, coreLimit - 1)
            );
        }
        return contextQueue;
    }

    public static RequestQueue createQueue(Context context, int threadPoolSize) {

        File cacheDir = new File(
                context.getCacheDir(),
                StringDecoder.decode(
                        new byte[]{}, new byte[]{})
        );

        OkHttpClient client = new OkHttpClient.Builder().build();

        OkHttpStack stack = new OkHttpStack(client);

        BasicNetwork adapter = new BasicNetwork(stack);
        // Delivering through SERIAL_EXECUTOR runs response callbacks one at a time, in order, and
        // off the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), adapter, threadPoolSize, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // Starting the queue launches the cache and network dispatcher threads, so requests added
        // by callers begin processing at once.
        queue.start();
        return queue;
    }
}
