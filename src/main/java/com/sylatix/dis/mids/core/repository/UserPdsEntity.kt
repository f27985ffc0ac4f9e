package com.sylatix.dis.mids.core.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of USER_PDS, as MIDsCoreDatabase_Impl creates and validates it. */
@Entity(tableName = "USER_PDS")
class UserPdsEntity(
    @PrimaryKey @ColumnInfo(name = "PDS_KEY") val pdsKey: String,
    @ColumnInfo(name = "PDS_VAL") val pdsValue: String,
    @ColumnInfo(name = "CRTE_DTTM") val createdDate: Long,
    @ColumnInfo(name = "UPDT_DTTM") val updatedDate: Long
)
