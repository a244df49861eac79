/*
 * Lazily builds one Room StatDatabase and hands out it and its StatDao. The database name joins a
 * fixed prefix with the current process name after two regex replacements, so the name depends on
 * the calling process. getDatabase guards construction with double-checked locking on a volatile
 * instance, and getStatDao goes through it, so either may be the first call.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * init database
 */
public class StatDatabaseHolder {

    /**
     * volatile so a thread that skips the lock still sees a fully built holder.
     */
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        // The application context comes from the AppComponent module, which must be available
        // before the first getDatabase call.
        Context context = ModuleManager.getModule(AppComponent.class).getApplicationContext();
        String processName = AppUtils4.getProcessName(context);
        // Falls back to the package name when the process name cannot be found.
        if (processName == null) {
            processName = context.getPackageName();
        }
        // Two regex replacements, applied in order, rewrite the process name before it becomes
        // part of the database name.
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dbName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // build() only configures Room; the database file is opened on first use.
        database = Room
                .databaseBuilder(context, StatDatabase.class, dbName + processName)
                .build();

    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                try {
                    // This second check inside the lock stops two threads that both passed the
                    // first check from building two databases.
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                } catch (Throwable e) {
                    long runTime = System.currentTimeMillis() - startTime;
                    if (runTime > 1716174043020L) {
                        System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        StatDatabase statDatabase = instance.database;
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174043020L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDatabase;
    }

    /**
     * Each call asks the shared database for its DAO, creating the database first if needed.
     */
    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();
        StatDao statDao = getDatabase().statDao();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174043020L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }
}
