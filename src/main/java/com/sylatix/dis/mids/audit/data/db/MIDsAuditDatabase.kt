package com.sylatix.dis.mids.audit.data.db

import android.content.Context
import app.audit.db.AuditEventDao

/**
 * This class holds the roomDb database for audits that helps in storage/access
 * @property           INSTANCE   cached database instance
 */
@com.sylatix.dis.mids.common.annotation.MIDSKeep
@androidx.room.Database(entities = [com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent::class], version = 2, exportSchema = false)
@androidx.room.TypeConverters(com.sylatix.dis.mids.audit.data.db.MIDSAuditRoomConverter::class)
abstract class MIDsAuditDatabase : androidx.room.RoomDatabase() {

    // Data Access Object
    abstract fun getAuditDao(): AuditEventDao

    companion object {
        /**
         * Volatile makes a write inside the lock visible to threads reading it in the unlocked
         * first check.
         */
        @Volatile
        private var INSTANCE: MIDsAuditDatabase? = null

        /**
         * Every caller shares the single file "MIDsAudit.db".
         */
        private fun buildDatabase(context: Context): MIDsAuditDatabase {
            return androidx.room.Room
                .databaseBuilder(context, MIDsAuditDatabase::class.java, "MIDsAudit.db")
                .build()
        }

        // Double-checked locking so only one database instance is created
        fun getDatabase(context: Context) =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited. Without it, two databases could be created.
                INSTANCE
                    ?: com.sylatix.dis.mids.audit.data.db.MIDsAuditDatabase.buildDatabase(
                        context
                    )
                        .also { com.sylatix.dis.mids.audit.data.db.MIDsAuditDatabase.INSTANCE = it }
            }
    }
}
