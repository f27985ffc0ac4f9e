package au.com.velnelor.express.moa.bill;

/**
 * How a reported payment was made, in the order of the payment type list the dialog shows.
 */
enum PaymentType {
    /**
     * toString yields the label given here, not the constant name.
     */
    CREDIT_CARD("Credit card"),
    BPAY("BPAY"),
    BANK_TRANSFER("Bank transfer"),
    POST_OFFICE("Post office");

    private final String label;

    PaymentType(final String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
