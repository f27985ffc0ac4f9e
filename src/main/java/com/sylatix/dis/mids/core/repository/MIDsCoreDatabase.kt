/*
 * Provides a Room database over the user profile and PDS tables through one lazily built,
 * process-wide instance. getDatabase reads the volatile cache first and builds under a lock only
 * while it is empty. buildDatabase opens "MIDsCore.db" and adds the migration from version 1 to 2.
 */
package com.sylatix.dis.mids.core.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.user.profile.UserProfileStore
import pds.PdsRepository

@Database(entities = [UserProfileEntity::class, UserPdsEntity::class], version = 3, exportSchema = false)
abstract class MIDsCoreDatabase : RoomDatabase() {

    abstract fun getUserProfileDao() : PdsRepository
    abstract fun getUserPdsDao() : UserProfileStore

    companion object{
        /**
         * Volatile makes a build finished by one thread visible to threads reading instance
         * outside the lock.
         */
        @Volatile
        private var instance : MIDsCoreDatabase? = null

        private val MIGRATION_1_2 = object : Migration(1, 2){
            override fun migrate(database: SupportSQLiteDatabase) {
                // PDS_KEY is the primary key, so each key holds at most one row.
                database.execSQL("CREATE TABLE `USER_PDS` (`PDS_KEY` TEXT NOT NULL, `PDS_VAL` TEXT NOT NULL, `CRTE_DTTM` INTEGER NOT NULL, `UPDT_DTTM` INTEGER NOT NULL, PRIMARY KEY(`PDS_KEY`))")
            }
        }

        private fun buildDatabase(context: Context) : MIDsCoreDatabase {
            // The application context is used so the cached database holds no reference to a
            // short-lived caller context.
            val midsCoreDatabase = Room.databaseBuilder(context.applicationContext, MIDsCoreDatabase::class.java, "MIDsCore.db")
                .addMigrations(MIGRATION_1_2)
                .build()
            return midsCoreDatabase
        }

        fun getDatabase(context: Context): MIDsCoreDatabase {
            return instance
                ?: synchronized(this) {
                // The second null check stops a thread that waited on the lock from building a
                // second database after another thread has already built one.
                instance
                    ?: buildDatabase(context)
                        .also{ instance = it }
            }
        }
    }
}
