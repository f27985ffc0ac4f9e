/*
 * Room database implementation at schema version 2 with two tables, USER_PROFL keyed by
 * USER_PROFILE_ID and USER_PDS keyed by PDS_KEY. createOpenHelper installs a RoomOpenHelper
 * delegate that creates, drops, opens and validates both tables. The delegate reaches the
 * superclass's mCallbacks, mDatabase and internalInitInvalidationTracker through the static
 * accessors at the end of the class, and every list accessor there returns the same mCallbacks
 * list. Two DAOs are built lazily and cached: getUserProfileDao yields a UserPdsDao as
 * PdsRepository, and getUserPdsDao yields a UserProfileStoreImpl as UserProfileStore.
 */
package com.sylatix.dis.mids.core.repository;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.user.profile.UserProfileStore;
import userprofile.UserProfileStoreImpl;
import pds.PdsRepository;
import pds.UserPdsDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MIDsCoreDatabase_Impl extends MIDsCoreDatabase {
  /**
   * Cache for getUserPdsDao; volatile so the unlocked read sees an instance published under the
   * lock.
   */
  private volatile UserProfileStore profileDao;

  /**
   * Cache for getUserProfileDao, published the same way.
   */
  private volatile PdsRepository pdsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2; the hash written into room_master_table must equal
    // the first string passed after the delegate, or Room treats the stored schema as different on
    // open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables use a TEXT primary key and NOT NULL on every column, with CRTE_DTTM and
        // UPDT_DTTM as INTEGER; these definitions must agree with onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USER_PROFL` (`USER_PROFILE_ID` TEXT NOT NULL, `PDS_DATA` TEXT NOT NULL, `STAT` INTEGER NOT NULL, `CRTE_DTTM` INTEGER NOT NULL, `UPDT_DTTM` INTEGER NOT NULL, PRIMARY KEY(`USER_PROFILE_ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USER_PDS` (`PDS_KEY` TEXT NOT NULL, `PDS_VAL` TEXT NOT NULL, `CRTE_DTTM` INTEGER NOT NULL, `UPDT_DTTM` INTEGER NOT NULL, PRIMARY KEY(`PDS_KEY`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff4d3a8d41cfb743de1fb1dcb7641b72')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped before any callback is told of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `USER_PROFL`");
        _db.execSQL("DROP TABLE IF EXISTS `USER_PDS`");
        // getDropCallbacks, getDropCallbackList and getDropCallbackItems all return mCallbacks, so
        // this one null check also guards the size and get calls; the cast is needed because the
        // accessors return a raw List.
        if (MIDsCoreDatabase_Impl.getDropCallbacks(MIDsCoreDatabase_Impl.this) != null) {
          for (int _i = 0, _size = MIDsCoreDatabase_Impl.getDropCallbackList(MIDsCoreDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MIDsCoreDatabase_Impl.getDropCallbackItems(MIDsCoreDatabase_Impl.this).get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same pattern as the drop loop: one null check on mCallbacks, then onCreate for each
        // registered callback in list order.
        if (MIDsCoreDatabase_Impl.getCreateCallbacks(MIDsCoreDatabase_Impl.this) != null) {
          for (int _i = 0, _size = MIDsCoreDatabase_Impl.getCreateCallbackList(MIDsCoreDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MIDsCoreDatabase_Impl.getCreateCallbackItems(MIDsCoreDatabase_Impl.this).get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker started before open callbacks run, so they
        // find the database ready.
        MIDsCoreDatabase_Impl.assignDatabase(MIDsCoreDatabase_Impl.this, _db);
        MIDsCoreDatabase_Impl.initTracker(MIDsCoreDatabase_Impl.this, _db);
        if (MIDsCoreDatabase_Impl.getOpenCallbackCheck(MIDsCoreDatabase_Impl.this) != null) {
          for (int _i = 0, _size = MIDsCoreDatabase_Impl.getOpenCallbackList(MIDsCoreDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MIDsCoreDatabase_Impl.getOpenCallbacks(MIDsCoreDatabase_Impl.this).get(_i)).onOpen(_db);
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
        // Expected USER_PROFL shape: USER_PROFILE_ID has primary-key position 1 and the other four
        // have 0; all five are not-null and none has a default.
        final HashMap<String, TableInfo.Column> _columnsUSERPROFL = new HashMap<String, TableInfo.Column>(5);
        _columnsUSERPROFL.put("USER_PROFILE_ID", new TableInfo.Column("USER_PROFILE_ID", "TEXT", true, 1, null, 1));
        _columnsUSERPROFL.put("PDS_DATA", new TableInfo.Column("PDS_DATA", "TEXT", true, 0, null, 1));
        _columnsUSERPROFL.put("STAT", new TableInfo.Column("STAT", "INTEGER", true, 0, null, 1));
        _columnsUSERPROFL.put("CRTE_DTTM", new TableInfo.Column("CRTE_DTTM", "INTEGER", true, 0, null, 1));
        _columnsUSERPROFL.put("UPDT_DTTM", new TableInfo.Column("UPDT_DTTM", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSERPROFL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSERPROFL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUSERPROFL = new TableInfo("USER_PROFL", _columnsUSERPROFL, _foreignKeysUSERPROFL, _indicesUSERPROFL);
        // Tables are checked in turn and the first mismatch returns at once, so USER_PDS is never
        // compared when USER_PROFL already differs.
        final TableInfo _existingUSERPROFL = TableInfo.read(_db, "USER_PROFL");
        if (! _infoUSERPROFL.equals(_existingUSERPROFL)) {
          return new RoomOpenHelper.ValidationResult(false, "USER_PROFL(com.sylatix.dis.mids.core.data.userprofile.UserProfile).\n"
                  + " Expected:\n" + _infoUSERPROFL + "\n"
                  + " Found:\n" + _existingUSERPROFL);
        }
        final HashMap<String, TableInfo.Column> _columnsUSERPDS = new HashMap<String, TableInfo.Column>(4);
        _columnsUSERPDS.put("PDS_KEY", new TableInfo.Column("PDS_KEY", "TEXT", true, 1, null, 1));
        _columnsUSERPDS.put("PDS_VAL", new TableInfo.Column("PDS_VAL", "TEXT", true, 0, null, 1));
        _columnsUSERPDS.put("CRTE_DTTM", new TableInfo.Column("CRTE_DTTM", "INTEGER", true, 0, null, 1));
        _columnsUSERPDS.put("UPDT_DTTM", new TableInfo.Column("UPDT_DTTM", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSERPDS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSERPDS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUSERPDS = new TableInfo("USER_PDS", _columnsUSERPDS, _foreignKeysUSERPDS, _indicesUSERPDS);
        final TableInfo _existingUSERPDS = TableInfo.read(_db, "USER_PDS");
        if (! _infoUSERPDS.equals(_existingUSERPDS)) {
          return new RoomOpenHelper.ValidationResult(false, "USER_PDS(com.sylatix.dis.mids.core.data.userpds.UserPds).\n"
                  + " Expected:\n" + _infoUSERPDS + "\n"
                  + " Found:\n" + _existingUSERPDS);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ff4d3a8d41cfb743de1fb1dcb7641b72", "97fa9907d8602d6bfe967ced49d1e350");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are listed; a table left out here would not be passed to InvalidationTracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "USER_PROFL", "USER_PDS");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes, checkpoint and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction; if either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `USER_PROFL`");
      _db.execSQL("DELETE FROM `USER_PDS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Moves write-ahead log contents into the main file before VACUUM; the cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction in SQLite, hence the _db.inTransaction() guard.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PdsRepository getUserProfileDao() {
    // Double-checked locking on pdsDao: the second null check inside the lock means racing first
    // calls still build just one UserPdsDao per database instance.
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
    // Same double-checked locking, caching one UserProfileStoreImpl in profileDao.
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
    // Keyed by DAO interface: UserProfileStore takes its converter list from UserProfileStoreImpl,
    // and PdsRepository takes its list from UserPdsDao.emptyClassList.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserProfileStore.class, UserProfileStoreImpl.getRequiredConverters());
    _typeConvertersMap.put(PdsRepository.class, UserPdsDao.emptyClassList());
    return _typeConvertersMap;
  }

  // Static accessors to the superclass's protected members, used by the open helper callback
  public static List getDropCallbacks(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  /**
   * dropAllTables uses this one only for the loop bound; it returns the same list as
   * getDropCallbacks.
   */
  public static List getDropCallbackList(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  public static List getOpenCallbacks(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  /**
   * Read once per iteration in dropAllTables; the caller casts each item of mCallbacks to
   * RoomDatabase.Callback.
   */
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
   * Stores the opened connection in the superclass's mDatabase and hands it back; onOpen ignores
   * the return value.
   */
  public static SupportSQLiteDatabase assignDatabase(MIDsCoreDatabase_Impl p, SupportSQLiteDatabase v) {
    p.mDatabase = v;
    return v;
  }

  /**
   * onOpen calls this right after assignDatabase, so the tracker starts against the connection
   * just stored.
   */
  public static void initTracker(MIDsCoreDatabase_Impl p, SupportSQLiteDatabase v) {
    p.internalInitInvalidationTracker(v);
  }

  /**
   * onOpen uses this for its null check, getOpenCallbackList for the bound and getOpenCallbacks
   * for each item, all returning mCallbacks.
   */
  public static List getOpenCallbackCheck(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }

  public static List getOpenCallbackList(MIDsCoreDatabase_Impl p) {
    return p.mCallbacks;
  }
}
