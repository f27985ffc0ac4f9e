/*
 * Reads one required argument, a non-null card, from a Bundle and exposes it with value equality.
 * fromBundle fails fast, throwing when the key is missing, when the CreditCard class is neither
 * Parcelable nor Serializable, or when the stored value is null. Every instance it returns
 * therefore holds a card.
 */
package au.com.velnelor.express.moa.subscription.directdebit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard;

import java.io.Serializable;
import java.util.HashMap;

public class SubscriptionDirectDebitTermsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SubscriptionDirectDebitTermsFragmentArgs() {
    }

    public static SubscriptionDirectDebitTermsFragmentArgs fromBundle(Bundle bundle) {
        SubscriptionDirectDebitTermsFragmentArgs directDebitTermsFragmentArgs = new SubscriptionDirectDebitTermsFragmentArgs();
        bundle.setClassLoader(SubscriptionDirectDebitTermsFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null throw different messages. The class-type check
        // runs before the value is read.
        if (!bundle.containsKey("card")) {
            throw new IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(CreditCard.class) || Serializable.class.isAssignableFrom(CreditCard.class)) {
            // The cast throws ClassCastException if the key holds a value of some other type.
            CreditCard card = (CreditCard) bundle.get("card");
            if (card == null) {
                throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
            } else {
                directDebitTermsFragmentArgs.arguments.put("card", card);
                return directDebitTermsFragmentArgs;
            }
        } else {
            throw new UnsupportedOperationException(CreditCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public CreditCard getCard() {
        return (CreditCard) this.arguments.get("card");
    }

    /**
     * Equality rests on CreditCard.equals alone, with no action id involved as in the directions
     * classes.
     */
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SubscriptionDirectDebitTermsFragmentArgs directDebitTermsFragmentArgs = (SubscriptionDirectDebitTermsFragmentArgs) object;
        if (this.arguments.containsKey("card") != directDebitTermsFragmentArgs.arguments.containsKey("card")) {
            return false;
        }
        if (getCard() != null) {
            if (!getCard().equals(directDebitTermsFragmentArgs.getCard())) {
                return false;
            }
        } else if (directDebitTermsFragmentArgs.getCard() != null) {
            return false;
        }
        return result;
    }

    /**
     * With a card hash of 0 this yields 31.
     */
    public int hashCode() {
        return 31 + (getCard() != null ? getCard().hashCode() : 0);
    }

    public String toString() {
        return "SubscriptionDirectDebitTermsFragmentArgs{card=" + getCard() + "}";
    }
}
