package com.sylatix.dis.mids.audit.data.db;

import C0.g_2;

import androidx.room.T_2;
import androidx.room.o_2;
import androidx.room.w_2;

import app.audit.db.AuditEventDao;
import app.audit.db.AuditEventDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with the single AUD_EVENT table. Columns, the identity hash and the table list must be
 * kept in step across createAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables.
 */
public final class MIDsAuditDatabase_Impl extends MIDsAuditDatabase {
  /**
   * Volatile so the unlocked read in getAuditDao sees a fully built instance from another thread.
   */
  private volatile AuditEventDao auditDao;

  @Override
  protected E0.c_2 createOpenHelper(o_2 configuration) {
    final T_2 _openCallback = new T_2(configuration, new T_2.a_2(1) {
      @Override
      public void createAllTables(E0.b_2 _db) {
        // GNRT_ID is the only key and uses AUTOINCREMENT, so deleted ids are not reused.
        // USER_PROFL_ID and the last seven columns are the only nullable ones, and
        // onValidateSchema mirrors this.
        _db.q("CREATE TABLE IF NOT EXISTS `AUD_EVENT` (`SFTWR_VER` TEXT NOT NULL, `SESN_ID` TEXT NOT NULL, `USER_PROFL_ID` TEXT, `TRAN_GRP_ID` TEXT NOT NULL, `LOG_RQST_FLOW` TEXT NOT NULL, `LOG_EVENT_TYPE` TEXT NOT NULL, `LOG_EVENT` TEXT NOT NULL, `TYPE` TEXT NOT NULL, `DT_TM` TEXT NOT NULL, `OS_VER` TEXT NOT NULL, `DVC_MAKE` TEXT NOT NULL, `GNRT_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `USER_BIOM_CNST` TEXT, `EVENT` TEXT, `EVENT_TYPE` TEXT, `RSLT` TEXT, `EVENT_GNRT_SRC` TEXT, `PRVCY_PLCY` TEXT, `OWNR` TEXT)");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash is passed as the first string after the callback; the two must change
        // together.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f447e0d98fb9bb151638828db0392955')");
      }

      @Override
      public void dropAllTables(E0.b_2 _db) {
        _db.q("DROP TABLE IF EXISTS `AUD_EVENT`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void onCreate(E0.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(E0.b_2 _db) {
        // Assigned before the tracker and the open callbacks run, so they see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(E0.b_2 _db) {
        C0.c_2.b(_db);
      }

      @Override
      public void onPostMigrate(E0.b_2 _db) {
      }

      // Builds the expected table and compares it with what is read from _db. Any difference
      // returns false with both descriptions, so a column added here without the CREATE statement
      // fails validation.
      @Override
      protected T_2.b_2 onValidateSchema(E0.b_2 _db) {
        // The capacity of 19 equals the number of columns.
        final HashMap<String, g_2.a_2> _columnsAUDEVENT = new HashMap<String, g_2.a_2>(19);
        _columnsAUDEVENT.put("SFTWR_VER", new g_2.a_2("SFTWR_VER", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("SESN_ID", new g_2.a_2("SESN_ID", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("USER_PROFL_ID", new g_2.a_2("USER_PROFL_ID", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("TRAN_GRP_ID", new g_2.a_2("TRAN_GRP_ID", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("LOG_RQST_FLOW", new g_2.a_2("LOG_RQST_FLOW", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("LOG_EVENT_TYPE", new g_2.a_2("LOG_EVENT_TYPE", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("LOG_EVENT", new g_2.a_2("LOG_EVENT", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("TYPE", new g_2.a_2("TYPE", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("DT_TM", new g_2.a_2("DT_TM", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("OS_VER", new g_2.a_2("OS_VER", "TEXT", true, 0, null, 1));
        _columnsAUDEVENT.put("DVC_MAKE", new g_2.a_2("DVC_MAKE", "TEXT", true, 0, null, 1));
        // The 1 marks GNRT_ID as the primary-key column. Every other column has 0, and true marks
        // NOT NULL as in the CREATE statement.
        _columnsAUDEVENT.put("GNRT_ID", new g_2.a_2("GNRT_ID", "INTEGER", true, 1, null, 1));
        _columnsAUDEVENT.put("USER_BIOM_CNST", new g_2.a_2("USER_BIOM_CNST", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("EVENT", new g_2.a_2("EVENT", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("EVENT_TYPE", new g_2.a_2("EVENT_TYPE", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("RSLT", new g_2.a_2("RSLT", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("EVENT_GNRT_SRC", new g_2.a_2("EVENT_GNRT_SRC", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("PRVCY_PLCY", new g_2.a_2("PRVCY_PLCY", "TEXT", false, 0, null, 1));
        _columnsAUDEVENT.put("OWNR", new g_2.a_2("OWNR", "TEXT", false, 0, null, 1));
        // Both sets are empty because the table declares no foreign keys or indices. Adding one to
        // the schema means adding it here too.
        final HashSet<g_2.b_2> _foreignKeysAUDEVENT = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAUDEVENT = new HashSet<g_2.d_2>(0);
        final g_2 _infoAUDEVENT = new g_2("AUD_EVENT", _columnsAUDEVENT, _foreignKeysAUDEVENT, _indicesAUDEVENT);
        final g_2 _existingAUDEVENT = g_2.a(_db, "AUD_EVENT");
        if (! _infoAUDEVENT.equals(_existingAUDEVENT)) {
          return new T_2.b_2(false, "AUD_EVENT(com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent).\n"
                  + " Expected:\n" + _infoAUDEVENT + "\n"
                  + " Found:\n" + _existingAUDEVENT);
        }
        return new T_2.b_2(true, null);
      }
    }, "f447e0d98fb9bb151638828db0392955", "62b4187e665607274a44b95d8534bb75");
    final E0.c_2.b_2 _sqliteConfig = E0.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  protected w_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only AUD_EVENT is listed; a new table must be added here as well.
    return new w_2(this, _shadowTablesMap, _viewTables, "AUD_EVENT");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final E0.b_2 _db = super.getOpenHelper().U();
    try {
      // The DELETE runs inside a transaction. The finally block still ends it and tidies the file
      // if the DELETE throws.
      super.beginTransaction();
      _db.q("DELETE FROM `AUD_EVENT`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the WAL into the main database file. The result is closed at once
      // because only the side effect is wanted.
      _db.V("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it is only issued when _db.q0() is
      // false.
      if (!_db.q0()) {
        _db.q("VACUUM");
      }
    }
  }

  @Override
  public AuditEventDao getAuditDao() {
    // Double-checked locking: at most one AuditEventDaoImpl is built per database instance.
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
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AuditEventDao.class, AuditEventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
