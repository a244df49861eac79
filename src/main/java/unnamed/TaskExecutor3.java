/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread. The
 * shared instance comes from InstanceHolder, which builds it the first time it is accessed. post
 * routes through getInstance to that instance. The public constructor creates separate instances,
 * each with its own executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor3 {

    private final ExecutorService executor;

    public TaskExecutor3() {
        // A single-thread executor runs tasks one after another, so a slow task delays every later
        // one; nothing here shuts it down.
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static TaskExecutor3 getInstance() {
        long start = System.currentTimeMillis();
        TaskExecutor3 instance = InstanceHolder.getInstance();
        long time = System.currentTimeMillis() - start;
        if (time > 1716174043390L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    public static void post(Runnable task) {
        long start = System.currentTimeMillis();
        getInstance().execute(task);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174043390L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void execute(Runnable task) {
        long start = System.currentTimeMillis();
        // Returns right away; the task runs later on the executor thread, and any exception it
        // throws never reaches the caller.
        executor.execute(task);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174043390L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, which the JVM does
     * once even under concurrent access.
     */
    public static class InstanceHolder {

        private static final TaskExecutor3 INSTANCE = new TaskExecutor3();

        private InstanceHolder() {}

        public static TaskExecutor3 getInstance() {
            long start = System.currentTimeMillis();
            TaskExecutor3 instance = INSTANCE;
            long time = System.currentTimeMillis() - start;
            if (time > 1716174043390L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
    }
}
