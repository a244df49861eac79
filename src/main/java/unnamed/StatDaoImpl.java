/*
 * Implements the StatDao persistence methods on a Room database, mapping each Stat to seven bound
 * statement parameters and mapping cursor rows back into Stat objects. Writes go through one of
 * three paths: the insertion adapter, one of two reusable shared statements, or a statement
 * compiled per call with one placeholder per list element. Each write runs in its own transaction,
 * which commits only if execution returns normally. Reads acquire a pooled query, walk a cursor,
 * and close the cursor and release the query in a finally block. Every SQL text and column name
 * comes from StringDecoder.decode where it is used, and each method body is bracketed by a
 * wall-clock timing check.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @noinspection NullableProblems, unchecked
 */
public final class StatDaoImpl implements StatDao {
  /**
   * The database behind every statement and transaction here; the insertion adapter and both
   * shared statements are bound to it in the constructor.
   */
  private final RoomDatabase __db;
  
  /**
   * Compiles the insert text returned by createQuery and fills it per entity through bind, so
   * insert and insertAll need no SQL of their own.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;
  
  /**
   * Cached compiled statement for clearAll; acquire hands it out and release returns it, so every
   * acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;
  
  /**
   * The same caching for deleteAll, kept separate so each method owns a statement with its own
   * query text.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Room calls createQuery to compile the insert statement, then bind once for each entity
    // before executing it.
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public void bind(SupportSQLiteStatement __stmt, Stat __value) {
          // The start and end times bracket the work; the message prints only when end minus start
          // exceeds the constant, and otherwise the measurement has no effect.
          long start = System.currentTimeMillis();
          bindStat(__stmt, __value);
          long end = System.currentTimeMillis();
          if (end - start > 1716174043019L) {
              System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
          }
      }
      public String createQuery() {
          long start = System.currentTimeMillis();
          String result = StringDecoder.decode(new byte[] {  }, new byte[] {  });
          long end = System.currentTimeMillis();
          if (end - start > 1716174043019L) {
              System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
          }
          return result;
      }
      // Binds positions 1 to 7 in the order id, sessionId, eventName, content, statCacheTime,
      // uploadEnable, uploadSuccess. This order must match the placeholders in the insert text, or
      // values land in the wrong columns.
      public void bindStat(SupportSQLiteStatement stmt, Stat value) {
          long start = System.currentTimeMillis();
          stmt.bindLong(1, value.id);
          // A null string field is bound with bindNull, so it is stored as SQL NULL rather than as
          // text.
          if (value.sessionId == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.sessionId);
          }
          if (value.eventName == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.eventName);
          }
          if (value.content == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.content);
          }
          stmt.bindLong(5, value.statCacheTime);
          int _tmp;
          // SQLite has no boolean type, so true is stored as 1 and false as 0; queryAll turns any
          // nonzero value back into true.
          _tmp = value.uploadEnable ? 1 : 0;
          stmt.bindLong(6, _tmp);
          int _tmp_1;
          _tmp_1 = value.uploadSuccess ? 1 : 0;
          stmt.bindLong(7, _tmp_1);
          long end = System.currentTimeMillis();
          if (end - start > 1716174043019L) {
              System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
          }
      }
    };
    // The query text is needed when the shared statement is compiled; the compiled statement is
    // then reused across acquire and release pairs.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
          long start = System.currentTimeMillis();
          StringDecoder.decode(new byte[] {  }, new byte[] {  });
          String result = StringDecoder.decode(new byte[] {  }, new byte[] {  });
          long end = System.currentTimeMillis();
          if (end - start > 1716174043019L) {
              System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
          }
          return result;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
          long start = System.currentTimeMillis();
          StringDecoder.decode(new byte[] {  }, new byte[] {  });
          String result = StringDecoder.decode(new byte[] {  }, new byte[] {  });
          long end = System.currentTimeMillis();
          if (end - start > 1716174043019L) {
              System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
          }
          return result;
      }
    };
  }

  /**
   * Returns Collections.emptyList() through a raw List, so callers get an immutable empty list
   * typed as List<Class<?>>; adding to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    long start = System.currentTimeMillis();
    List list = Collections.emptyList();
    long end = System.currentTimeMillis();
    if (end - start > 1716174043020L) {
        System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return list;
  }

  @Override
  public void deleteAll() {
    long start = System.currentTimeMillis();
    // Room throws here if the thread is inside a coroutine-based transaction, which this blocking
    // call must not run in.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the cache even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // The transaction is marked successful only after the statement returns; if it throws,
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      long end = System.currentTimeMillis();
      if (end - start > 1716174043020L) {
          System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
  }

  @Override
  public void deleteByIds(List<String> eventNames) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    final int _inputSize = eventNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call because the placeholder count depends on the
    // list size, so a shared statement cannot be used.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : eventNames) {
      // Null elements are bound as SQL NULL; the index starts at 1 because SQLite parameters are
      // 1-based.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long end = System.currentTimeMillis();
      if (end - start > 1716174043020L) {
          System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
  }

  @Override
  public void deleteByNames(List<String> eventNames) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    final int _inputSize = eventNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : eventNames) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long end = System.currentTimeMillis();
      if (end - start > 1716174043020L) {
          System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
  }

  @Override
  public void insertAll(List<Stat> stats) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cast only restates the parameter's declared type.
      __insertionAdapterOfStat.insert((List<Stat>) stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long end = System.currentTimeMillis();
      if (end - start > 1716174043020L) {
          System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
  }

  @Override
  public void insert(Stat stat) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long end = System.currentTimeMillis();
      if (end - start > 1716174043020L) {
          System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
  }

  @Override
  public List<Stat> queryAll() {
    long start = System.currentTimeMillis();
    StringDecoder.decode(new byte[] {  }, new byte[] {  });
    final String _sql = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    // Acquires a pooled query with zero bind arguments; the finally block releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks a column, before any Stat is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      // Sized to the cursor's row count, so adding every row needs no regrowth.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each nullable string is checked with isNull, so SQL NULL becomes a Java null instead of
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero integer reads as true, matching the 1 or 0 written in bindStat.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both normal return and exception.
      _cursor.close();
      _statement.release();
      long end = System.currentTimeMillis();
      if (end - start > 1716174043020L) {
          System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
  }

  @Override
  public int count() {
    long start = System.currentTimeMillis();
    StringDecoder.decode(new byte[] {  }, new byte[] {  });
    final String _sql = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads the first column of the first row as the result; an empty cursor yields 0 instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long end = System.currentTimeMillis();
      if (end - start > 1716174043020L) {
          System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
  }

  @Override
  public void clearAll() {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
      long end = System.currentTimeMillis();
      if (end - start > 1716174043020L) {
          System.out.println(end - start + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
  }
}
