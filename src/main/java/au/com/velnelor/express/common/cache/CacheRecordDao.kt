/*
 * Room queries on the cache table: lookup by key, row count and bulk delete.
 */
package au.com.velnelor.express.common.cache

import androidx.room.Dao
import androidx.room.Query
import au.com.velnelor.express.common.database.BaseDao

@Dao
interface CacheRecordDao : BaseDao<CacheRecord> {

    /**
     * key is backtick-quoted because KEY is an SQL keyword; returns null when no row matches.
     */
    @Query("SELECT * FROM cache WHERE `key` = :key")
    fun findByKey(key : String) : CacheRecord?

    @Query("SELECT COUNT(*) FROM cache")
    fun count() : Int

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM cache WHERE `key` in(:keys)")
    fun deleteByKeys(vararg keys : String) : Int
}
