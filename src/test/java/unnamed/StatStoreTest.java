/*
 * Resets ModuleManager and the two singletons by reflection before and after the test, then runs
 * the ad SDK's init while collecting uncaught exceptions from any thread, and finally dispatches
 * one event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteException;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class StatStoreTest {

    /**
     * ModuleManager's registrations are static and initModules runs once: start and leave with none, as the start does.
     * The tracker and its event manager are singletons: start and leave without them, so that this start sets up the store.
     */
    @Before
    @After
    public void clearModules() throws Exception {
        // Both fields are cleared in place through their Map interface; a missing field or one of
        // another type fails the test with an exception here.
        for (String name : new String[]{"registeredClasses", "moduleInstances"}) {
            Field field = ModuleManager.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        for (Class<?> singleton : new Class<?>[]{EventManager.class, EventTracker3.class}) {
            Field field = singleton.getDeclaredField("instance");
            field.setAccessible(true);
            // The null receiver works because both instance fields are static.
            field.set(null, null);
        }
    }

    /**
     * The ad SDK's init (AdService.init, after consent) installs the tracker's interceptor (EventTracker3.reportDeviceInfo),
     * which sets up its event store: EventManager -> SensorsReporter -> EventUploader -> StatCacheWorker over the Room stat
     * store. The store's SQL is hidden (""), so its first statement (clearing the table at init) fails on the store's thread
     * with an SQLiteException the worker does not catch: the store keeps nothing and never hands a batch to the uploader
     * (StatBatchSender). A dispatched event then passes the interceptor to that store (it is held back only while
     * PrivacyPolicyManager restricts: SdkApplication.isReady()), whose thread is gone: Robolectric throws where a device
     * would drop the message. AppComponent is registered again here, as MappingRegistry.registerAll() does at the start.
     */
    @Test
    public void trackedEventEndsAtTheStoresHiddenSql() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The previous handler is restored in finally, so later tests in this process do not
        // inherit a handler that only collects.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Collecting here, rather than passing the exception to the previous handler, lets the
        // asserts below inspect the store thread's failure.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ModuleManager.register(AppComponent.class.getCanonicalName(), SdkApplication.class);
            ModuleManager.initModules(app);
            ComponentManager.Companion.getInstance().getAdService().init(app, new AdInitParams());
            // At most 60 rounds of an idle plus a 50 ms sleep, about three seconds, ending at the
            // first collected exception.
            for (int i = 0; i < 60 && crashes.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // Exactly one: a second crash would mean something besides the store's init failed.
        assertEquals(1, crashes.size());
        assertTrue(crashes.get(0) instanceof SQLiteException);
        // The stack trace ties the SQLiteException to StatCacheWorker rather than to some other
        // user of the database.
        assertTrue(Arrays.stream(crashes.get(0).getStackTrace()).anyMatch(f -> f.getClassName().equals(StatCacheWorker.class.getName())));

        JSONObject params = new JSONObject();
        params.put("episode", 1);
        // The throw happens on the test thread during dispatchEvent itself, which is what lets
        // assertThrows catch it; its trace passing StatCacheWorker shows the event got through the
        // interceptor to the store.
        IllegalStateException stored = assertThrows(IllegalStateException.class,
                () -> EventTracker3.getInstance(app).dispatchEvent("play", params));
        assertTrue(Arrays.stream(stored.getStackTrace()).anyMatch(f -> f.getClassName().equals(StatCacheWorker.class.getName())));
    }
}
