/*
 * Keeps one process-wide Application in a static field so that code without its own Context can
 * still reach one. setApplication must run before getContext. setApplication stores the
 * Application and then initializes a Hooks.ApplicationHook with it. getContext throws
 * IllegalStateException until that has happened; after that it returns the stored Application's
 * application context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 全局上下文持有者
 */
public class AppContextHolder2 {

    /**
     * Static and unsynchronized. It is null until setApplication runs, and each later call
     * replaces it.
     */
    private static Application application;

    /**
     * 获取上下文
     *
     * @return 初始化好的上下文
     */
    public static Context getContext() {

        final long start = System.currentTimeMillis();

        if (application == null) {
            // The exception is built before the end time is taken, so the elapsed-time check still
            // runs on this failure path before the throw.
            IllegalStateException illegalStateException = new IllegalStateException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

            final long end = System.currentTimeMillis();

            // Elapsed milliseconds go to standard output only when they exceed this fixed
            // constant; the same check appears in every method.
            if ((end - start) > 1716174043340L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            throw illegalStateException;
        }

        Context applicationContext = application.getApplicationContext();

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174043340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return applicationContext;
    }

    /**
     * 设置应用程序上下文
     *
     * @param application 全局上下文
     */
    public static void setApplication(Application application) {

        final long start = System.currentTimeMillis();

        AppContextHolder2.application = application;
        // The hook is initialized after the field is assigned, so getContext already succeeds if
        // the hook asks for a context.
        Hooks.ApplicationHook applicationHook = new Hooks.ApplicationHook();
        applicationHook.initialize(application);

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174043340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
