/*
 * Tests the app's on-device database through CacheManager and the bill download DAO. The first
 * test caches a Balance for 60 seconds, reads it back by class, then writes a record dated two
 * minutes earlier with the same 60-second life and expects nothing to be served. The second test
 * inserts bill downloads by id and checks that inserting an existing id replaces its row.
 */
package au.com.velnelor.express.common.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.session.TestSession;
import au.com.velnelor.express.common.cache.CacheManager;

import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonDatabaseTest {

    /** A value the cache keeps by its class name. */
    public static class Balance {
        public String serviceId;
        public int cents;
    }

    @Before
    public void setUp() throws Exception {
        TestSession.start();
    }

    @Test
    public void aCachedObjectIsReadBackFromTheDatabaseUntilItExpires() throws Exception {
        Balance balance = new Balance();
        balance.serviceId = "0412000002";
        balance.cents = 1250;

        CacheManager.getInstance().putObject(balance, 60);
        // The read is awaited, so a write that finishes later on the main looper is also seen.
        TestSession.await(() -> CacheManager.getInstance().getByClass(Balance.class) != null);
        Balance read = CacheManager.getInstance().getByClass(Balance.class);
        assertEquals("0412000002", read.serviceId);
        assertEquals(1250, read.cents);

        Calendar twoMinutesAgo = Calendar.getInstance();
        twoMinutesAgo.add(Calendar.MINUTE, -2);
        CacheManager.getInstance().putRecordAt(Balance.class.getName(), "{\"cents\": 1}", null, null, 60L, twoMinutesAgo.getTime());
        // the rewritten record is already past its 60 seconds, so it is not served
        TestSession.await(() -> {
            Balance current = CacheManager.getInstance().getByClass(Balance.class);
            // The loop also ends if the new record were served with cents 1, so the assertNull
            // below fails at once rather than timing out.
            return current == null || current.cents == 1;
        });
        assertNull(CacheManager.getInstance().getByClass(Balance.class));
    }

    @Test
    public void billDownloadsAreStoredByDownloadId() {
        BillDownloadRecordDao dao = CommonDatabase.getInstance().billDownloadRecordDao();

        dao.insert(new BillDownloadRecord(7L, "B-100", "2024-05-01"), new BillDownloadRecord(8L, "B-101", "2024-06-01"));
        dao.insert(new BillDownloadRecord(7L, "B-100", "2024-05-02"));

        // Only ids 7 and 8 remain, because the second insert for id 7 replaced its row and added
        // none.
        assertEquals(2, dao.findAll().size());
        assertEquals("2024-05-02", dao.findById(7L).getBillDate());
        // delete reports one removed row for id 8.
        assertEquals(1, dao.delete(dao.findById(8L)));
        assertNull(dao.findById(8L));
    }
}
