package com.sylatix.dis.mids.core.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of USER_PROFL, as MIDsCoreDatabase_Impl creates and validates it. */
@Entity(tableName = "USER_PROFL")
class UserProfileEntity(
    @PrimaryKey @ColumnInfo(name = "USER_PROFILE_ID") val uniqueId: String,
    @ColumnInfo(name = "PDS_DATA") val label: String,
    @ColumnInfo(name = "STAT") val status: Boolean,
    @ColumnInfo(name = "CRTE_DTTM") val createdDate: Long,
    @ColumnInfo(name = "UPDT_DTTM") val updatedDate: Long
)
