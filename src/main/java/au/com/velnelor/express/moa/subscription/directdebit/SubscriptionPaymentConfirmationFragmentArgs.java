/*
 * Reads three required arguments (amount due, invoice id and a card) from a Bundle into a map and
 * exposes them with value equality and hashing. fromBundle validates them in a fixed order,
 * amountDue, invoiceId, then creditCard, and throws on the first key that is missing or holds
 * null. Every instance it returns therefore carries all three non-null values. Before the card is
 * read, the CreditCard class itself must be Parcelable or Serializable, or
 * UnsupportedOperationException is thrown. The keys match the ones
 * SubscriptionDirectDebitDirections.ManageToConfirmAction writes.
 */
package au.com.velnelor.express.moa.subscription.directdebit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard;

import java.io.Serializable;
import java.util.HashMap;

public class SubscriptionPaymentConfirmationFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SubscriptionPaymentConfirmationFragmentArgs() {
    }

    public static SubscriptionPaymentConfirmationFragmentArgs fromBundle(Bundle bundle) {
        SubscriptionPaymentConfirmationFragmentArgs paymentConfirmationFragmentArgs = new SubscriptionPaymentConfirmationFragmentArgs();
        // Set before any read, so the card is unmarshalled with this class's loader.
        bundle.setClassLoader(SubscriptionPaymentConfirmationFragmentArgs.class.getClassLoader());
        // A missing key and a null value are reported separately. A missing key is named as a
        // required argument, and a null one as marked non-null.
        if (bundle.containsKey("amountDue")) {
            String amountDue = bundle.getString("amountDue");
            if (amountDue == null) {
                throw new IllegalArgumentException("Argument \"amountDue\" is marked as non-null but was passed a null value.");
            } else {
                paymentConfirmationFragmentArgs.arguments.put("amountDue", amountDue);
                if (bundle.containsKey("invoiceId")) {
                    String invoiceId = bundle.getString("invoiceId");
                    if (invoiceId == null) {
                        throw new IllegalArgumentException("Argument \"invoiceId\" is marked as non-null but was passed a null value.");
                    } else {
                        paymentConfirmationFragmentArgs.arguments.put("invoiceId", invoiceId);
                        if (!bundle.containsKey("creditCard")) {
                            throw new IllegalArgumentException("Required argument \"creditCard\" is missing and does not have an android:defaultValue");
                        } else if (Parcelable.class.isAssignableFrom(CreditCard.class) || Serializable.class.isAssignableFrom(CreditCard.class)) {
                            // Bundle.get returns whatever object is under the key, and the cast
                            // throws ClassCastException if it is not a CreditCard.
                            CreditCard creditCard = (CreditCard) bundle.get("creditCard");
                            if (creditCard == null) {
                                throw new IllegalArgumentException("Argument \"creditCard\" is marked as non-null but was passed a null value.");
                            } else {
                                paymentConfirmationFragmentArgs.arguments.put("creditCard", creditCard);
                                return paymentConfirmationFragmentArgs;
                            }
                        } else {
                            throw new UnsupportedOperationException(CreditCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }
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

    public CreditCard getCreditCard() {
        return (CreditCard) this.arguments.get("creditCard");
    }

    public String getInvoiceId() {
        return (String) this.arguments.get("invoiceId");
    }

    /**
     * Compares presence and null-safe value of amountDue, invoiceId and creditCard in that order,
     * stopping at the first difference. Card equality relies on CreditCard.equals.
     */
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SubscriptionPaymentConfirmationFragmentArgs paymentConfirmationFragmentArgs = (SubscriptionPaymentConfirmationFragmentArgs) object;
        if (this.arguments.containsKey("amountDue") != paymentConfirmationFragmentArgs.arguments.containsKey("amountDue")) {
            return false;
        }
        if (getAmountDue() != null) {
            if (!getAmountDue().equals(paymentConfirmationFragmentArgs.getAmountDue())) {
                return false;
            }
        } else if (paymentConfirmationFragmentArgs.getAmountDue() != null) {
            return false;
        }
        if (this.arguments.containsKey("invoiceId") != paymentConfirmationFragmentArgs.arguments.containsKey("invoiceId")) {
            return false;
        }
        if (getInvoiceId() != null) {
            if (!getInvoiceId().equals(paymentConfirmationFragmentArgs.getInvoiceId())) {
                return false;
            }
        } else if (paymentConfirmationFragmentArgs.getInvoiceId() != null) {
            return false;
        }
        if (this.arguments.containsKey("creditCard") != paymentConfirmationFragmentArgs.arguments.containsKey("creditCard")) {
            return false;
        }
        if (getCreditCard() != null) {
            if (!getCreditCard().equals(paymentConfirmationFragmentArgs.getCreditCard())) {
                return false;
            }
        } else if (paymentConfirmationFragmentArgs.getCreditCard() != null) {
            return false;
        }
        return result;
    }

    /**
     * Example with amountDue "a" (hash 97), invoiceId "b" (hash 98) and a card hash of 5. First,
     * (97 + 31) * 31 = 3968. Then (3968 + 98) * 31 = 126046, and adding 5 gives 126051.
     */
    public int hashCode() {
        int amountDueHash;
        int invoiceIdHash = 0;
        int creditCardHash = 0;
        if (getAmountDue() != null) {
            amountDueHash = getAmountDue().hashCode();
        } else {
            amountDueHash = 0;
        }
        int result = (amountDueHash + 31) * 31;
        if (getInvoiceId() != null) {
            invoiceIdHash = getInvoiceId().hashCode();
        }
        int combined = (result + invoiceIdHash) * 31;
        if (getCreditCard() != null) {
            creditCardHash = getCreditCard().hashCode();
        }
        return combined + creditCardHash;
    }

    public String toString() {
        return "SubscriptionPaymentConfirmationFragmentArgs{amountDue=" + getAmountDue() + ", invoiceId=" + getInvoiceId() + ", creditCard=" + getCreditCard() + "}";
    }
}
