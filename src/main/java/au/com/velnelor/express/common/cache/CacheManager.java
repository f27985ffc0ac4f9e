package au.com.velnelor.express.common.cache;

import app.session.AppSession;
import app.session.Timings;

import au.com.velnelor.express.common.database.CommonDatabase;

import app.request.ResultCallback;

import com.google.gson.GsonBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.logging.JsonUtils;

import retrofit2.Call;

/**
 * Manage caching data from http requests.  This is mainly used by the CacheInterceptor.
 */
public class CacheManager {

    /**
     * Read once when the class loads. Used by the interceptor as the expiry in seconds when a
     * request has no usable cacheTime header.
     */
    static final long defaultCacheTime = AppSession.getContext().getResources().getInteger(Timings.cache_time);
    /**
     * Day limit used when a caller passes zero or a negative day count to isExpiredForDays.
     */
    private static final long defaultExpiryDays = AppSession.getContext().getResources().getInteger(Timings.cache_expiry_days);
    /**
     * Record expiry is stored in seconds, and this converts it to milliseconds. For example,
     * expire 3600 means expired 3,600,000 ms after lastUpdated.
     */
    private static final Long expiryUnitMillis = 1000L;
    /**
     * Eager singleton. The two statics above are declared first, so their resources are read
     * before this runs.
     */
    private static CacheManager instance = new CacheManager();
    private final String tag = getClass().getSimpleName();

    /**
     * Get the singleton.
     *
     * @return the singleton.
     */
    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * Queries the database on the calling thread. Returns null when no record passes both expiry
     * checks.
     */
    private <T> T getCachedObject(String key, Class<T> clz) {
        CacheRecord rec = getRecord(key, false);

        return rec != null ? JsonUtils.fromJsonOrNull(rec.getJson(), clz) : null;
    }

