package com.sylatix.dis.mids.core.repository;

import C0.g_2;

import androidx.room.RoomDatabase;
import androidx.room.T_2;
import androidx.room.o_2;
import androidx.room.w_2;

import app.user.profile.UserProfileStore;
import userprofile.UserProfileStoreImpl;
import pds.PdsRepository;
import pds.UserPdsDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with the USER_PROFL and USER_PDS tables. Each table has its own CREATE, DROP,
 * validation, tracker and DELETE entries, and these must stay in step.
 */
public final class MIDsCoreDatabase_Impl extends MIDsCoreDatabase {
  private volatile UserProfileStore profileDao;

  private volatile PdsRepository pdsDao;

  @Override
  public E0.c_2 createOpenHelper(o_2 configuration) {
    final T_2 _openCallback = new T_2(configuration, new T_2.a_2(2) {
      @Override
      public void createAllTables(E0.b_2 _db) {
        // Both tables use a TEXT primary key and have only NOT NULL columns. CRTE_DTTM and
        // UPDT_DTTM are stored as INTEGER.
        _db.q("CREATE TABLE IF NOT EXISTS `USER_PROFL` (`USER_PROFILE_ID` TEXT NOT NULL, `PDS_DATA` TEXT NOT NULL, `STAT` INTEGER NOT NULL, `CRTE_DTTM` INTEGER NOT NULL, `UPDT_DTTM` INTEGER NOT NULL, PRIMARY KEY(`USER_PROFILE_ID`))");
        _db.q("CREATE TABLE IF NOT EXISTS `USER_PDS` (`PDS_KEY` TEXT NOT NULL, `PDS_VAL` TEXT NOT NULL, `CRTE_DTTM` INTEGER NOT NULL, `UPDT_DTTM` INTEGER NOT NULL, PRIMARY KEY(`PDS_KEY`))");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first hash string passed after the callback below.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff4d3a8d41cfb743de1fb1dcb7641b72')");
      }

      @Override
      public void dropAllTables(E0.b_2 _db) {
        _db.q("DROP TABLE IF EXISTS `USER_PROFL`");
        _db.q("DROP TABLE IF EXISTS `USER_PDS`");
        // getDropCallbacks, getDropCallbackList and getDropCallbackItems all return the same
        // mCallbacks list. The null check, size and get therefore read one list.
        if (MIDsCoreDatabase_Impl.getDropCallbacks(MIDsCoreDatabase_Impl.this) != null) {
          for (int _i = 0, _size = MIDsCoreDatabase_Impl.getDropCallbackList(MIDsCoreDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) MIDsCoreDatabase_Impl.getDropCallbackItems(MIDsCoreDatabase_Impl.this).get(_i)).b(_db);
          }
        }
      }

      @Override
      public void onCreate(E0.b_2 _db) {
        if (MIDsCoreDatabase_Impl.getCreateCallbacks(MIDsCoreDatabase_Impl.this) != null) {
          for (int _i = 0, _size = MIDsCoreDatabase_Impl.getCreateCallbackList(MIDsCoreDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) MIDsCoreDatabase_Impl.getCreateCallbackItems(MIDsCoreDatabase_Impl.this).get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(E0.b_2 _db) {
        // The database is assigned before the tracker is set up and before the open callbacks run.
        MIDsCoreDatabase_Impl.assignDatabase(MIDsCoreDatabase_Impl.this, _db);
        MIDsCoreDatabase_Impl.initTracker(MIDsCoreDatabase_Impl.this, _db);
        if (MIDsCoreDatabase_Impl.getOpenCallbackCheck(MIDsCoreDatabase_Impl.this) != null) {
          for (int _i = 0, _size = MIDsCoreDatabase_Impl.getOpenCallbackList(MIDsCoreDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) MIDsCoreDatabase_Impl.getOpenCallbacks(MIDsCoreDatabase_Impl.this).get(_i)).c(_db);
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

      @Override
      public T_2.b_2 onValidateSchema(E0.b_2 _db) {
        final HashMap<String, g_2.a_2> _columnsUSERPROFL = new HashMap<String, g_2.a_2>(5);
        _columnsUSERPROFL.put("USER_PROFILE_ID", new g_2.a_2("USER_PROFILE_ID", "TEXT", true, 1, null, 1));
        _columnsUSERPROFL.put("PDS_DATA", new g_2.a_2("PDS_DATA", "TEXT", true, 0, null, 1));
        _columnsUSERPROFL.put("STAT", new g_2.a_2("STAT", "INTEGER", true, 0, null, 1));
        _columnsUSERPROFL.put("CRTE_DTTM", new g_2.a_2("CRTE_DTTM", "INTEGER", true, 0, null, 1));
        _columnsUSERPROFL.put("UPDT_DTTM", new g_2.a_2("UPDT_DTTM", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysUSERPROFL = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesUSERPROFL = new HashSet<g_2.d_2>(0);
        final g_2 _infoUSERPROFL = new g_2("USER_PROFL", _columnsUSERPROFL, _foreignKeysUSERPROFL, _indicesUSERPROFL);
        final g_2 _existingUSERPROFL = g_2.a(_db, "USER_PROFL");
        if (! _infoUSERPROFL.equals(_existingUSERPROFL)) {
          return new T_2.b_2(false, "USER_PROFL(com.sylatix.dis.mids.core.data.userprofile.UserProfile).\n"
                  + " Expected:\n" + _infoUSERPROFL + "\n"
                  + " Found:\n" + _existingUSERPROFL);
        }
        // USER_PDS is only checked once USER_PROFL matches, so the message reports only the first
        // mismatching table.
        final HashMap<String, g_2.a_2> _columnsUSERPDS = new HashMap<String, g_2.a_2>(4);
        _columnsUSERPDS.put("PDS_KEY", new g_2.a_2("PDS_KEY", "TEXT", true, 1, null, 1));
        _columnsUSERPDS.put("PDS_VAL", new g_2.a_2("PDS_VAL", "TEXT", true, 0, null, 1));
        _columnsUSERPDS.put("CRTE_DTTM", new g_2.a_2("CRTE_DTTM", "INTEGER", true, 0, null, 1));
        _columnsUSERPDS.put("UPDT_DTTM", new g_2.a_2("UPDT_DTTM", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysUSERPDS = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesUSERPDS = new HashSet<g_2.d_2>(0);
        final g_2 _infoUSERPDS = new g_2("USER_PDS", _columnsUSERPDS, _foreignKeysUSERPDS, _indicesUSERPDS);
        final g_2 _existingUSERPDS = g_2.a(_db, "USER_PDS");
        if (! _infoUSERPDS.equals(_existingUSERPDS)) {
          return new T_2.b_2(false, "USER_PDS(com.sylatix.dis.mids.core.data.userpds.UserPds).\n"
                  + " Expected:\n" + _infoUSERPDS + "\n"
                  + " Found:\n" + _existingUSERPDS);
        }
        return new T_2.b_2(true, null);
      }
    }, "ff4d3a8d41cfb743de1fb1dcb7641b72", "97fa9907d8602d6bfe967ced49d1e350");
    final E0.c_2.b_2 _sqliteConfig = E0.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public w_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are listed; a table left out here would not be passed to w_2.
    return new w_2(this, _shadowTablesMap, _viewTables, "USER_PROFL", "USER_PDS");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final E0.b_2 _db = super.getOpenHelper().U();
    try {
      super.beginTransaction();
      // Both DELETEs share one transaction. If either throws, setTransactionSuccessful is skipped,
      // so neither deletion is committed.
      _db.q("DELETE FROM `USER_PROFL`");
      _db.q("DELETE FROM `USER_PDS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces the WAL contents into the main file before the optional VACUUM. The cursor is
      // closed at once.
      _db.V("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction in SQLite, hence the _db.q0() guard.
      if (!_db.q0()) {
        _db.q("VACUUM");
      }
    }
  }

  @Override
  public PdsRepository getUserProfileDao() {
    if (pdsDao != null) {
      return pdsDao;
    } else {
      synchronized(this) {
        if(pdsDao == null) {
          pdsDao = new UserPdsDao(this);
        }
        return pdsDao;
      }
    }
  }

  @Override
  public UserProfileStore getUserPdsDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new UserProfileStoreImpl(this);
        }
        return profileDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserProfileStore.class, UserProfileStoreImpl.getRequiredConverters());
    _typeConvertersMap.put(PdsRepository.class, UserPdsDao.emptyClassList());
    return _typeConvertersMap;
  }

  // Static accessors to the superclass's protected members, used by the open helper callback
  public static List getDropCallbacks(MIDsCoreDatabase_Impl p) {
    // Every callback accessor below returns the same mCallbacks list, which may be null.
    return p.mCallbacks;
  }

  public static List getDropCallbackList(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  public static List getOpenCallbacks(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  public static List getDropCallbackItems(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  public static List getCreateCallbacks(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  public static List getCreateCallbackList(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  public static List getCreateCallbackItems(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  /**
   * Returns its argument unchanged after storing it.
   */
  public static E0.b_2 assignDatabase(MIDsCoreDatabase_Impl p, E0.b_2 v) {
    p.mDatabase = v;
    return v;
  }

  public static void initTracker(MIDsCoreDatabase_Impl p, E0.b_2 v) {
    p.internalInitInvalidationTracker(v);
  }

  public static List getOpenCallbackCheck(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  public static List getOpenCallbackList(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }
}
