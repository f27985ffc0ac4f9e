/*
 * Implements PdsRepository over the USER_PDS table of a Room database, whose rows pair a string
 * key and value with created and updated dates stored as longs through DateMillisConverter. Every
 * public operation wraps its work in a Callable handed to CoroutinesRoom.execute together with the
 * caller's Continuation, so it runs as a suspending call. Reads pass false and writes pass true as
 * the transaction flag, and the writes also open their own transaction. The database and the
 * statements built once in the constructor are shared by all calls.
 */
package pds;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.time.convert.DateMillisConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserPdsDao implements PdsRepository {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a row that breaks a uniqueness constraint is deleted and replaced by
   * the new one instead of failing the insert.
   */
  private final EntityInsertionAdapter<PdsRecord> __insertionAdapterOfPdsRecord;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePds;

  /**
   * Compiled once and reused; clearAll acquires it and must release it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllPds;

  public UserPdsDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPdsRecord = new EntityInsertionAdapter<PdsRecord>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices used below: key 1, value 2, created 3, updated
        // 4.
        return "INSERT OR REPLACE INTO `USER_PDS` (`PDS_KEY`,`PDS_VAL`,`CRTE_DTTM`,`UPDT_DTTM`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PdsRecord entity) {
        // Null strings are bound as SQL NULL rather than passed to bindString.
        if (entity.getPdsKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPdsKey());
        }
        if (entity.getPdsValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPdsValue());
        }
        // Both dates are stored as longs produced by DateMillisConverter, the same form that
        // millisToDate reads back in the queries.
        statement.bindLong(3, DateMillisConverter.dateToMillis(entity.getCreatedDate()));
        statement.bindLong(4, DateMillisConverter.dateToMillis(entity.getUpdatedDate()));
      }
    };
    this.__preparedStmtOfUpdatePds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE USER_PDS SET PDS_VAL = ?, UPDT_DTTM = ? WHERE  PDS_KEY = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllPds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM USER_PDS";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<PdsRecord>> $completion) {
    final String _sql = "SELECT * FROM USER_PDS";
    // This is a pooled query with no bind arguments, and it is released in the finally block below
    // once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PdsRecord>>() {
      @Override
      public List<PdsRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once before the loop, and a missing column throws
          // IllegalArgumentException instead of reading a wrong index.
          final int _cursorIndexOfPdsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "PDS_KEY");
          final int _cursorIndexOfPdsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "PDS_VAL");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CRTE_DTTM");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDT_DTTM");
          final List<PdsRecord> _result = new ArrayList<PdsRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PdsRecord _item;
            final String _tmpPdsKey;
            // Text columns are null-checked, so a NULL key or value becomes a null field in the
            // PdsRecord.
            if (_cursor.isNull(_cursorIndexOfPdsKey)) {
              _tmpPdsKey = null;
            } else {
              _tmpPdsKey = _cursor.getString(_cursorIndexOfPdsKey);
            }
            final String _tmpPdsValue;
            if (_cursor.isNull(_cursorIndexOfPdsValue)) {
              _tmpPdsValue = null;
            } else {
              _tmpPdsValue = _cursor.getString(_cursorIndexOfPdsValue);
            }
            final Date _tmpCreatedDate;
            _tmpCreatedDate = DateMillisConverter.millisToDate(_cursor.getLong(_cursorIndexOfCreatedDate));
            final Date _tmpUpdatedDate;
            _tmpUpdatedDate = DateMillisConverter.millisToDate(_cursor.getLong(_cursorIndexOfUpdatedDate));
            _item = new PdsRecord(_tmpPdsKey,_tmpPdsValue,_tmpCreatedDate,_tmpUpdatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws; after
          // release the query object must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveAll(final List<PdsRecord> pdsList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing: if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPdsRecord.insert(pdsList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByKeys(final String[] keys, final Continuation<? super List<PdsRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL gets one placeholder per key, so keys {"a", "b", "c"} give SELECT * FROM USER_PDS
    // WHERE PDS_KEY IN (?,?,?). An empty array gives IN (), which SQLite accepts and which matches
    // no row.
    _stringBuilder.append("SELECT * FROM USER_PDS WHERE PDS_KEY IN (");
    final int _inputSize = keys.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices start at 1 and follow array order. A null key is bound as NULL, which never
    // equals any PDS_KEY under SQL comparison rules, so it matches nothing.
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding is done on the calling thread before execute; the Callable only runs the prepared
    // query and maps rows exactly as getAll does.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PdsRecord>>() {
      @Override
      public List<PdsRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPdsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "PDS_KEY");
          final int _cursorIndexOfPdsValue = CursorUtil.getColumnIndexOrThrow(_cursor, "PDS_VAL");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CRTE_DTTM");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDT_DTTM");
          final List<PdsRecord> _result = new ArrayList<PdsRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PdsRecord _item_1;
            final String _tmpPdsKey;
            if (_cursor.isNull(_cursorIndexOfPdsKey)) {
              _tmpPdsKey = null;
            } else {
              _tmpPdsKey = _cursor.getString(_cursorIndexOfPdsKey);
            }
            final String _tmpPdsValue;
            if (_cursor.isNull(_cursorIndexOfPdsValue)) {
              _tmpPdsValue = null;
            } else {
              _tmpPdsValue = _cursor.getString(_cursorIndexOfPdsValue);
            }
            final Date _tmpCreatedDate;
            _tmpCreatedDate = DateMillisConverter.millisToDate(_cursor.getLong(_cursorIndexOfCreatedDate));
            final Date _tmpUpdatedDate;
            _tmpUpdatedDate = DateMillisConverter.millisToDate(_cursor.getLong(_cursorIndexOfUpdatedDate));
            _item_1 = new PdsRecord(_tmpPdsKey,_tmpPdsValue,_tmpCreatedDate,_tmpUpdatedDate);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction, so a failed delete still hands it back for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllPds.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row of USER_PDS and discards the affected-row count.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAllPds.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns the immutable shared empty list from Collections.
   */
  public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

  /**
   * These static accessors hand out the private database, insertion adapter and delete statement
   * of the given instance.
   */
  public static RoomDatabase getDatabase(UserPdsDao _this) {
    return _this.__db;
  }
  public static EntityInsertionAdapter<PdsRecord> getInsertionAdapter(UserPdsDao _this) {
    return _this.__insertionAdapterOfPdsRecord;
  }
  public static SharedSQLiteStatement getDeleteStatement(UserPdsDao _this) {
    return _this.__preparedStmtOfClearAllPds;
  }
}
