/*
 * Builds and checks the SQLite schema for three tables, and hands out one lazily created DAO for
 * each. The helper returned by createOpenHelper carries a delegate that creates the tables on
 * first run, drops them on a destructive migration, and compares the tables on disk with the
 * expected layout. onOpen then records the database and starts the invalidation tracker, which
 * watches the same three table names. The three DAO fields are shared by all callers, and each is
 * filled once under the instance lock. clearAllTables empties every table in one transaction and
 * then compacts the file.
 */
package au.com.velnelor.express.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import au.com.velnelor.express.common.cache.CacheRecordDao;
import au.com.velnelor.express.common.cache.CacheRecordDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CommonDatabase_Impl extends CommonDatabase {
  /**
   * Volatile, so a DAO built under the lock in one thread is seen fully built by other threads
   * that read it without the lock.
   */
  private volatile BillDownloadRecordDao _billDownloadRecordDao;

  private volatile CacheRecordDao _cacheRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) declares schema version 3. The identity hash passed after the delegate is also
    // written to room_master_table in createAllTables, which lets RoomOpenHelper tell whether an
    // existing file was built from this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes re-running these statements harmless; downloadId is NOT NULL because
        // it is the primary key and is held in a Java long.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BILL_DOWNLOAD_RECORD` (`downloadId` INTEGER NOT NULL, `billNumber` TEXT, `billDate` TEXT, PRIMARY KEY(`downloadId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CACHE_RECORD` (`key` TEXT NOT NULL, `json` TEXT, `mediaType` TEXT, `httpStatus` TEXT, `lastUpdated` TEXT, `expire` INTEGER, PRIMARY KEY(`key`))");
        // isRequest is NOT NULL while the other non-key columns are nullable; onValidateSchema
        // below expects exactly these flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FAVOURITE_CONTACT_RECORD` (`serviceId` TEXT NOT NULL, `nickName` TEXT, `ownerServiceId` TEXT, `favouriteId` INTEGER, `isRequest` INTEGER NOT NULL, PRIMARY KEY(`serviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, however often creation runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3b7082f0345cc8cab01d4c70f9ab9b3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the entity tables but not room_master_table, then tells each registered callback
        // that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `BILL_DOWNLOAD_RECORD`");
        _db.execSQL("DROP TABLE IF EXISTS `CACHE_RECORD`");
        _db.execSQL("DROP TABLE IF EXISTS `FAVOURITE_CONTACT_RECORD`");
        // Each callback loop checks mCallbacks for null first, so a database with no registered
        // callbacks skips them.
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
        // The database is recorded and the invalidation tracker is started before the callbacks
        // run, so the callbacks see a fully set-up database.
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
        // Removes FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, NOT NULL flag and primary key position (1 for the
        // key, 0 otherwise) and has no default value; for example, downloadId is INTEGER, true, 1.
        final HashMap<String, TableInfo.Column> _columnsBILLDOWNLOADRECORD = new HashMap<String, TableInfo.Column>(3);
        _columnsBILLDOWNLOADRECORD.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBILLDOWNLOADRECORD.put("billNumber", new TableInfo.Column("billNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBILLDOWNLOADRECORD.put("billDate", new TableInfo.Column("billDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBILLDOWNLOADRECORD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBILLDOWNLOADRECORD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBILLDOWNLOADRECORD = new TableInfo("BILL_DOWNLOAD_RECORD", _columnsBILLDOWNLOADRECORD, _foreignKeysBILLDOWNLOADRECORD, _indicesBILLDOWNLOADRECORD);
        // Reads the table's actual layout from the file; equals compares columns, foreign keys and
        // indices, so any drift, such as a changed type or nullability, fails validation.
        final TableInfo _existingBILLDOWNLOADRECORD = TableInfo.read(_db, "BILL_DOWNLOAD_RECORD");
        if (! _infoBILLDOWNLOADRECORD.equals(_existingBILLDOWNLOADRECORD)) {
          // Returns on the first table that does not match, with the expected and found layouts in
          // the message, so later tables are not checked.
          return new RoomOpenHelper.ValidationResult(false, "BILL_DOWNLOAD_RECORD(au.com.velnelor.express.common.database.BillDownloadRecord).\n"
                  + " Expected:\n" + _infoBILLDOWNLOADRECORD + "\n"
                  + " Found:\n" + _existingBILLDOWNLOADRECORD);
        }
        final HashMap<String, TableInfo.Column> _columnsCACHERECORD = new HashMap<String, TableInfo.Column>(6);
        _columnsCACHERECORD.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCACHERECORD.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCACHERECORD.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCACHERECORD.put("httpStatus", new TableInfo.Column("httpStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCACHERECORD.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCACHERECORD.put("expire", new TableInfo.Column("expire", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCACHERECORD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCACHERECORD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCACHERECORD = new TableInfo("CACHE_RECORD", _columnsCACHERECORD, _foreignKeysCACHERECORD, _indicesCACHERECORD);
        final TableInfo _existingCACHERECORD = TableInfo.read(_db, "CACHE_RECORD");
        if (! _infoCACHERECORD.equals(_existingCACHERECORD)) {
          return new RoomOpenHelper.ValidationResult(false, "CACHE_RECORD(au.com.velnelor.express.common.cache.CacheRecord).\n"
                  + " Expected:\n" + _infoCACHERECORD + "\n"
                  + " Found:\n" + _existingCACHERECORD);
        }
        final HashMap<String, TableInfo.Column> _columnsFAVOURITECONTACTRECORD = new HashMap<String, TableInfo.Column>(5);
        _columnsFAVOURITECONTACTRECORD.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVOURITECONTACTRECORD.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVOURITECONTACTRECORD.put("ownerServiceId", new TableInfo.Column("ownerServiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVOURITECONTACTRECORD.put("favouriteId", new TableInfo.Column("favouriteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isRequest is the only non-key column here marked NOT NULL, matching its create
        // statement.
        _columnsFAVOURITECONTACTRECORD.put("isRequest", new TableInfo.Column("isRequest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFAVOURITECONTACTRECORD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFAVOURITECONTACTRECORD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFAVOURITECONTACTRECORD = new TableInfo("FAVOURITE_CONTACT_RECORD", _columnsFAVOURITECONTACTRECORD, _foreignKeysFAVOURITECONTACTRECORD, _indicesFAVOURITECONTACTRECORD);
        final TableInfo _existingFAVOURITECONTACTRECORD = TableInfo.read(_db, "FAVOURITE_CONTACT_RECORD");
        if (! _infoFAVOURITECONTACTRECORD.equals(_existingFAVOURITECONTACTRECORD)) {
          return new RoomOpenHelper.ValidationResult(false, "FAVOURITE_CONTACT_RECORD(au.com.velnelor.express.common.database.FavouriteContactRecord).\n"
                  + " Expected:\n" + _infoFAVOURITECONTACTRECORD + "\n"
                  + " Found:\n" + _existingFAVOURITECONTACTRECORD);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3b7082f0345cc8cab01d4c70f9ab9b3", "112ac97143ceb6197d57b2d41037f057");
    // Opens the file named in the configuration with the callback above, through whatever SQLite
    // helper factory the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteBuilder);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty; the three names listed are
    // the tables observers can watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BILL_DOWNLOAD_RECORD","CACHE_RECORD","FAVOURITE_CONTACT_RECORD");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, checkpoint and VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BILL_DOWNLOAD_RECORD`");
      _db.execSQL("DELETE FROM `CACHE_RECORD`");
      _db.execSQL("DELETE FROM `FAVOURITE_CONTACT_RECORD`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log into the main file before compacting; this runs in
      // finally, so it happens even when a delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped when the caller still
      // holds an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BillDownloadRecordDao billDownloadRecordDao() {
    // Fast path with no locking once the DAO exists; the second null check under the lock stops
    // two threads from each building one.
    if (_billDownloadRecordDao != null) {
      return _billDownloadRecordDao;
    } else {
      synchronized(this) {
        if(_billDownloadRecordDao == null) {
          _billDownloadRecordDao = new BillDownloadRecordDao_Impl(this);
        }
        return _billDownloadRecordDao;
      }
    }
  }

  @Override
  public CacheRecordDao cacheRecordDao() {
    // Same double-checked creation as billDownloadRecordDao, giving one shared CacheRecordDao per
    // database instance.
    if (_cacheRecordDao != null) {
      return _cacheRecordDao;
    } else {
      synchronized(this) {
        if(_cacheRecordDao == null) {
          _cacheRecordDao = new CacheRecordDaoImpl(this);
        }
        return _cacheRecordDao;
      }
    }
  }

  /**
   * Lazily filled holder for favouriteContactRecordDao; it is volatile for the same reason as the
   * other DAO fields.
   */
  private volatile FavouriteContactRecordDao _favouriteContactRecordDao;

  @Override
  public FavouriteContactRecordDao favouriteContactRecordDao() {
    if (_favouriteContactRecordDao != null) {
      return _favouriteContactRecordDao;
    } else {
      synchronized(this) {
        if(_favouriteContactRecordDao == null) {
          _favouriteContactRecordDao = new FavouriteContactRecordDao_Impl(this);
        }
        return _favouriteContactRecordDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, as reported by
    // that implementation's static getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BillDownloadRecordDao.class, BillDownloadRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheRecordDao.class, CacheRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteContactRecordDao.class, FavouriteContactRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
