/*
 * Phone numbers as enum constants; toString returns the digits.
 */
package au.com.velnelor.express.moa.bill;

/**
 * Contact Us phone number
 */
public enum CallOn {
    CALL_133937("133937"),
    CALL_1509("1509");

    private final String call;

    CallOn(final String call) {
        this.call = call;
    }

    @Override
    public String toString() {
        return call;
    }
}
