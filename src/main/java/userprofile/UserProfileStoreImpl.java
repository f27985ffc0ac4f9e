/*
 * Each public method wraps its SQL in a Callable run by CoroutinesRoom.execute, which suspends the
 * calling coroutine and delivers the result through the Continuation. Writes pass true for the
 * transaction flag and also open their own transaction; the one read passes false. The UPDATE and
 * DELETE statements are shared objects built once in the constructor. Each call acquires one,
 * binds it, runs it and releases it in a finally block, so the next call can reuse it. Dates are
 * stored as epoch milliseconds and the status as 0 or 1, and are read back the same way.
 */
package userprofile;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.profile.UserProfile2;
import app.user.profile.UserProfileStore;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style DAO over USER_PROFL (one profile at most). As its callers in UserProfileService use
 * it, getProfileCount removes every profile and returns how many there were, and deleteProfile
 * drops the PDS data kept on the profile (PDS_DATA, the label), leaving the profile itself.
 */
public final class UserProfileStoreImpl implements UserProfileStore {
  private final RoomDatabase __db;

  /**
   * Writes a whole row, replacing any row that has the same USER_PROFILE_ID.
   */
  private final EntityInsertionAdapter<UserProfile2> __insertionAdapterOfUserProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearPdsData;

  public UserProfileStoreImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile2>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes saving an existing id overwrite that row instead of failing on the key.
        return "INSERT OR REPLACE INTO `USER_PROFL` (`USER_PROFILE_ID`,`PDS_DATA`,`STAT`,`CRTE_DTTM`,`UPDT_DTTM`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserProfile2 entity) {
        // Placeholders are numbered from 1 and follow the column list: id, then the label into
        // PDS_DATA, status, created and updated. bindString rejects null, so the id and label must
        // be set, and both dates must be non-null for getTime.
        statement.bindString(1, entity.getUniqueId());
        statement.bindString(2, entity.getLabel());
        // True is stored as 1 and false as 0; the read path turns any non-zero value back into
        // true.
        statement.bindLong(3, entity.getStatus() ? 1 : 0);
        statement.bindLong(4, entity.getCreatedDate().getTime());
        statement.bindLong(5, entity.getUpdatedDate().getTime());
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE USER_PROFL SET STAT = ?, UPDT_DTTM = ? WHERE USER_PROFILE_ID = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM USER_PROFL";
      }
    };
    this.__preparedStmtOfClearPdsData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets PDS_DATA to the empty string and keeps the row with its id, status and dates.
        return "UPDATE USER_PROFL SET PDS_DATA = '' WHERE USER_PROFILE_ID = ?";
      }
    };
  }

  @Override
  public Object getUserProfile(final Continuation<? super UserProfile2> $completion) {
    // LIMIT 1 returns at most one row, so the first row found is taken as the profile.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM USER_PROFL LIMIT 1", 0);
    // The signal lets a cancelled coroutine stop a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfile2>() {
      @Override
      public UserProfile2 call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives null rather than a profile.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final UserProfile2 _result = new UserProfile2();
          // Columns are looked up by name, so the read does not depend on column order; a missing
          // column throws.
          _result.setUniqueId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "USER_PROFILE_ID")));
          _result.setLabel(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "PDS_DATA")));
          _result.setStatus(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "STAT")) != 0);
          _result.setCreatedDate(new Date(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "CRTE_DTTM"))));
          _result.setUpdatedDate(new Date(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "UPDT_DTTM"))));
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees both even when a column
          // lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getProfileCount(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Null skips binding because the DELETE has no placeholder. The result is the number of
        // rows deleted: 1 when one profile was stored, 0 on an empty table.
        return executeUpdateDelete(__preparedStmtOfDeleteAll, null);
      }
    }, $completion);
  }

  @Override
  public Object saveProfile(final UserProfile2 userProfile, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert runs in an explicit transaction that commits only if setTransactionSuccessful
        // is reached; an exception ends it rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserProfile.insert(userProfile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStatus(final String id, final boolean status, final Date updatedDate,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Placeholders follow the UPDATE text: status, then the update time, then the id in the
        // WHERE clause.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        _stmt.bindLong(1, status ? 1 : 0);
        _stmt.bindLong(2, updatedDate.getTime());
        _stmt.bindString(3, id);
        __db.beginTransaction();
        try {
          // The number of rows whose id matched, which is 0 when no profile has this id.
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProfile(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The count of changed rows is discarded, so callers learn only that the call finished.
        executeUpdateDelete(__preparedStmtOfClearPdsData, id);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  /** Runs the shared statement, bound to the id if one is given, in its own transaction. */
  private int executeUpdateDelete(SharedSQLiteStatement statement, String id) {
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Binding is skipped for a null id, which suits statements that have no placeholder.
    if (id != null) {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing the statement after endTransaction lets the next call reuse it.
      statement.release(_stmt);
    }
  }

  /**
   * No type converters are needed because dates and booleans are converted by hand above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
