/*
 * Runs the ad service's init from the component manager while a temporary default
 * uncaught-exception handler collects crashes from background threads. Reflection on
 * EventManager's instance tells whether this is the process's first init; only then does the
 * helper wait for the store thread's failure. Afterwards it restores the previous handler and
 * fails the test for any collected crash that is not an SQLiteException.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad SDK's init as the start runs it (AdService.init). That init installs the tracker, whose stat store stops at
 * its hidden SQL: the store's first statement throws on the store's own thread, once per process (EventManager is a
 * singleton), and the Sensors crash handler would then end the process. The init that sets the store up waits for
 * that and catches it here (StatStoreTest checks it); a later init finds the tracker installed.
 */
public final class AdSdkStart {

    private AdSdkStart() {
    }

    public static void init(Application app) throws Exception {
        Field manager = EventManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        // The singleton is still null only before the first init in the process; later inits start
        // no new store thread, so they skip the wait.
        boolean storeStarts = manager.get(null) == null;
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Collects uncaught throwables from any thread instead of letting them reach the previous
        // handler, which could end the test process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ComponentManager.Companion.getInstance().getAdService().init(app, new AdInitParams());
            // Waits up to 100 × 50 ms = 5 s and stops at the first collected crash; skipped
            // entirely when the store was already running.
            for (int i = 0; storeStarts && i < 100 && crashes.isEmpty(); i++) {
                Thread.sleep(50);
            }
        } finally {
            // Restored in finally, so a failing init does not leave later tests with this
            // collecting handler.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // Any collected crash of another type fails the calling test, with the throwable's text as
        // the message.
        for (Throwable crash : crashes) {
            assertTrue(String.valueOf(crash), crash instanceof SQLiteException);
        }
    }
}
