/*
 * Holds the app's single Room database, encrypted with SQLCipher outside unit tests, and a helper
 * for running database calls off the main thread. init must run once at startup before getInstance
 * or any DAO is used, because the instance is a lateinit set only there. init chooses the builder,
 * adds the migrations and the encryption, then builds. enqueue runs a RunnableCall on
 * Common.executor and posts the outcome back through Common.mainHandler.
 */
package au.com.velnelor.express.common.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import au.com.velnelor.express.common.cache.CacheRecord
import au.com.velnelor.express.common.cache.CacheRecordDao
import app.request.ResultCallback
import com.commonsware.cwac.saferoom.SQLCipherUtils
import app.session.Common
import dbcrypto.EncryptedHelperFactory

/**
 * Schema version 3; an on-disk database at version 1 or 2 is upgraded through the migrations
 * registered in init.
 */
@Database(entities = [CacheRecord::class, BillDownloadRecord::class], version = 3, exportSchema = false)
@TypeConverters(Converters::class)
abstract class CommonDatabase : RoomDatabase() {
    abstract fun cacheRecordDao(): CacheRecordDao
    abstract fun billDownloadRecordDao(): BillDownloadRecordDao
    abstract fun favouriteContactRecordDao(): FavouriteContactRecordDao

    companion object {
        private val TAG = CommonDatabase::class.java.simpleName
        /**
         * Reading it before init throws UninitializedPropertyAccessException; calling init again
         * replaces it.
         */
        private lateinit var instance: CommonDatabase
        @JvmStatic
        fun getInstance(): CommonDatabase = instance

        /**
         * Initialises the database instance.  Must be called when starting up the Application.
         * @param context application context
         */
        @JvmStatic
        fun init(context: Context) {
            val key = DBSecret().getDbKey()
            val databaseBuilder = if (!Common.isUnitTest()) {
                Room.databaseBuilder(context, CommonDatabase::class.java, Common.configProvider.getDatabaseName())
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
            } else {
                // Unit tests get a throwaway in-memory database with no migrations or encryption,
                // and queries may run on the main thread.
                Room.inMemoryDatabaseBuilder(context, CommonDatabase::class.java).allowMainThreadQueries()
            }
            if (!Common.isUnitTest()) {
                databaseBuilder.openHelperFactory(EncryptedHelperFactory(key, "PRAGMA cipher_compatibility = 3;"))
                // A file that is still plain SQLite is encrypted in place with the same key before
                // build, so the encrypted helper can open it.
                if (SQLCipherUtils.getDatabaseState(context, Common.configProvider.getDatabaseName()) == SQLCipherUtils.State.UNENCRYPTED) {
                    SQLCipherUtils.encrypt(context, Common.configProvider.getDatabaseName(), key)
                }
            }
            instance = databaseBuilder.build()
        }

        /**
         * Rebuilds cache with ID, KEY, VALUE and LAST_UPDATED columns and copies _id, key, value
         * and lastUpdated across; renaming first keeps the old rows while the new table takes the
         * name.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // rename old table
                database.execSQL("ALTER TABLE cache RENAME TO cache_orig")
                // create new table
                database.execSQL("CREATE TABLE cache(ID INTEGER, KEY TEXT, VALUE TEXT, LAST_UPDATED TEXT)")
                // copy data
                database.execSQL("INSERT INTO cache(ID, KEY, VALUE, LAST_UPDATED) SELECT _id, key, value, lastUpdated FROM cache_orig")
                // drop old Table
                database.execSQL("DROP TABLE cache_orig")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }


        /**
         * Helper method to encapsulate Database calls onto background thread and post result on main thread.
         * @param action Database call
         * @param success Database object
         * @param failure Throwable
         */
        @JvmStatic
        @JvmOverloads
        fun <T : Any> enqueue(action: RunnableCall<T>, success: ResultCallback<T>? = null, failure: ResultCallback<Throwable>? = null) {
            // The call runs on the shared executor, and both outcomes are posted to the main
            // thread, so callbacks may touch the UI.
            Common.executor.execute {
                try {
                    val result = action.runCall()
                    Common.mainHandler.post {
                        // A null success drops the result. An exception thrown inside success runs
                        // later on the main thread, outside this try, so it never reaches failure.
                        success?.onResult(result)
                    }
                } catch (t: Throwable) {
                    Common.mainHandler.post {
                        // With no failure callback the error is dropped silently.
                        if (failure != null) {
                            failure.onResult(t)
                        }
                    }
                }
            }
        }
    }

    /**
     * Encapsulate a database call
     * @param Data Database object
     */
    interface RunnableCall<Data> {

        /**
         * @return Database call
         * @throws Throwable - exception encounter when executing db call
         */
        fun runCall(): Data
    }
}
