package au.com.velnelor.express.moa.bill;

/**
 * This enum represents full or part payment
 */
enum PaymentMode {
    /**
     * isFullPayment returns true for FULL and false for PART.
     */
    FULL(true), PART(false);
    private final boolean mode;

    PaymentMode(boolean mode) {
        this.mode = mode;
    }

    public boolean isFullPayment() {
        return mode;
    }
}
