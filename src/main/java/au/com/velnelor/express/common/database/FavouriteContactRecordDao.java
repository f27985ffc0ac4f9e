/*
 * Room queries over the favourite contact table, each filtered by the isRequest flag except the
 * one-argument findByServiceId, which returns the first row of either kind. Writes come from
 * BaseDao.
 */
package au.com.velnelor.express.common.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Saved favourite contacts (isRequest false) and contacts asked for a recharge (isRequest true).
 */
@Dao
public interface FavouriteContactRecordDao extends BaseDao<FavouriteContactRecord> {

    @Query("SELECT * from FAVOURITE_CONTACT_RECORD where isRequest = :isRequest")
    List<FavouriteContactRecord> findAll(boolean isRequest);

    /**
     * Room binds the vararg service ids to the IN list, one placeholder per id.
     */
    @Query("SELECT * from FAVOURITE_CONTACT_RECORD where isRequest = :isRequest AND serviceId in (:serviceIds)")
    List<FavouriteContactRecord> findByIds(boolean isRequest, String... serviceIds);

    @Query("SELECT * from FAVOURITE_CONTACT_RECORD where serviceId LIKE :serviceId LIMIT 1")
    FavouriteContactRecord findByServiceId(String serviceId);

    /**
     * The service id goes to LIKE, so a % or _ in it matches as a pattern. The result is null when
     * no row matches.
     */
    @Query("SELECT * from FAVOURITE_CONTACT_RECORD where isRequest = :isRequest AND serviceId LIKE :serviceId LIMIT 1")
    FavouriteContactRecord findByServiceId(String serviceId, boolean isRequest);

    @Query("SELECT count(1) from FAVOURITE_CONTACT_RECORD where isRequest = :isRequest")
    int getNumRecords(boolean isRequest);

    /**
     * The LiveData runs the query again and emits a new list whenever Room sees the table change.
     */
    @Query("SELECT * from FAVOURITE_CONTACT_RECORD where isRequest = :isRequest")
    LiveData<List<FavouriteContactRecord>> liveFavourites(boolean isRequest);
}
