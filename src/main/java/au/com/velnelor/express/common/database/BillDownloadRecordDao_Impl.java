/*
 * Implements BillDownloadRecordDao over a RoomDatabase. Three statement adapters, built once in
 * the constructor, turn records into insert, delete and update SQL, and two queries map cursor
 * rows back into BillDownloadRecord objects. Each write method runs its whole batch inside one
 * transaction, so a failure part way leaves no partial change. Both queries close their cursor and
 * release the pooled statement even when reading throws.
 */
package au.com.velnelor.express.common.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BillDownloadRecordDao_Impl implements BillDownloadRecordDao {
  /**
   * The database each method runs its transactions and queries against; it is also handed to each
   * adapter, which prepares its statement on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillDownloadRecord> __insertionAdapterOfBillDownloadRecord;

  private final EntityDeletionOrUpdateAdapter<BillDownloadRecord> __deletionAdapterOfBillDownloadRecord;

  private final EntityDeletionOrUpdateAdapter<BillDownloadRecord> __updateAdapterOfBillDownloadRecord;

  public BillDownloadRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a record whose downloadId already exists overwrites that row instead
    // of failing; for example, inserting id 7 twice leaves one row holding the second record's
    // fields.
    this.__insertionAdapterOfBillDownloadRecord = new EntityInsertionAdapter<BillDownloadRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BILL_DOWNLOAD_RECORD` (`downloadId`,`billNumber`,`billDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final BillDownloadRecord value) {
        stmt.bindLong(1, value.getDownloadId());
        // A null bill number or date is bound as SQL NULL, matching the nullable TEXT columns, so
        // bindString is never called with null.
        if (value.getBillNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBillNumber());
        }
        if (value.getBillDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBillDate());
        }
      }
    };
    // Deletes by primary key only, so the bill fields of the passed record play no part in which
    // row is removed.
    this.__deletionAdapterOfBillDownloadRecord = new EntityDeletionOrUpdateAdapter<BillDownloadRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BILL_DOWNLOAD_RECORD` WHERE `downloadId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final BillDownloadRecord value) {
        stmt.bindLong(1, value.getDownloadId());
      }
    };
    this.__updateAdapterOfBillDownloadRecord = new EntityDeletionOrUpdateAdapter<BillDownloadRecord>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by downloadId and the same id is written back in SET, so an update
        // never moves a row to another id; a record with no stored row changes nothing.
        return "UPDATE OR ABORT `BILL_DOWNLOAD_RECORD` SET `downloadId` = ?,`billNumber` = ?,`billDate` = ? WHERE `downloadId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final BillDownloadRecord value) {
        stmt.bindLong(1, value.getDownloadId());
        if (value.getBillNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBillNumber());
        }
        if (value.getBillDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBillDate());
        }
        // The fourth placeholder is the WHERE key, bound from the same id as the first.
        stmt.bindLong(4, value.getDownloadId());
      }
    };
  }

  @Override
  public List<Long> insert(final BillDownloadRecord... billDownloadRecord) {
    // Refuses to run while a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because downloadId is the table's single INTEGER primary key, SQLite uses it as the rowid,
      // so each returned id equals that record's downloadId; for example, inserting ids 5 and 9
      // returns [5, 9].
      final List<Long> _result = __insertionAdapterOfBillDownloadRecord.insertAndReturnIdsList(billDownloadRecord);
      // Marking success before endTransaction makes the batch commit; if the adapter throws, this
      // is skipped and the finally block rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final BillDownloadRecord... billDownloadRecord) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows deleted, so records whose id has no stored row
      // add zero to the total.
      _total +=__deletionAdapterOfBillDownloadRecord.handleMultiple(billDownloadRecord);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BillDownloadRecord... billDownloadRecord) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Counts rows actually updated; called with no records, the total stays 0.
      _total +=__updateAdapterOfBillDownloadRecord.handleMultiple(billDownloadRecord);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BillDownloadRecord> findAll() {
    final String _sql = "SELECT * from BILL_DOWNLOAD_RECORD";
    // Acquires a pooled query with no arguments; it must be released in the finally block so it
    // returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfBillNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "billNumber");
      final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<BillDownloadRecord> _result = new ArrayList<BillDownloadRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillDownloadRecord _item;
        _item = new BillDownloadRecord();
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.setDownloadId(_tmpDownloadId);
        final String _tmpBillNumber;
        // The column is checked for SQL NULL first, so a missing bill number comes back as a null
        // field.
        if (_cursor.isNull(_cursorIndexOfBillNumber)) {
          _tmpBillNumber = null;
        } else {
          _tmpBillNumber = _cursor.getString(_cursorIndexOfBillNumber);
        }
        _item.setBillNumber(_tmpBillNumber);
        final String _tmpBillDate;
        if (_cursor.isNull(_cursorIndexOfBillDate)) {
          _tmpBillDate = null;
        } else {
          _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
        }
        _item.setBillDate(_tmpBillDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillDownloadRecord findById(final long downloadId) {
    // Binds the id as the single argument, and LIMIT 1 means at most one row is read.
    final String _sql = "SELECT * from BILL_DOWNLOAD_RECORD where downloadId like ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfBillNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "billNumber");
      final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
      final BillDownloadRecord _result;
      // If no row matches, the cursor is empty and the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new BillDownloadRecord();
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final String _tmpBillNumber;
        if (_cursor.isNull(_cursorIndexOfBillNumber)) {
          _tmpBillNumber = null;
        } else {
          _tmpBillNumber = _cursor.getString(_cursorIndexOfBillNumber);
        }
        _result.setBillNumber(_tmpBillNumber);
        final String _tmpBillDate;
        if (_cursor.isNull(_cursorIndexOfBillDate)) {
          _tmpBillDate = null;
        } else {
          _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
        }
        _result.setBillDate(_tmpBillDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because none of this DAO's columns need a type converter; the database
   * class gathers this per DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
