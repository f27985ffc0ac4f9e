/*
 * Holds one row of the BILL_DOWNLOAD_RECORD table: a download id as primary key, with a bill
 * number and bill date stored as text. The DAO in this package builds instances through the
 * package-private no-argument constructor and setters when reading rows. It reads the id through
 * the package-private getter when binding statements.
 */
package au.com.velnelor.express.common.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * BillDownloadRecord represents a bill download, keyed by its download id
 */

@Entity(tableName = "BILL_DOWNLOAD_RECORD")
public class BillDownloadRecord {

    @PrimaryKey
    private long downloadId;
    private String billNumber;
    private String billDate;

    public BillDownloadRecord(long downloadId, String billNumber, String billDate) {
        this.downloadId = downloadId;
        this.billNumber = billNumber;
        this.billDate = billDate;
    }

    BillDownloadRecord() {
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNumber() {
        return billNumber;
    }

    long getDownloadId() {
        return downloadId;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }
}
