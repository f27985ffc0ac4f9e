/*
 * Implements the favourite-contact data access interface on a Room database, reading and writing
 * rows of the FAVOURITE_CONTACT_RECORD table as FavouriteContactRecord objects. Inserts, deletes
 * and updates go through three statement adapters built once in the constructor, and each batch
 * runs inside one transaction. Queries filter on the isRequest flag, bound as 1 or 0, and on
 * serviceId, then map each cursor row to a new record by resolving column indexes by name. Each
 * blocking method first asserts it is not inside a suspending transaction, and closes its cursor
 * and releases its pooled statement in a finally block; the LiveData query instead keeps its
 * statement until the callable is finalized.
 */
package au.com.velnelor.express.common.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavouriteContactRecordDao_Impl implements FavouriteContactRecordDao {
  /**
   * Database every statement and query runs against; it also supplies the invalidation tracker
   * that drives the LiveData query.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that collides with an existing one on a uniqueness constraint
   * replaces it instead of failing the batch.
   */
  private final EntityInsertionAdapter<FavouriteContactRecord> __insertionAdapterOfFavouriteContactRecord;

  /**
   * Matches rows by serviceId only, so the other fields of the passed record play no part in which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<FavouriteContactRecord> __deletionAdapterOfFavouriteContactRecord;

  /**
   * Rewrites every column of the row whose serviceId equals the record's own.
   */
  private final EntityDeletionOrUpdateAdapter<FavouriteContactRecord> __updateAdapterOfFavouriteContactRecord;

  public FavouriteContactRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteContactRecord = new EntityInsertionAdapter<FavouriteContactRecord>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 5 follow this column list, and bind below must fill them in
        // the same order.
        return "INSERT OR REPLACE INTO `FAVOURITE_CONTACT_RECORD` (`serviceId`,`nickName`,`ownerServiceId`,`favouriteId`,`isRequest`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteContactRecord value) {
        // Null fields are bound as SQL NULL in their own branch rather than passed to bindString.
        if (value.getServiceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServiceId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        if (value.getOwnerServiceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerServiceId());
        }
        // favouriteId is a boxed Long, so the null check comes before unboxing into bindLong;
        // without it a record with no favouriteId would throw NullPointerException.
        if (value.getFavouriteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFavouriteId());
        }
        // isRequest is bound as its numeric value with no null branch; the read methods compare
        // this column to 1 or 0.
        stmt.bindLong(5, value.isRequest());
      }
    };
    this.__deletionAdapterOfFavouriteContactRecord = new EntityDeletionOrUpdateAdapter<FavouriteContactRecord>(__db) {
      @Override
      public String createQuery() {
        // With a null serviceId the WHERE clause becomes "= NULL", which in SQL matches no row, so
        // such a delete counts 0.
        return "DELETE FROM `FAVOURITE_CONTACT_RECORD` WHERE `serviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteContactRecord value) {
        if (value.getServiceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServiceId());
        }
      }
    };
    this.__updateAdapterOfFavouriteContactRecord = new EntityDeletionOrUpdateAdapter<FavouriteContactRecord>(__db) {
      @Override
      public String createQuery() {
        // Parameter 6 repeats serviceId for the WHERE clause, so the key is written back unchanged
        // and a record with no matching row updates nothing. OR ABORT makes a constraint violation
        // throw and undo only this statement.
        return "UPDATE OR ABORT `FAVOURITE_CONTACT_RECORD` SET `serviceId` = ?,`nickName` = ?,`ownerServiceId` = ?,`favouriteId` = ?,`isRequest` = ? WHERE `serviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteContactRecord value) {
        if (value.getServiceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServiceId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        if (value.getOwnerServiceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerServiceId());
        }
        if (value.getFavouriteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFavouriteId());
        }
        stmt.bindLong(5, value.isRequest());
        // Same null handling as position 1, because this value picks the row to update.
        if (value.getServiceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceId());
        }
      }
    };
  }

  @Override
  public List<Long> insert(final FavouriteContactRecord... records) {
    // Fails fast if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Every record in the array is written in one transaction; if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      // The returned list holds one row id per record, in the order the records were passed.
      List<Long> _result = __insertionAdapterOfFavouriteContactRecord.insertAndReturnIdsList(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final FavouriteContactRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple adds up rows affected per record; deleting three records of which two exist
      // returns 2.
      _total +=__deletionAdapterOfFavouriteContactRecord.handleMultiple(records);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final FavouriteContactRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sum of rows changed; a record whose serviceId is not stored adds 0, so callers can compare
      // the total with the array length to see misses.
      _total +=__updateAdapterOfFavouriteContactRecord.handleMultiple(records);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavouriteContactRecord> findAll(boolean isRequest) {
    // Returns every row with the given flag, in no declared order since the query has no ORDER BY.
    final String _sql = "SELECT * from FAVOURITE_CONTACT_RECORD where isRequest = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean flag is stored as an integer, so true binds 1 and false binds 0.
    _statement.bindLong(_argIndex, isRequest ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of returning wrong data.
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfOwnerServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerServiceId");
      final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteId");
      final int _cursorIndexOfIsRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequest");
      // Presized to the row count so the list need not grow while rows are added.
      final List<FavouriteContactRecord> _result = new ArrayList<FavouriteContactRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavouriteContactRecord _item;
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpOwnerServiceId;
        if (_cursor.isNull(_cursorIndexOfOwnerServiceId)) {
          _tmpOwnerServiceId = null;
        } else {
          _tmpOwnerServiceId = _cursor.getString(_cursorIndexOfOwnerServiceId);
        }
        final Long _tmpFavouriteId;
        if (_cursor.isNull(_cursorIndexOfFavouriteId)) {
          _tmpFavouriteId = null;
        } else {
          _tmpFavouriteId = _cursor.getLong(_cursorIndexOfFavouriteId);
        }
        final int _tmpIsRequest;
        _tmpIsRequest = _cursor.getInt(_cursorIndexOfIsRequest);
        _item = new FavouriteContactRecord(_tmpServiceId,_tmpNickName,_tmpOwnerServiceId,_tmpFavouriteId,_tmpIsRequest);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavouriteContactRecord> findByIds(boolean isRequest, String... serviceIds) {
    // The SQL is built per call because the IN list needs one placeholder per id. For three ids
    // the text ends "isRequest = ? AND serviceId in (?,?,?)" with four arguments: index 1 for the
    // flag and 2 to 4 for the ids.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from FAVOURITE_CONTACT_RECORD where isRequest = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND serviceId in (");
    final int _inputSize = serviceIds.length;
    // With an empty array the list is "()", which SQLite accepts as matching nothing, so the
    // result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isRequest ? 1 : 0);
    // Ids start at index 2 because index 1 already holds the flag.
    _argIndex = 2;
    for (String _item : serviceIds) {
      // A null id is bound as NULL, and a NULL in an IN list never equals a stored serviceId, so
      // it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfOwnerServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerServiceId");
      final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteId");
      final int _cursorIndexOfIsRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequest");
      final List<FavouriteContactRecord> _result = new ArrayList<FavouriteContactRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavouriteContactRecord _item_1;
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpOwnerServiceId;
        if (_cursor.isNull(_cursorIndexOfOwnerServiceId)) {
          _tmpOwnerServiceId = null;
        } else {
          _tmpOwnerServiceId = _cursor.getString(_cursorIndexOfOwnerServiceId);
        }
        final Long _tmpFavouriteId;
        if (_cursor.isNull(_cursorIndexOfFavouriteId)) {
          _tmpFavouriteId = null;
        } else {
          _tmpFavouriteId = _cursor.getLong(_cursorIndexOfFavouriteId);
        }
        final int _tmpIsRequest;
        _tmpIsRequest = _cursor.getInt(_cursorIndexOfIsRequest);
        _item_1 = new FavouriteContactRecord(_tmpServiceId,_tmpNickName,_tmpOwnerServiceId,_tmpFavouriteId,_tmpIsRequest);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavouriteContactRecord findByServiceId(String serviceId) {
    // Uses LIKE, not =, so "%" and "_" in serviceId act as wildcards and ASCII letters match
    // case-insensitively. LIMIT 1 with no ORDER BY returns an arbitrary one of several matches.
    final String _sql = "SELECT * from FAVOURITE_CONTACT_RECORD where serviceId LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serviceId binds NULL, and "LIKE NULL" matches nothing, so the method then returns
    // null.
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfOwnerServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerServiceId");
      final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteId");
      final int _cursorIndexOfIsRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequest");
      final FavouriteContactRecord _result;
      // Only the first row is read; when nothing matched the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpOwnerServiceId;
        if (_cursor.isNull(_cursorIndexOfOwnerServiceId)) {
          _tmpOwnerServiceId = null;
        } else {
          _tmpOwnerServiceId = _cursor.getString(_cursorIndexOfOwnerServiceId);
        }
        final Long _tmpFavouriteId;
        if (_cursor.isNull(_cursorIndexOfFavouriteId)) {
          _tmpFavouriteId = null;
        } else {
          _tmpFavouriteId = _cursor.getLong(_cursorIndexOfFavouriteId);
        }
        final int _tmpIsRequest;
        _tmpIsRequest = _cursor.getInt(_cursorIndexOfIsRequest);
        _result = new FavouriteContactRecord(_tmpServiceId,_tmpNickName,_tmpOwnerServiceId,_tmpFavouriteId,_tmpIsRequest);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavouriteContactRecord findByServiceId(String serviceId, boolean isRequest) {
    // Same lookup as the single-argument overload, also requiring the flag to match; the flag is
    // bound first because its placeholder comes first in the SQL.
    final String _sql = "SELECT * from FAVOURITE_CONTACT_RECORD where isRequest = ? AND serviceId LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isRequest ? 1 : 0);
    _argIndex = 2;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfOwnerServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerServiceId");
      final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteId");
      final int _cursorIndexOfIsRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequest");
      final FavouriteContactRecord _result;
      if(_cursor.moveToFirst()) {
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpOwnerServiceId;
        if (_cursor.isNull(_cursorIndexOfOwnerServiceId)) {
          _tmpOwnerServiceId = null;
        } else {
          _tmpOwnerServiceId = _cursor.getString(_cursorIndexOfOwnerServiceId);
        }
        final Long _tmpFavouriteId;
        if (_cursor.isNull(_cursorIndexOfFavouriteId)) {
          _tmpFavouriteId = null;
        } else {
          _tmpFavouriteId = _cursor.getLong(_cursorIndexOfFavouriteId);
        }
        final int _tmpIsRequest;
        _tmpIsRequest = _cursor.getInt(_cursorIndexOfIsRequest);
        _result = new FavouriteContactRecord(_tmpServiceId,_tmpNickName,_tmpOwnerServiceId,_tmpFavouriteId,_tmpIsRequest);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNumRecords(boolean isRequest) {
    // count(1) yields exactly one row even when no record has the flag, so the result is that
    // count, e.g. 0 for an empty table.
    final String _sql = "SELECT count(1) from FAVOURITE_CONTACT_RECORD where isRequest = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isRequest ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The fallback of 0 covers a cursor with no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FavouriteContactRecord>> liveFavourites(boolean isRequest) {
    // The statement is bound once here and reused on every rerun, so this LiveData always filters
    // on the flag passed at creation.
    final String _sql = "SELECT * from FAVOURITE_CONTACT_RECORD where isRequest = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isRequest ? 1 : 0);
    // Room's invalidation tracker reruns the callable when FAVOURITE_CONTACT_RECORD changes while
    // the LiveData is observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FAVOURITE_CONTACT_RECORD"}, false, new Callable<List<FavouriteContactRecord>>() {
      @Override
      public List<FavouriteContactRecord> call() throws Exception {
        // Each run opens and closes its own cursor but leaves the shared statement bound so the
        // next run can reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfOwnerServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerServiceId");
          final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteId");
          final int _cursorIndexOfIsRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequest");
          final List<FavouriteContactRecord> _result = new ArrayList<FavouriteContactRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavouriteContactRecord _item;
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpOwnerServiceId;
            if (_cursor.isNull(_cursorIndexOfOwnerServiceId)) {
              _tmpOwnerServiceId = null;
            } else {
              _tmpOwnerServiceId = _cursor.getString(_cursorIndexOfOwnerServiceId);
            }
            final Long _tmpFavouriteId;
            if (_cursor.isNull(_cursorIndexOfFavouriteId)) {
              _tmpFavouriteId = null;
            } else {
              _tmpFavouriteId = _cursor.getLong(_cursorIndexOfFavouriteId);
            }
            final int _tmpIsRequest;
            _tmpIsRequest = _cursor.getInt(_cursorIndexOfIsRequest);
            _item = new FavouriteContactRecord(_tmpServiceId,_tmpNickName,_tmpOwnerServiceId,_tmpFavouriteId,_tmpIsRequest);
            _result.add(_item);
          }
          // A new list is built on every run, so observers receive a fresh list after each table
          // change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage-collected, because it is
      // reused on each run and cannot be released after one.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This DAO uses no type converters, so the list of required converter classes is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
