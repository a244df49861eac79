package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteException;
import android.os.Looper;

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

    /** ModuleManager's registrations are static and initModules runs once: start and leave with none, as the start does. */
    @Before
    @After
    public void clearModules() throws Exception {
        for (String name : new String[]{"registeredClasses", "moduleInstances"}) {
            Field field = ModuleManager.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
    }

    /**
     * The tracker (EventTracker3) sets up its event store when it installs the interceptor (reportDeviceInfo): EventManager ->
     * SensorsReporter -> EventUploader -> StatCacheWorker over the Room stat store. The store's SQL is hidden (""), so its first
     * statement (clearing the table at init) fails on the store's thread with an SQLiteException the worker does not catch: the
     * store keeps nothing and never hands a batch to the uploader (StatBatchSender). A dispatched event goes to that store (it is
     * held back only while PrivacyPolicyManager restricts: SdkApplication.isReady()). AppComponent is registered again here, as
     * MappingRegistry.registerAll() does at the start.
     */
    @Test
    public void trackedEventEndsAtTheStoresHiddenSql() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ModuleManager.register(AppComponent.class.getCanonicalName(), SdkApplication.class);
            ModuleManager.initModules(app);
            EventTracker3.getInstance(app).reportDeviceInfo();
            JSONObject params = new JSONObject();
            params.put("episode", 1);
            EventTracker3.getInstance(app).dispatchEvent("play", params);
            for (int i = 0; i < 60 && crashes.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals(1, crashes.size());
        assertTrue(crashes.get(0) instanceof SQLiteException);
        assertTrue(Arrays.stream(crashes.get(0).getStackTrace()).anyMatch(f -> f.getClassName().equals(StatCacheWorker.class.getName())));
    }
}
