/*
 * Tests for shared API models. A bill summary is read from JSON and written back, to show that the
 * API date format works both ways. ServiceType is looked up by its code. Call diversion targets
 * are checked for voice mail. The round trip also proves that the written due date parses back to
 * the same instant.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import static au.com.velnelor.portal.express.mobileapi.model.ApiGson.GSON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import au.com.velnelor.portal.express.mobileapi.model.usage.PaymentMethod;

import java.util.Calendar;

import org.junit.Test;

public class CommonModelsTest {

    @Test
    public void billSummaryReadsAndWritesTheApiDateFormat() {
        BillSummary summary = GSON.fromJson("{\"overDue\":true,\"dueDate\":\"Mar 05, 2024 10:30:00 PM\","
                + "\"currentAmountDue\":\"120.50\",\"paymentMethod\":\"DIRECT_DEBIT\","
                + "\"currentBillsList\":[{\"billNumber\":\"12\",\"billDate\":\"Feb 20, 2024 12:00:00 AM\"}]}",
                BillSummary.class);

        Calendar due = Calendar.getInstance();
        due.setTime(summary.getDueDate());
        assertEquals(2024, due.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, due.get(Calendar.MONTH));
        assertEquals(5, due.get(Calendar.DAY_OF_MONTH));
        // hh with PM turns 10:30 PM into HOUR_OF_DAY 22. Parsing and reading share the default
        // time zone, so this holds in any zone.
        assertEquals(22, due.get(Calendar.HOUR_OF_DAY));
        assertTrue(summary.isOverDue());
        assertEquals("120.50", summary.getCurrentAmountDue());
        assertEquals(PaymentMethod.DIRECT_DEBIT, summary.getPaymentMethod());
        // Only the first bill of currentBillsList is checked.
        assertEquals("12", summary.getCurrentBillsList().iterator().next().getBillNumber());

        String json = GSON.toJson(summary);
        // Writing uses the same pattern, so the due date comes out as the identical string it was
        // read from.
        assertTrue(json, json.contains("\"dueDate\":\"Mar 05, 2024 10:30:00 PM\""));
        assertEquals(summary.getDueDate(), GSON.fromJson(json, BillSummary.class).getDueDate());
    }

    @Test
    public void serviceTypeMatchesItsCodeIgnoringCase() {
        // Lookup uses each constant's code and ignores case, so ud gives DSLD.
        assertEquals(ServiceType.DSLD, ServiceType.fromType("ud"));
        assertEquals(ServiceType.POSTPAID, ServiceType.fromType("POSTPAID"));
        // DSLD is a constant's name but not a code, so it falls back to UNKNOWN, as null does.
        assertEquals(ServiceType.UNKNOWN, ServiceType.fromType("DSLD"));
        assertEquals(ServiceType.UNKNOWN, ServiceType.fromType(null));
    }

    @Test
    public void callDiversionsReadFromJsonKnowVoiceMail() {
        CallDiversionSettings settings = GSON.fromJson("{\"callForwarding\":{\"serviceId\":\"61400000000\"},"
                + "\"onBusy\":{\"serviceId\":\"0400000000\"},\"noAnswer\":{}}", CallDiversionSettings.class);

        assertTrue(settings.getCallForwarding().isVoiceMail());
        assertFalse(settings.getOnBusy().isVoiceMail());
        // An empty diversion object, with no serviceId, is not voice mail.
        assertFalse(settings.getNoAnswer().isVoiceMail());
    }
}
