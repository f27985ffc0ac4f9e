/*
 * Reads two required string arguments, amount due and invoice id, from a Bundle into a map and
 * exposes them with value equality. fromBundle checks amountDue fully before looking at invoiceId.
 * It throws IllegalArgumentException on the first missing or null value, so every instance it
 * returns holds both strings. These keys match the ones
 * SubscriptionDirectDebitDirections.ManageToPaymentAction writes.
 */
package au.com.velnelor.express.moa.subscription.directdebit;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubscriptionNewCardPaymentFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SubscriptionNewCardPaymentFragmentArgs() {
    }

    public static SubscriptionNewCardPaymentFragmentArgs fromBundle(Bundle bundle) {
        SubscriptionNewCardPaymentFragmentArgs paymentFragmentArgs = new SubscriptionNewCardPaymentFragmentArgs();
        // The class loader is set before any value is read, as in the other args classes.
        bundle.setClassLoader(SubscriptionNewCardPaymentFragmentArgs.class.getClassLoader());
        // A Bundle lacking both keys reports amountDue, because that check comes first. A key that
        // is present but mapped to null gets the non-null message rather than the missing-argument
        // one.
        if (bundle.containsKey("amountDue")) {
            String amountDue = bundle.getString("amountDue");
            if (amountDue == null) {
                throw new IllegalArgumentException("Argument \"amountDue\" is marked as non-null but was passed a null value.");
            } else {
                paymentFragmentArgs.arguments.put("amountDue", amountDue);
                if (bundle.containsKey("invoiceId")) {
                    String invoiceId = bundle.getString("invoiceId");
                    if (invoiceId == null) {
                        throw new IllegalArgumentException("Argument \"invoiceId\" is marked as non-null but was passed a null value.");
                    } else {
                        paymentFragmentArgs.arguments.put("invoiceId", invoiceId);
                        return paymentFragmentArgs;
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"invoiceId\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"amountDue\" is missing and does not have an android:defaultValue");
        }
    }

    public String getAmountDue() {
        return (String) this.arguments.get("amountDue");
    }

    public String getInvoiceId() {
        return (String) this.arguments.get("invoiceId");
    }

    /**
     * Instances from fromBundle always hold both keys, so the result comes down to the two String
     * equals calls.
     */
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SubscriptionNewCardPaymentFragmentArgs paymentFragmentArgs = (SubscriptionNewCardPaymentFragmentArgs) object;
        if (this.arguments.containsKey("amountDue") != paymentFragmentArgs.arguments.containsKey("amountDue")) {
            return false;
        }
        if (getAmountDue() != null) {
            if (!getAmountDue().equals(paymentFragmentArgs.getAmountDue())) {
                return false;
            }
        } else if (paymentFragmentArgs.getAmountDue() != null) {
            return false;
        }
        if (this.arguments.containsKey("invoiceId") != paymentFragmentArgs.arguments.containsKey("invoiceId")) {
            return false;
        }
        if (getInvoiceId() != null) {
            if (!getInvoiceId().equals(paymentFragmentArgs.getInvoiceId())) {
                return false;
            }
        } else if (paymentFragmentArgs.getInvoiceId() != null) {
            return false;
        }
        return result;
    }

    /**
     * Example: amountDue "a" (hash 97) and invoiceId "b" (hash 98) give (97 + 31) * 31 + 98 =
     * 4066.
     */
    public int hashCode() {
        int amountDueHash;
        int invoiceIdHash = 0;
        if (getAmountDue() != null) {
            amountDueHash = getAmountDue().hashCode();
        } else {
            amountDueHash = 0;
        }
        int result = (amountDueHash + 31) * 31;
        if (getInvoiceId() != null) {
            invoiceIdHash = getInvoiceId().hashCode();
        }
        return result + invoiceIdHash;
    }

    public String toString() {
        return "SubscriptionNewCardPaymentFragmentArgs{amountDue=" + getAmountDue() + ", invoiceId=" + getInvoiceId() + "}";
    }
}
