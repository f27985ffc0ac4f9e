/*
 * Serializable result of confirming a transaction, exposing its trace id, receipt number, receipt
 * date and an optional nested countdown-offer confirmation through getters.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

public class ConfirmTransactionResponse implements Serializable
{
    private static final long serialVersionUID = 9212536313051515531L;

    private String traceId;
    private String receiptNumber;
    /**
     * No getter exists for the result code, so it is visible only through toString.
     */
    private String resultCode;
    private String receiptDate;
    /**
     * May be null, in which case both its getter and toString yield null for it.
     */
    private PrepaidCountdownOfferConfirmResponse countdownOfferConfirmResponse;
    
    public PrepaidCountdownOfferConfirmResponse getCountdownOfferConfirmResponse()
    {
        return countdownOfferConfirmResponse;
    }
    
    public String getReceiptDate()
    {
        return receiptDate;
    }
    
    public String getReceiptNumber()
    {
        return receiptNumber;
    }
    
    public String getTraceId()
    {
        return traceId;
    }
    
    @Override
    public String toString()
    {
        // Includes every field; the nested countdown response is rendered by its own toString.
        return "ConfirmTransactionResponse [traceId=" + traceId + ", receiptNumber=" + receiptNumber + ", resultCode="
            + resultCode + ", receiptDate=" + receiptDate + ", countdownOfferConfirmResponse=" + countdownOfferConfirmResponse
            + "]";
    }
}
