/*
 * Builds the navigation actions that leave a direct debit management screen. Static factory
 * methods validate and wrap the values each action needs, and each NavDirections class exposes a
 * fixed action id plus a Bundle of arguments. Each action keeps its values in a private map keyed
 * by argument name, and getArguments copies them into a new Bundle on every call. For the card, it
 * picks Parcelable or Serializable storage by inspecting the CreditCard class. The keys written
 * here match those the args classes in this package read back, and value equality and hashing make
 * two actions with the same data compare equal.
 */
package au.com.velnelor.express.moa.subscription.directdebit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard;

import java.io.Serializable;
import java.util.HashMap;

public class SubscriptionDirectDebitDirections {
    /**
     * All three values are required. The constructor throws IllegalArgumentException on the first
     * null it meets, checking amountDue, then invoiceId, then creditCard; this method checks
     * nothing itself.
     */
    public static ManageToConfirmAction toConfirm(String amountDue, String invoiceId, CreditCard creditCard) {
        return new ManageToConfirmAction(amountDue, invoiceId, creditCard);
    }

    /**
     * Both strings are required, and a null amountDue is reported before invoiceId is looked at.
     */
    public static ManageToPaymentAction toPayment(String amountDue, String invoiceId) {
        return new ManageToPaymentAction(amountDue, invoiceId);
    }

    /**
     * Uses a fixed id and carries no arguments, so callers get an empty Bundle from it and no
     * wrapper class is needed.
     */
    public static NavDirections toDismiss() {
        return new ActionOnlyNavDirections(2131363624);
    }

    /**
     * The card goes under the key "card", while the confirm action uses "creditCard". Each key
     * matches the one its reading args class expects.
     */
    public static ManageToTermsAction toTerms(CreditCard card) {
        return new ManageToTermsAction(card);
    }

