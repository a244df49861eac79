/*
 * Keeps one prefetch task per URL and runs the tasks one at a time on a single background thread,
 * skipping URLs whose download already looks complete. Scrolling pauses new scheduling and cancels
 * tasks on the side already passed. When scrolling stops, tasks ahead that are still incomplete
 * are scheduled again, which is why cancelled tasks stay in the map. Only cancel and cancelAll
 * remove entries.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadManager {

    private static final String TAG = StringFog.decrypt(new byte[]{

    }, new byte[]{

    }) + PreloadManager.class.getSimpleName();

    private static volatile PreloadManager instance;

    /**
     * With a single thread, queued prefetches run strictly one after another in the order they
     * were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final LinkedHashMap<String, PrefetchTask> tasks = new LinkedHashMap<>();
    private final UrlResolver fileStore;
    /**
     * While false, preload only records the task, and onScrollIdle schedules it later.
     */
    private boolean enabled = true;

    private PreloadManager(Context context) {
        this.fileStore = UrlResolverFactory.create(context);
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    // Only the application context is kept, so the singleton never holds an
                    // Activity; contexts passed on later calls are ignored.
                    instance = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    // A cached file under 1 KB is treated as broken and removed; a temp file counts once it reaches MIN_FILE_BYTES.
    private boolean isCached(String url) {
        File file = fileStore.getCachedFile(url);
        if (file != null && file.exists()) {
            if (file.length() < 1024) {
                file.delete();
                return false;
            }
            return true;
        }
        File temp = fileStore.getTempFile(url);
        if (temp.exists()) {
            // MIN_FILE_BYTES is 3,145,728 bytes, so a 2 MB partial temp file returns false and
            // preload creates a task for it.
            return temp.length() >= MIN_FILE_BYTES;
        }
        return false;
    }

    public static final int MIN_FILE_BYTES = 3 * 1024 * 1024;

    public void onScrolled(int position, boolean isReverse) {
        String message = StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + position + StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + isReverse;
        // Example: scrolling forward at position 5 with tasks at 3, 5 and 7 cancels tasks 3 and 5
        // and leaves 7 running.
        enabled = false;
        Iterator<Map.Entry<String, PrefetchTask>> it = tasks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, PrefetchTask> entry = it.next();
            PrefetchTask task = entry.getValue();
            if (isReverse) {
                if (task.taskId >= position) {
                    task.cancel();
                }
            } else {
                if (task.taskId <= position) {
                    task.cancel();
                }
            }
        }
    }

    public void cancelAll() {
        Iterator<Map.Entry<String, PrefetchTask>> it = tasks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, PrefetchTask> entry = it.next();
            entry.getValue().cancel();
            // Removing through the iterator avoids a ConcurrentModificationException while the map
            // is walked.
            it.remove();
        }
    }

    public String getCachedPath(String url) {
        // Any prefetch for this URL is cancelled but stays in the map. isCached still runs,
        // deleting a cached file under 1 KB, and both outcomes return the store's resolved name.
        PrefetchTask existing = tasks.get(url);
        if (existing != null) {
            existing.cancel();
        }

        if (isCached(url)) {
            return fileStore.resolveName(url);
        }
        return fileStore.resolveName(url);
    }

    public void onScrollIdle(int position, boolean isReverse) {
        String message = StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + position + StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + isReverse;
        enabled = true;
        Iterator<Map.Entry<String, PrefetchTask>> it = tasks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, PrefetchTask> entry = it.next();
            PrefetchTask task = entry.getValue();
            if (isReverse) {
                if (task.taskId < position && !isCached(task.url)) {
                    task.schedule(executor);
                }
            } else {
                // Continuing the example, going idle at position 5 forward reschedules only task
                // 7, and only if its file is not yet complete.
                if (task.taskId > position && !isCached(task.url)) {
                    task.schedule(executor);
                }
            }
        }
    }

    public void preload(String url, int position) {
        if (isCached(url)) {
            return;
        }

        PrefetchTask preloadTask = new PrefetchTask();
        preloadTask.url = url;
        preloadTask.taskId = position;
        preloadTask.urlResolver = fileStore;
        String message = StringFog.decrypt(new byte[]{

                },
                new byte[]{

                }) + position;
        // A later call with the same URL replaces the stored entry.
        tasks.put(url, preloadTask);

        if (enabled) {
            preloadTask.schedule(executor);
        }
    }

    public void cancel(String url) {
        PrefetchTask existing = tasks.get(url);
        if (existing != null) {
            existing.cancel();
            tasks.remove(url);
        }
    }
}
