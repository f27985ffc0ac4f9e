/*
 * Serializable IP payment result; only the error code and receipt number can be read, and
 * PaymentFragment treats an empty receipt number as failure.
 */
package au.com.velnelor.express.moa.bill.payment;

import java.io.Serializable;

public class IPPaymentResponse implements Serializable {
    private String errorCode;

    private String errorMessage;

    private String receiptNumber;

    private String ccType;

    private String ccToken;

    public String getErrorCode() {
        return errorCode;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }
}
