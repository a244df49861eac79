/*
 * Keeps one shared instance, created lazily with double-checked locking. Only the Context from the
 * first successful getInstance call reaches the constructor, and later calls' contexts have no
 * effect.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ThreadSafeSingleton {
    /**
     * volatile makes the write in getInstance visible to other threads, so the unlocked first
     * check cannot see a partly built object.
     */
    private static volatile ThreadSafeSingleton instance = null;

    private ThreadSafeSingleton(Context context) {
    }

    public static ThreadSafeSingleton getInstance(Context context) {
        final long startTime = System.currentTimeMillis();
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ThreadSafeSingleton.class) {
                if (instance == null) {
                    instance = new ThreadSafeSingleton(context);
                }
            }
        }
        // Every caller receives the same object once it has been created.
        ThreadSafeSingleton result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void track(String event) {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042405L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
