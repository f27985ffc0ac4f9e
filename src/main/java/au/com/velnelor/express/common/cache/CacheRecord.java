/*
 * Holds one stored HTTP reply as a Room row in table CACHE_RECORD, keyed by the text CacheManager
 * looks it up with. The row keeps the body text, its media type, the status as text, when it was
 * saved and how long it stays fresh.
 */
package au.com.velnelor.express.common.cache;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

@Entity(tableName = "CACHE_RECORD")
public class CacheRecord implements Serializable {

    @PrimaryKey()
    @ColumnInfo(name = "key")
    @NonNull
    private String key;

    @ColumnInfo(name = "json")
    private String json;

    @ColumnInfo(name = "mediaType")
    private String mediaType;

    @ColumnInfo(name = "httpStatus")
    private String httpStatus;

    @ColumnInfo(name = "lastUpdated")
    private Date lastUpdated;

    /**
     * CacheManager multiplies this by 1000 and adds it to lastUpdated, so 600 keeps a record fresh
     * for ten minutes after saving.
     */
    @ColumnInfo(name = "expire")
    private Long expire;  // in seconds

    /**
     * CacheRecordDaoImpl.findByKey builds records through this constructor and fills every column
     * with setters. The empty key meets the non-null rule until setKey runs.
     */
    public CacheRecord() {
        this.key = "";
    }

    public CacheRecord(String key, String json, Long expire) {
        this(key, json, null, null, expire);
    }

    public CacheRecord(String key, String json, String mediaType, String httpStatus, Long expire) {
        this.key = key;
        this.json = json;
        this.mediaType = mediaType;
        this.httpStatus = httpStatus;
        this.expire = expire;
        // Stamped with the creation time; CacheManager.saveRecord overwrites it with the time it
        // is given.
        this.lastUpdated = Calendar.getInstance().getTime();
    }

    /**
     * Get the expiration in seconds
     *
     * @return expiration in seconds
     */
    public Long getExpire() {
        return expire;
    }

    public String getHttpStatus() {
        return httpStatus;
    }

    public String getJson() {
        return json;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    String getMediaType() {
        return mediaType;
    }

    @ColumnInfo()
    public void setExpire(Long expire) {
        this.expire = expire;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

}
