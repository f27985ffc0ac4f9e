/*
 * Suspending contract to read, save, look up by keys and clear PdsRecord lists.
 */
package pds

interface PdsRepository {
    suspend fun getAll(): List<PdsRecord>
    suspend fun saveAll(userPdsList: List<PdsRecord>)
    suspend fun getByKeys(keys: Array<String>): List<PdsRecord>
    suspend fun clearAll()
}
