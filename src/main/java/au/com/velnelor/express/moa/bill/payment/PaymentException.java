/*
 * Checked exception carrying a numeric payment error code and a message; getMessage returns that
 * message instead of Exception's own, which is never set.
 */
package au.com.velnelor.express.moa.bill.payment;

public class PaymentException extends Exception {

    private final int code;
    private final String message;

    public PaymentException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
