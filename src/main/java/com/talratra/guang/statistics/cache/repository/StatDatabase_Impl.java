/*
 * Supplies Room with an open helper that creates the Stat table on first open, with the same
 * columns as the Stat entity. It also provides an invalidation tracker watching that table, a
 * delete-all method and a lazily created StatDao. On every open the delegate records the
 * connection and starts the tracker.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/**
 * 统计事件缓存库的实现（Room 按类名 StatDatabase_Impl 查找它；按 Room 生成代码的样子手写）
 */
public final class StatDatabase_Impl extends StatDatabase {
    private volatile StatDao _statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the @Database version. The two strings are the identity and
        // legacy hashes that RoomOpenHelper records and compares on later opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column types follow Stat's fields: long and boolean become INTEGER NOT NULL
                // and String becomes nullable TEXT. AUTOINCREMENT keeps ids of deleted rows from
                // being reused.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Stat`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the opened connection in RoomDatabase's mDatabase and attaches the
                // invalidation tracker to it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "stat", "stat");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so the tracker observes only the
        // Stat table.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Stat");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread. The delete runs in one transaction, and because
        // endTransaction sits in finally, a failing execSQL is rolled back instead of committed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Stat`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public StatDao statDao() {
        // Double-checked lazy creation: the volatile read avoids locking once the DAO exists, and
        // the synchronized recheck ensures only one StatDaoImpl is made per database.
        if (_statDao != null) {
            return _statDao;
        }
        synchronized (this) {
            if (_statDao == null) {
                _statDao = new StatDaoImpl(this);
            }
            return _statDao;
        }
    }
}
