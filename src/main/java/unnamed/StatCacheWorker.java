/*
 * Queues statistics work onto a Handler and runs it one message at a time against a Room database
 * reached through StatDatabaseHolder: storing new Stat rows, deleting rows by a list of names,
 * and, on a trim request, pulling a batch of pending rows and passing them to StatBatchSender. The
 * public enqueue and request methods only post messages, so callers never touch the database
 * themselves. handleMessage installs a logging wrapper on the Room invalidation tracker once, then
 * routes each message through dispatch. A database-locked failure is reposted later with its
 * payload wrapped in PendingMessage, which is why each case unwraps that type first.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatCacheWorker implements Handler.Callback, Callable {
    private static final int MSG_INIT = 101;
    private static final int MSG_INSERT_JSON = 102;
    private static final int MSG_TRIM = 103;
    private static final int MSG_INSERT_STAT = 104;

    /**
     * Built in the constructor with this object as its callback, so every message posted through
     * it reaches handleMessage.
     */
    private final Handler handler;
    private final StatBatchSender uploader;
    /**
     * May be null; dispatch checks it before asking for a flush.
     */
    private final Pollable listener;
    /**
     * Volatile so a value written on the handler thread is seen by later reads; set only after the
     * tracker field was actually replaced.
     */
    private volatile boolean trackerHooked = false;

    public StatCacheWorker(AppConfig config, Pollable listener) {
        this.uploader = new StatBatchSender(config);
        this.listener = listener;
        this.handler = StatUtils.createHandler(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                this);
    }

    /**
     * Room's runInTransaction invokes this from the trim case, so the prepare, query and mark
     * steps of fetchPendingStats share one transaction.
     */
    @Override
    public Object call() throws Exception {
        long _t = System.currentTimeMillis();
        List<Stat> result = fetchPendingStats();
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long _t = System.currentTimeMillis();
        if (msg == null) { long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        // Runs before dispatch so the wrapper is in place before any database work this message
        // triggers.
        hookInvalidationTracker();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is needed because the Looper recycles msg once handling returns; the copy
            // keeps what and obj for the delayed repost.
            retryOnLock(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // A full or failing disk drops the message after printing the trace; it is not
            // retried.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    private void dispatch(Message msg) {
        long _t = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_INIT:
                StatDatabaseHolder.getStatDao().initTable();
                StatDatabaseHolder.getStatDao().prepareBatch();
                StatUtils.logError(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                break;
            case MSG_INSERT_JSON:
                // A retried message carries its original JSONObject inside PendingMessage.
                if (payload instanceof PendingMessage) payload = ((PendingMessage) payload).payload;
                List jsonStrings = StatUtils.parseStringList((JSONObject) payload);
                // A null or empty list deletes nothing and logs nothing.
                if (jsonStrings != null && !jsonStrings.isEmpty()) {
                    // the uploader's answer: the session ids the server took (a List<String>: the dao's other by-id statement)
                    StatDatabaseHolder.getStatDao().deleteByNames(jsonStrings);
                    StatUtils.logError(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + jsonStrings);
                }
                break;
            case MSG_TRIM:
                StatUtils.logError(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // The Integer was autoboxed by enqueueTrim and sits inside PendingMessage when
                // this is a lock retry.
                int keepLimit = (payload instanceof PendingMessage) ? (Integer) ((PendingMessage) payload).payload : (Integer) payload;
                int remaining = 0;
                try {
                    remaining = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    DebugLog.logException(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), e);
                }
                if (listener != null && remaining != 0) listener.scheduleFlush(2);
                // Uploads only when rows exist and reach the limit: with keepLimit 50, 30 rows
                // wait and 50 rows go; enqueueTrimAll's limit 0 sends any non-empty table.
                if (remaining != 0 && remaining >= keepLimit) {
                    // A paused state skips the upload for this message only; the rows stay stored
                    // for a later trim.
                    if (ModuleManager.getModule(AppComponent.class).isUploadPaused()) {
                        StatUtils.logError(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        break;
                    }
                    try {
                        // Room runs call() inside a transaction, so selecting and marking the
                        // batch commit together, and sendStats then runs outside it.
                        List rows = (List) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        uploader.sendStats(rows);
                        StatUtils.logError(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + rows);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MSG_INSERT_STAT:
                // Unwrapped the same way as the other cases when the insert is a lock retry.
                Stat toInsert = (payload instanceof PendingMessage) ? (Stat) ((PendingMessage) payload).payload : (Stat) payload;
                try {
                    StatDatabaseHolder.getStatDao().insert(toInsert);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logError(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + toInsert);
                break;
            default:
                break;
        }
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestInit() {
        long _t = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void enqueueJson(JSONObject data) {
        long _t = System.currentTimeMillis();
        // The nested object, not data itself, is what the MSG_INSERT_JSON case later parses.
        data = DeviceInfoReporter.getNestedObject(data);
        Message msg = handler.obtainMessage(MSG_INSERT_JSON, data);
        handler.sendMessage(msg);
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void enqueueStat(String type, JSONObject postData) {
        long _t = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert happens on the handler.
        Stat record = StatUtils.createStat(type, postData);
        Message msg = handler.obtainMessage(MSG_INSERT_STAT, record);
        handler.sendMessage(msg);
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void enqueueTrim(int keepLimit) {
        long _t = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_TRIM, keepLimit);
        handler.sendMessage(msg);
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void enqueueTrimAll() {
        long _t = System.currentTimeMillis();
        // A limit of 0 makes the trim case upload whenever any row is stored.
        enqueueTrim(0);
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public List<Stat> fetchPendingStats() throws Exception {
        long _t = System.currentTimeMillis();
        // Runs before the query, both here and in the init case.
        StatDatabaseHolder.getStatDao().prepareBatch();
        List<Stat> all;
        try {
            all = StatDatabaseHolder.getStatDao().queryBatch();
        } catch (Exception e) {
            all = new ArrayList<>();
            DebugLog.logException(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), e);
        }
        List<String> ids = new ArrayList<>();
        if (all.isEmpty()) { long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{})); return all; }
        // Collects one sessionId per row, duplicates included, and marks them all in a single dao
        // call.
        for (Stat s : all) ids.add(s.sessionId);
        StatDatabaseHolder.getStatDao().markSessions(ids);
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return all;
    }

    // First lock wraps the payload and retries after 3s; a wrapped one ends the open transaction and retries after 5s.
    private void retryOnLock(Message msg, SQLiteDatabaseLockedException e) {
        long _t = System.currentTimeMillis();
        Object payload = msg.obj;
        // Example: a first lock on a plain Stat payload takes the else branch and gets attempt 1;
        // a lock during that retry finds attempt 1 here and reposts after 5000 ms; a
        // PendingMessage with any other attempt rethrows.
        if (payload instanceof PendingMessage) {
            // The rethrow leaves handleMessage, because retryOnLock is called from a catch block
            // rather than inside the try.
            if (((PendingMessage) payload).attempt != 1) { long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{})); throw e; }
            StatDatabaseHolder.getDatabase().endTransaction();
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 5000L);
        } else {
            // Wrapping the payload is what lets the next failure of the same message be told apart
            // from a first one.
            PendingMessage pm = new PendingMessage();
            pm.attempt = 1;
            pm.payload = payload;
            msg.obj = pm;
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000L);
        }
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Replaces a Runnable field of the invalidation tracker with a wrapper that logs its exceptions.
    private void hookInvalidationTracker() {
        long _t = System.currentTimeMillis();
        // Once hooked, later calls return here at once.
        if (trackerHooked) { long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{})); return; }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Field deliver = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            deliver.setAccessible(true);
            final Runnable original = (Runnable) deliver.get(tracker);
            // A null field leaves trackerHooked false, so the hook is tried again on the next
            // message.
            if (original != null) {
                Runnable wrapped = new Runnable() {
                    @Override
                    public void run() {
                        long _et = System.currentTimeMillis();
                        try {
                            original.run();
                        } catch (Exception e) {
                            DebugLog.logException(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}), e);
                        }
                        long _e2 = System.currentTimeMillis() - _et; if (_e2 > 1716174043016L) System.out.println(_e2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                deliver.set(tracker, wrapped);
                trackerHooked = true;
            }
        } catch (Exception e) {
            DebugLog.logException(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), e);
        }
        long _e = System.currentTimeMillis() - _t; if (_e > 1716174043016L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The private constructor means only this class creates wrappers, which happens in
     * retryOnLock.
     */
    public static class PendingMessage {
        public Object payload;
        /**
         * Set to 1 when wrapped; retryOnLock rethrows for any other value.
         */
        public int attempt;

        private PendingMessage() {}
    }
}
