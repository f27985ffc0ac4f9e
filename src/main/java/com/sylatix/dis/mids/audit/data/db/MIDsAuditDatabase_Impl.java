/*
 * Room database implementation for the single AUD_EVENT table at schema version 1.
 * createOpenHelper installs a RoomOpenHelper delegate that creates, drops, opens and validates
 * that table, then hands the configuration to the factory carried in DatabaseConfiguration. The
 * delegate's onOpen stores the connection in mDatabase and starts the invalidation tracker, which
 * watches only AUD_EVENT. DAO access goes through one lazily built AuditEventDaoImpl.
 */
package com.sylatix.dis.mids.audit.data.db;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.audit.db.AuditEventDao;
import app.audit.db.AuditEventDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MIDsAuditDatabase_Impl extends MIDsAuditDatabase {
  /**
   * Volatile so the unlocked read in getAuditDao sees an instance that another thread assigned
   * under the lock.
   */
  private volatile AuditEventDao auditDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the first string after the delegate must equal the
    // hash written into room_master_table, or Room treats the stored schema as different on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every constraint here must agree with onValidateSchema; GNRT_ID is the only primary key
        // and autoincrements, while USER_PROFL_ID and the seven columns after GNRT_ID are the only
        // nullable ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AUD_EVENT` (`SFTWR_VER` TEXT NOT NULL, `SESN_ID` TEXT NOT NULL, `USER_PROFL_ID` TEXT, `TRAN_GRP_ID` TEXT NOT NULL, `LOG_RQST_FLOW` TEXT NOT NULL, `LOG_EVENT_TYPE` TEXT NOT NULL, `LOG_EVENT` TEXT NOT NULL, `TYPE` TEXT NOT NULL, `DT_TM` TEXT NOT NULL, `OS_VER` TEXT NOT NULL, `DVC_MAKE` TEXT NOT NULL, `GNRT_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `USER_BIOM_CNST` TEXT, `EVENT` TEXT, `EVENT_TYPE` TEXT, `RSLT` TEXT, `EVENT_GNRT_SRC` TEXT, `PRVCY_PLCY` TEXT, `OWNR` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single hash row for that id rather than adding a second
        // one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f447e0d98fb9bb151638828db0392955')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before any callback hears onDestructiveMigration, so callbacks see
        // the emptied schema.
        _db.execSQL("DROP TABLE IF EXISTS `AUD_EVENT`");
        // mCallbacks may be null when no callback was registered, so each notify loop checks it
        // first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker and callbacks run, so anything they do already
        // reaches the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, affinity, not-null flag, primary-key position (1 only for
        // GNRT_ID), no default and created-from value 1; 19 is the initial capacity, equal to the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsAUDEVENT = new HashMap<String, TableInfo.Column>(19);
        _columnsAUDEVENT.put("SFTWR_VER", new TableInfo.Column("SFTWR_VER", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("SESN_ID", new TableInfo.Column("SESN_ID", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("USER_PROFL_ID", new TableInfo.Column("USER_PROFL_ID", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("TRAN_GRP_ID", new TableInfo.Column("TRAN_GRP_ID", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("LOG_RQST_FLOW", new TableInfo.Column("LOG_RQST_FLOW", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("LOG_EVENT_TYPE", new TableInfo.Column("LOG_EVENT_TYPE", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("LOG_EVENT", new TableInfo.Column("LOG_EVENT", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("TYPE", new TableInfo.Column("TYPE", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("DT_TM", new TableInfo.Column("DT_TM", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("OS_VER", new TableInfo.Column("OS_VER", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("DVC_MAKE", new TableInfo.Column("DVC_MAKE", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("GNRT_ID", new TableInfo.Column("GNRT_ID", "INTEGER", true, 1, null, 1));
        _columnsAUDEVENT.put("USER_BIOM_CNST", new TableInfo.Column("USER_BIOM_CNST", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("EVENT", new TableInfo.Column("EVENT", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("EVENT_TYPE", new TableInfo.Column("EVENT_TYPE", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("RSLT", new TableInfo.Column("RSLT", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("EVENT_GNRT_SRC", new TableInfo.Column("EVENT_GNRT_SRC", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("PRVCY_PLCY", new TableInfo.Column("PRVCY_PLCY", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("OWNR", new TableInfo.Column("OWNR", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAUDEVENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAUDEVENT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAUDEVENT = new TableInfo("AUD_EVENT", _columnsAUDEVENT, _foreignKeysAUDEVENT, _indicesAUDEVENT);
        // TableInfo.equals compares columns, foreign keys and indices, so a missing, extra or
        // retyped column in the live table returns an invalid result naming both shapes.
        final TableInfo _existingAUDEVENT = TableInfo.read(_db, "AUD_EVENT");
        if (! _infoAUDEVENT.equals(_existingAUDEVENT)) {
          return new RoomOpenHelper.ValidationResult(false, "AUD_EVENT(com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent).\n"
                  + " Expected:\n" + _infoAUDEVENT + "\n"
                  + " Found:\n" + _existingAUDEVENT);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f447e0d98fb9bb151638828db0392955", "62b4187e665607274a44b95d8534bb75");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so only AUD_EVENT changes reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AUD_EVENT");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AUD_EVENT`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint moves write-ahead log contents into the main file before VACUUM rebuilds
      // it; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it is only issued when _db.inTransaction() is
      // false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AuditEventDao getAuditDao() {
    // Double-checked locking: the unlocked read returns the cached DAO quickly, and the second
    // null check inside the lock keeps two racing threads from each building one.
    if (auditDao != null) {
      return auditDao;
    } else {
      synchronized(this) {
        if(auditDao == null) {
          auditDao = new AuditEventDaoImpl(this);
        }
        return auditDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO interface to the converter classes AuditEventDaoImpl declares, so Room can
    // check that each was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AuditEventDao.class, AuditEventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
