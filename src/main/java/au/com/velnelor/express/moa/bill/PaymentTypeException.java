package au.com.velnelor.express.moa.bill;

/**
 * The payment type (direct debit detail) of a bill could not be loaded; the cause is the failure.
 */
public class PaymentTypeException extends Exception {
    public PaymentTypeException(Throwable cause) {
        super(cause);
    }
}