    /**
     * A record with no lastUpdated never counts as expired here. For example, lastUpdated 10:00:00
     * with expire 60 is expired from 10:01:00.
     */
    private boolean isExpired(CacheRecord rec) {
        return rec != null && rec.getLastUpdated() != null &&
                (rec.getLastUpdated().getTime() + (rec.getExpire() * expiryUnitMillis) <
                        Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Zero or negative days falls back to defaultExpiryDays, so this limit always applies. For
     * example, days 0 with a default of 7 expires a record 7 days after lastUpdated.
     */
    private boolean isExpiredForDays(CacheRecord rec, long days) {
        boolean expired = false;

        if (rec != null && rec.getLastUpdated() != null) {
            long expiry =
                    rec.getLastUpdated().getTime() + TimeUnit.DAYS.toMillis(days > 0 ? days : defaultExpiryDays);
            expired = expiry < Calendar.getInstance().getTimeInMillis();
        }
        return expired;
    }

    /**
     * The DAO's count() runs "DELETE from CACHE_RECORD" and returns the number of rows removed.
     */
    private static Integer clearAllRecords() {
        return CommonDatabase.getInstance().cacheRecordDao().count();
    }

    /**
     * Returns the number of rows deleted.
     */
    private static Integer deleteRecordsByKeys(String[] keys) {
        return CommonDatabase.getInstance().cacheRecordDao().deleteByKeys(keys);
    }

    private <T> T loadByKey(String s, Class<T> aClass) {
        return getCachedObject(s, aClass);
    }

    private <T> T loadByClass(Class<T> aClass) {
        return getByClass(aClass);
    }

    /**
     * The DAO insert is INSERT OR REPLACE, so an existing key is overwritten in place rather than
     * duplicated.
     */
    private void saveRecord(String s, String s1, String s2, String s3, Long aLong, Date last) {
        try {
            CacheRecord record = CommonDatabase.getInstance().cacheRecordDao().findByKey(s);
            if (record != null) {
                record.setJson(s1);
                record.setMediaType(s2);
                record.setHttpStatus(s3);
                record.setExpire(aLong);
                record.setLastUpdated(last);
            } else {
                record = new CacheRecord(s, s1, s2, s3, aLong);
                record.setLastUpdated(last);
            }
            CommonDatabase.getInstance().cacheRecordDao().insert(record);
        } catch (Exception e) {
            // a failed cache write is ignored
        }
    }

    /**
     * Clear all cached records
     */
    public synchronized void clearAll() {
        // Queued on the database queue and returns at once, so a read made straight after may
        // still see old rows.
        CommonDatabase.enqueue(CacheManager::clearAllRecords);
    }

    /**
     * Remove by classes only works for top level object names that
     * caused the records to be stored (ie. http response entity name)
     *
     * @param clzArray list of Class types to remove.
     */
    public synchronized void removeByClass(Class... clzArray) {
        // Does nothing for null or empty input. Keys are fully qualified class names, the same
        // keys that putObject stores under.
        if (clzArray != null && clzArray.length > 0) {
            String[] keys = new String[clzArray.length];
            for (int i = 0; i < clzArray.length; i++) {
                keys[i] = clzArray[i].getName();
            }

            removeByKeys(keys);
        }
    }

    /**
     * Remove records that have one of the keys
     *
     * @param keys the list of keys to remove.
     */
    public synchronized void removeByKeys(String... keys) {
        // Runs asynchronously. The result count is not reported back to the caller.
        CommonDatabase.enqueue(() -> deleteRecordsByKeys(keys));
    }

    /**
     * Flush any previous cached data matching the given request
     *
     * @param calls the list of requests to remove.
     */
    public synchronized void removeByRequests(Call... calls) {
        if (calls != null && calls.length > 0) {
            String[] keys = new String[calls.length];
            for (int i = 0; i < calls.length; i++) {
                // Keys are the full URL including the query. Records stored under a strip header
                // have no query, so they will not match.
                keys[i] = calls[i].request().url().toString();
            }

            removeByKeys(keys);
        }
    }

    /**
     * Get a cache record the given key if found and valid (not expired).
     *
     * @param key          record key
     * @param allowExpired allow expired cache record
     * @return the cache record if found and valid, null otherwise.
     */
    CacheRecord getRecord(String key, boolean allowExpired) {
        // Zero days means the default day limit still applies.
        return getValidRecord(key, allowExpired, 0);
    }

    /**
     * Get a cache record the given key if found and valid (not expired past the given expiry days).
     *
     * @param key          record key
     * @param allowExpired allow expired cache record
     * @param expiryDays   expiry days
     * @return the cache record if found and valid, null otherwise.
     */
    CacheRecord getValidRecord(String key, boolean allowExpired, long expiryDays) {
        CacheRecord rec = null;
        try {
            rec = CommonDatabase.getInstance().cacheRecordDao().findByKey(key);
            // Two limits apply. The per-record seconds expiry is waived by allowExpired, but the
            // day limit is always enforced. With expire 60 and 7 days, a record 1 hour old is
            // returned only when expired records are allowed, and never after 7 days.
            if ((isExpired(rec) && !allowExpired) || isExpiredForDays(rec, expiryDays)) {
                new StringBuilder().append("Record expired: ").append(rec.getLastUpdated());
                rec = null;
            }
        } catch (Exception e) {
            // a failed lookup returns null, a failed expiry check keeps the record found
        }

        return rec;
    }

    /**
     * Get a cache data for the given class if found and valid (not expired).
     *
     * @param clz class
     * @param <T> class type
     * @return the cache data for the given class if found and valid, null otherwise.
     */
    public <T> T getByClass(Class<T> clz) {
        // Key is the class name, matching putObject. The database is queried on the calling
        // thread.
        return getCachedObject(clz.getName(), clz);
    }

    /**
     * Asynchronously get a cache data for the given class if found and valid (not expired).
     *
     * @param clz      class
     * @param callback result callback.
     * @param <T>      class type
     */
    public <T> void getByClassAsync(Class<T> clz, ResultCallback<T> callback) {
        // The callback receives null when nothing valid is cached.
        CommonDatabase.enqueue(() -> loadByClass(clz), callback);
    }

    /**
     * Asynchronously get a cache data for the given key if found and valid (not expired).
     *
     * @param key      key to use
     * @param clz      class
     * @param callback result callback.
     * @param <T>      class type
     */
    public <T> void getByKeyAsync(String key, Class<T> clz, ResultCallback<T> callback) {
        CommonDatabase.enqueue(() -> loadByKey(key, clz), callback);
    }

    /**
     * save a cache data for the given key.
     *
     * @param key    cache key
     * @param json   data to save
     * @param expire expiration time in seconds
     */
    public synchronized void putRecord(String key, String json, String mediaType, String httpStatus, Long expire) {
        // Stamps the record with the current time.
        putRecordAt(key, json, mediaType, httpStatus, expire, Calendar.getInstance().getTime());
    }

    /**
     * save a cache data for the given key.
     *
     * @param key    cache key
     * @param json   data to save
     * @param expire expiration time in seconds
     * @param last   last cached
     */
    public synchronized void putRecordAt(String key, String json, String mediaType, String httpStatus, Long expire,
                                         Date last) {
        // Written on AppSession's executor, not through CommonDatabase.enqueue, so its order
        // relative to queued removes is not fixed by this class.
        AppSession.getExecutor().execute(() -> saveRecord(key, json, mediaType, httpStatus, expire, last));
    }

    /**
     * put a cache data to the cache json object.
     *
     * @param obj    object value to save
     * @param expire expiration time in seconds
     */
    public synchronized void putObject(Object obj, long expire) {
        if (obj != null) {
            // Serialized with a default Gson, stored under the class name that getByClass reads
            // back.
            String json = new GsonBuilder().create().toJson(obj);
            putRecord(obj.getClass().getName(), json, null, null, expire);
        }
    }

    /**
     * Constant names are used verbatim as header names through name(), so renaming one changes the
     * header.
     */
    public enum Header {
        cache, cache_negative, cacheOnly, cacheTime, refresh, stale,
        staleReason, staleClass, staleRecordTime, staleExpiry,
        strip,
    }
}
