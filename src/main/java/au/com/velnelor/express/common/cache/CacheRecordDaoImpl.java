/*
 * Runs the SQL for CacheRecord rows on top of Room. It provides an insert-or-replace writer,
 * delete and update adapters matched on the primary key, a keyed lookup, a bulk delete by a list
 * of keys, and a delete of every row. Each write runs in its own transaction, which is marked
 * successful only after the statement finishes, so an exception rolls it back in endTransaction.
 * lastUpdated passes through Converters as text, and a null field is bound as SQL NULL.
 */
package au.com.velnelor.express.common.cache;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import au.com.velnelor.express.common.database.Converters;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheRecordDaoImpl implements CacheRecordDao {

    // Every method first asserts that it is not running inside a coroutine-based transaction.
    private final RoomDatabase database;

    private final EntityInsertionAdapter<CacheRecord> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<CacheRecord> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<CacheRecord> updateAdapter;

    // Converts lastUpdated between Date and the text stored in its column, both on write and on
    // read.
    private final Converters converters = new Converters();

    private final SharedSQLiteStatement clearAllStatement;

    @SuppressLint("RestrictedApi")
    public CacheRecordDaoImpl(RoomDatabase database) {

        this.database = database;

        // INSERT OR REPLACE makes a second insert with an existing key overwrite that row, and
        // CacheManager.saveRecord relies on this when it saves an updated record through insert.
        this.insertAdapter = new EntityInsertionAdapter<CacheRecord>(database) {

            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CACHE_RECORD` (`key`,`json`,`mediaType`,`httpStatus`,`lastUpdated`,`expire`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull CacheRecord entity) {
                // Placeholders 1 to 6 follow the column order in the query text.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getJson() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getJson());
                }
                if (entity.getMediaType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMediaType());
                }
                if (entity.getHttpStatus() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getHttpStatus());
                }
                // lastUpdated is stored as the string Converters produces, not as a number.
                final String value =
                        converters.toJson(entity.getLastUpdated());
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value);
                }
                if (entity.getExpire() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getExpire());
                }
            }
        };
        // Matches on key only, so the other fields of the passed record play no part.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CacheRecord>(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM `CACHE_RECORD` WHERE `key` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                             @NonNull CacheRecord entity) {
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
            }
        };
        // The key is bound twice: placeholder 1 sets it and placeholder 7 selects the row, so a
        // record overwrites the row that has its own key. OR ABORT stops the statement with an
        // error on a constraint failure.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CacheRecord>(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `CACHE_RECORD` SET `key` = ?,`json` = ?,`mediaType` = ?,`httpStatus` = ?,`lastUpdated` = ?,`expire` = ? WHERE `key` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                             @NonNull CacheRecord entity) {
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getJson() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getJson());
                }
                if (entity.getMediaType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMediaType());
                }
                if (entity.getHttpStatus() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getHttpStatus());
                }
                final String value =
                        converters.toJson(entity.getLastUpdated());
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value);
                }
                if (entity.getExpire() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getExpire());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKey());
                }
            }
        };
        // One compiled DELETE without a WHERE clause, shared across calls through acquire and
        // release.
        this.clearAllStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                final String query = "DELETE from CACHE_RECORD";
                return query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // handleMultiple runs the keyed delete for each record and returns how many rows were removed.
    // The total is returned only after the transaction is marked successful.
    @Override
    public int delete(CacheRecord... recs) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int _total = 0;
            _total += deleteAdapter.handleMultiple(recs);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteByKeys(String... keys) {
        database.assertNotSuspendingTransaction();
        // The IN list gets one placeholder per key, so three keys produce in (?,?,?). Keys are
        // then bound in order from index 1, and a null key is bound as NULL, which matches no row.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE from CACHE_RECORD where key in (");
        final int _inputSize = keys.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled on each call because its placeholder count depends on the
        // number of keys.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            // Returns the number of rows removed, which CacheManager.deleteRecordsByKeys passes
            // on.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CacheRecord findByKey(String key) {
        // key is the primary key, so at most one row can match anyway.
        final String _sql = "SELECT * from CACHE_RECORD where key = ? LIMIT 1";
        // Takes a pooled query with room for one argument; it goes back to the pool in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name, so the column order of SELECT * does not
            // matter. A missing column throws.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfHttpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "httpStatus");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
            final CacheRecord _result;
            // No matching row gives null, which CacheManager treats as a miss.
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                final String _tmpMediaType;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                }
                final String _tmpHttpStatus;
                if (_cursor.isNull(_cursorIndexOfHttpStatus)) {
                    _tmpHttpStatus = null;
                } else {
                    _tmpHttpStatus = _cursor.getString(_cursorIndexOfHttpStatus);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLastUpdated);
                }
                final Date _tmpLastUpdated;
                _tmpLastUpdated = converters.fromJson(_tmp);
                final Long _tmpExpire;
                if (_cursor.isNull(_cursorIndexOfExpire)) {
                    _tmpExpire = null;
                } else {
                    _tmpExpire = _cursor.getLong(_cursorIndexOfExpire);
                }
                // Every field, lastUpdated included, comes from the row rather than from the
                // constructor's current time.
                _result = new CacheRecord();
                _result.setKey(_tmpKey);
                _result.setJson(_tmpJson);
                _result.setMediaType(_tmpMediaType);
                _result.setHttpStatus(_tmpHttpStatus);
                _result.setLastUpdated(_tmpLastUpdated);
                _result.setExpire(_tmpExpire);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insert(CacheRecord... recs) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns one row id per record, in input order.
            List<Long> _result = insertAdapter.insertAndReturnIdsList(recs);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(CacheRecord... recs) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int _total = 0;
            // A record whose key is not stored changes nothing and adds 0 to the total.
            _total += updateAdapter.handleMultiple(recs);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    // Runs the shared DELETE that empties the table and returns how many rows it removed;
    // CacheManager.clearAllRecords calls it to clear every record.
    @Override
    public int count() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            clearAllStatement.release(_stmt);
        }
    }
}
