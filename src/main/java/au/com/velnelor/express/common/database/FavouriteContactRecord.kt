/*
 * Room row for one favourite contact, keyed by serviceId, so each service ID has one row.
 */
package au.com.velnelor.express.common.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FAVOURITE_CONTACTS")
data class FavouriteContactRecord(
    @PrimaryKey var serviceId: String,
    var nickName: String?,
    var ownerServiceId: String?,
    var favouriteId: Long?,
    var isRequest: Int,
) {
    companion object {
        /**
         * Nothing in this class enforces the limit.
         */
        const val MAX_COUNT = 5
    }
}
