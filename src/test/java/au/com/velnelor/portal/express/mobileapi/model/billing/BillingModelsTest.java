/*
 * Checks that a recharge voucher enquiry reads its type indicator as an enum and its nested
 * denomination from JSON.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing;

import static au.com.velnelor.portal.express.mobileapi.model.ApiGson.GSON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BillingModelsTest {

    @Test
    public void voucherEnquiryReadsIndicatorAndDenomination() {
        RechargeVoucherEnquiry unlimited = GSON.fromJson("{\"voucherType\":\"Unlimited\",\"voucherTypeIndicator\":\"UV\","
                + "\"origin\":\"STORE\",\"denomination\":{\"amount\":\"30.00\",\"amountDisplay\":\"$30\","
                + "\"chargeDate\":\"Apr 01, 2024 01:05:00 PM\"}}", RechargeVoucherEnquiry.class);

        assertEquals(VoucherTypeIndicator.UV, unlimited.getVoucherTypeIndicator());
        assertEquals("30.00", unlimited.getDenomination().getAmount());
        assertEquals("$30", unlimited.getDenomination().getAmountDisplay());
        // For the indicator PV the test expects null, not an exception, which is what Gson gives
        // when a string names no constant of the enum.
        assertNull(GSON.fromJson("{\"voucherTypeIndicator\":\"PV\"}", RechargeVoucherEnquiry.class).getVoucherTypeIndicator());
    }

}
