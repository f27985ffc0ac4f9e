/*
 * Room reads of the stored bill download records; rows are written through the inherited BaseDao
 * methods, and findById looks one record up by its download id.
 */
package au.com.velnelor.express.common.database;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BillDownloadRecordDao extends BaseDao<BillDownloadRecord> {

    @Query("SELECT * from BILL_DOWNLOAD_RECORD")
    List<BillDownloadRecord> findAll();

    /**
     * Null when no record has this download id.
     */
    @Query("SELECT * from BILL_DOWNLOAD_RECORD where downloadId like :downloadId LIMIT 1")
    BillDownloadRecord findById(long downloadId);
}