    /**
     * Carries the amount due and invoice id as strings. Both are always present, because the
     * constructor rejects nulls, and their keys match the two that
     * SubscriptionNewCardPaymentFragmentArgs.fromBundle requires.
     */
    public static class ManageToPaymentAction implements NavDirections {
        /**
         * Raw map from argument name to value. The getters cast entries back to their declared
         * types, so a value stored under a key must be of that key's type.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks and stores in order, so a null amountDue throws before invoiceId is looked at,
         * and no half-built instance is ever returned.
         */
        private ManageToPaymentAction(String amountDue, String invoiceId) {
            if (amountDue == null) {
                throw new IllegalArgumentException("Argument \"amountDue\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("amountDue", amountDue);
                if (invoiceId == null) {
                    throw new IllegalArgumentException("Argument \"invoiceId\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("invoiceId", invoiceId);
                }
            }
        }

        /**
         * Constant action id, the same for every instance, so it never tells two instances of this
         * class apart in equals.
         */
        public int getActionId() {
            return 2131363623;
        }

        /**
         * Builds a fresh Bundle on each call. The containsKey guards only matter for keys absent
         * from the map, which this constructor never allows.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("amountDue")) {
                bundle.putString("amountDue", (String) this.arguments.get("amountDue"));
            }
            if (this.arguments.containsKey("invoiceId")) {
                bundle.putString("invoiceId", (String) this.arguments.get("invoiceId"));
            }
            return bundle;
        }

        public String getAmountDue() {
            return (String) this.arguments.get("amountDue");
        }

        public String getInvoiceId() {
            return (String) this.arguments.get("invoiceId");
        }

        /**
         * Two actions are equal when they hold the same set of keys, equal values under each key
         * (null-safe) and the same action id. The getClass check keeps subclasses and the other
         * action types unequal.
         */
        public boolean equals(Object object) {
            boolean result = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ManageToPaymentAction paymentAction = (ManageToPaymentAction) object;
            if (this.arguments.containsKey("amountDue") != paymentAction.arguments.containsKey("amountDue")) {
                return false;
            }
            if (getAmountDue() != null) {
                if (!getAmountDue().equals(paymentAction.getAmountDue())) {
                    return false;
                }
            } else if (paymentAction.getAmountDue() != null) {
                return false;
            }
            if (this.arguments.containsKey("invoiceId") != paymentAction.arguments.containsKey("invoiceId")) {
                return false;
            }
            if (getInvoiceId() != null) {
                if (!getInvoiceId().equals(paymentAction.getInvoiceId())) {
                    return false;
                }
            } else if (paymentAction.getInvoiceId() != null) {
                return false;
            }
            // Always matches between two instances of this class, since getActionId returns a
            // constant.
            if (getActionId() != paymentAction.getActionId()) {
                result = false;
            }
            return result;
        }

        /**
         * Worked example: amountDue "a" (hash 97) and invoiceId "b" (hash 98) give ((97 + 31) * 31
         * + 98) * 31 + actionId = 4066 * 31 + actionId = 126046 + actionId.
         */
        public int hashCode() {
            return (((((getAmountDue() != null ? getAmountDue().hashCode() : 0) + 31) * 31) + (getInvoiceId() != null ? getInvoiceId().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ManageToPayment(actionId=" + getActionId() + "){amountDue=" + getAmountDue() + ", invoiceId=" + getInvoiceId() + "}";
        }
    }

    /**
     * Carries the amount due, invoice id and a card. Its keys match the three that
     * SubscriptionPaymentConfirmationFragmentArgs.fromBundle requires.
     */
    public static class ManageToConfirmAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Validation order is amountDue, invoiceId, then creditCard. The first null throws, and
         * the remaining values are not checked.
         */
        private ManageToConfirmAction(String amountDue, String invoiceId, CreditCard creditCard) {
            if (amountDue == null) {
                throw new IllegalArgumentException("Argument \"amountDue\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("amountDue", amountDue);
                if (invoiceId == null) {
                    throw new IllegalArgumentException("Argument \"invoiceId\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("invoiceId", invoiceId);
                    if (creditCard == null) {
                        throw new IllegalArgumentException("Argument \"creditCard\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("creditCard", creditCard);
                    }
                }
            }
        }

        public int getActionId() {
            return 2131363622;
        }

        /**
         * Strings go in with putString. How the card is stored is decided from the CreditCard
         * class, not from the object.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("amountDue")) {
                bundle.putString("amountDue", (String) this.arguments.get("amountDue"));
            }
            if (this.arguments.containsKey("invoiceId")) {
                bundle.putString("invoiceId", (String) this.arguments.get("invoiceId"));
            }
            if (this.arguments.containsKey("creditCard")) {
                CreditCard creditCard = (CreditCard) this.arguments.get("creditCard");
                // Reflection on the class picks the path. A Parcelable CreditCard goes through
                // putParcelable; otherwise a Serializable one goes through putSerializable; a
                // class that is neither throws UnsupportedOperationException every time the
                // arguments are requested. The null test only routes a null card to putParcelable,
                // a case the constructor already rules out.
                if (!Parcelable.class.isAssignableFrom(CreditCard.class) && creditCard != null) {
                    if (Serializable.class.isAssignableFrom(CreditCard.class)) {
                        bundle.putSerializable("creditCard", (Serializable) Serializable.class.cast(creditCard));
                    } else {
                        throw new UnsupportedOperationException(CreditCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("creditCard", (Parcelable) Parcelable.class.cast(creditCard));
                }
            }
            return bundle;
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
         * Compares key presence and null-safe values field by field, in the order amountDue,
         * invoiceId, creditCard, then the constant action id. The card comparison relies on
         * CreditCard.equals.
         */
        public boolean equals(Object object) {
            boolean result = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ManageToConfirmAction confirmAction = (ManageToConfirmAction) object;
            if (this.arguments.containsKey("amountDue") != confirmAction.arguments.containsKey("amountDue")) {
                return false;
            }
            if (getAmountDue() != null) {
                if (!getAmountDue().equals(confirmAction.getAmountDue())) {
                    return false;
                }
            } else if (confirmAction.getAmountDue() != null) {
                return false;
            }
            if (this.arguments.containsKey("invoiceId") != confirmAction.arguments.containsKey("invoiceId")) {
                return false;
            }
            if (getInvoiceId() != null) {
                if (!getInvoiceId().equals(confirmAction.getInvoiceId())) {
                    return false;
                }
            } else if (confirmAction.getInvoiceId() != null) {
                return false;
            }
            if (this.arguments.containsKey("creditCard") != confirmAction.arguments.containsKey("creditCard")) {
                return false;
            }
            if (getCreditCard() != null) {
                if (!getCreditCard().equals(confirmAction.getCreditCard())) {
                    return false;
                }
            } else if (confirmAction.getCreditCard() != null) {
                return false;
            }
            if (getActionId() != confirmAction.getActionId()) {
                result = false;
            }
            return result;
        }

        /**
         * Uses the payment action's 31-multiplier scheme, with the card's hash folded in before
         * the action id. With every hash 0: 31 * 31 = 961, then 961 * 31 = 29791, then 29791 * 31
         * = 923521, plus actionId.
         */
        public int hashCode() {
            int creditCardHash = 0;
            int hashCode = (((getAmountDue() != null ? getAmountDue().hashCode() : 0) + 31) * 31) + (getInvoiceId() != null ? getInvoiceId().hashCode() : 0);
            if (getCreditCard() != null) {
                creditCardHash = getCreditCard().hashCode();
            }
            return ((hashCode * 31) + creditCardHash) * 31 + getActionId();
        }

        public String toString() {
            return "ManageToConfirm(actionId=" + getActionId() + "){amountDue=" + getAmountDue() + ", invoiceId=" + getInvoiceId() + ", creditCard=" + getCreditCard() + "}";
        }
    }

    /**
     * Carries only the card, stored under "card", the key
     * SubscriptionDirectDebitTermsFragmentArgs.fromBundle reads.
     */
    public static class ManageToTermsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ManageToTermsAction(CreditCard card) {
            if (card == null) {
                throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("card", card);
            }
        }

        public int getActionId() {
            return 2131363625;
        }

        /**
         * Makes the same class-based Parcelable or Serializable choice as the confirm action,
         * applied to the "card" key.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("card")) {
                CreditCard card = (CreditCard) this.arguments.get("card");
                if (!Parcelable.class.isAssignableFrom(CreditCard.class) && card != null) {
                    if (Serializable.class.isAssignableFrom(CreditCard.class)) {
                        bundle.putSerializable("card", (Serializable) Serializable.class.cast(card));
                    } else {
                        throw new UnsupportedOperationException(CreditCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("card", (Parcelable) Parcelable.class.cast(card));
                }
            }
            return bundle;
        }

        public CreditCard getCard() {
            return (CreditCard) this.arguments.get("card");
        }

        /**
         * Equal when both hold an equal card by CreditCard.equals. The action id check always
         * passes between instances of this class.
         */
        public boolean equals(Object object) {
            boolean result = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ManageToTermsAction termsAction = (ManageToTermsAction) object;
            if (this.arguments.containsKey("card") != termsAction.arguments.containsKey("card")) {
                return false;
            }
            if (getCard() != null) {
                if (!getCard().equals(termsAction.getCard())) {
                    return false;
                }
            } else if (termsAction.getCard() != null) {
                return false;
            }
            if (getActionId() != termsAction.getActionId()) {
                result = false;
            }
            return result;
        }

        /**
         * Example: a card hash of 0 gives (0 + 31) * 31 + actionId = 961 + actionId.
         */
        public int hashCode() {
            return ((getCard() != null ? getCard().hashCode() : 0) + 31) * 31 + getActionId();
        }

        public String toString() {
            return "ManageToTerms(actionId=" + getActionId() + "){card=" + getCard() + "}";
        }
    }
}
