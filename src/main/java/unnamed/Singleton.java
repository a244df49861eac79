/*
 * Holds one process-wide instance that owns a lazily created ManagedExecutor, plus a shared
 * ThreadFactory that names threads with a running counter. getInstance and getExecutor both use
 * double-checked locking on volatile fields. The pool inside the executor is itself created only
 * on the first execute call, so no worker threads exist until work is submitted. The usual order
 * is getInstance, then getExecutor, then execute. remove can take a queued task back out before it
 * starts.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 单例控制的类
 * 持有线程工厂和持有单一线程池子的类
 */
public class Singleton {

    /**
     * volatile lets threads that read the field outside the lock see a fully constructed instance.
     */
    private volatile static Singleton instance;
    private final static ThreadFactory threadFactory = new ThreadFactory() {
        // One counter shared by every thread this factory makes, starting at 1, so name suffixes
        // run 1, 2, 3 across all pools using the factory.
        private final AtomicInteger aInt = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long currentTimeMillis = System.currentTimeMillis();
            // 生成线程
            Thread thread = new Thread(r,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + aInt.getAndIncrement());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174043391L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    // 单例
    private Singleton() {
    }

    // 获取单例
    public static Singleton getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // 双重校验锁
        if (instance == null) {
            // The class object is the lock. The second null check inside catches a thread that
            // waited here while another created the instance.
            synchronized (Singleton.class) {
                try {
                    if (instance == null) {
                        instance = new Singleton();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174043391L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        Singleton singleton = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return singleton;
    }

    // 获取线程工厂
    public static ThreadFactory getThreadFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadFactory factory = threadFactory;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    private volatile ManagedExecutor executor;
    /**
     * A separate lock object, so building the executor never contends with getInstance, which
     * locks on the class.
     */
    private final Byte[] lock = new Byte[0];

    // 获取线程池
    public ManagedExecutor getExecutor() {
        long currentTimeMillis = System.currentTimeMillis();
        // 双重校验锁
        if (executor == null) {
            synchronized (lock) {
                try {
                    if (executor == null) {
                        // Sizing example: with 4 CPUs the executor gets 5 core threads and at most
                        // 9 threads, and extra idle threads stay alive for 30000 ms.
                        int coreCount = DeviceInfo.getCpuCount();
                        executor = new ManagedExecutor(coreCount + 1, (coreCount * 2) + 1, 30000L);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174043391L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        ManagedExecutor result = executor;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043391L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 首次执行任务时才创建线程池的执行器
     */
    public static class ManagedExecutor {

        private volatile ThreadPoolExecutor pool;

        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        /**
         * Only stores the settings; no pool or threads are made here.
         */
        public ManagedExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        // 执行任务
        public synchronized void execute(Runnable runnable) {
            long currentTimeMillis = System.currentTimeMillis();
            // execute is synchronized on this executor, so the pool is created at most once per
            // ManagedExecutor.
            if (pool == null) {
                // The queue holds 128 tasks. Threads beyond the core count start only when the
                // queue is full. Once all max threads are busy and the queue is full,
                // DiscardOldestPolicy silently drops the oldest waiting task to admit the new one.
                // With 4 CPUs, 5 tasks run, the next 128 wait, up to 4 more threads start, and
                // only then are waiting tasks dropped.
                pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(128), getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(runnable);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174043391L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 删除任务
        public synchronized void remove(Runnable runnable) {
            long currentTimeMillis = System.currentTimeMillis();
            // A null runnable, or a call before the first execute, leaves nothing to do.
            if (runnable != null) {
                if (pool != null) {
                    // 已经销毁或者关闭就不用做其他操作
                    if (!pool.isShutdown() && !pool.isTerminated()) {
                        // ThreadPoolExecutor.remove only takes tasks still waiting in the queue; a
                        // task already running is not stopped.
                        pool.remove(runnable);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174043391L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
