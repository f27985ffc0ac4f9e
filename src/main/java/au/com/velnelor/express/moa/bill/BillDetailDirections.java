/*
 * Builds navigation directions: one action to the bill detail destination that carries a bill, a
 * total amount, a direct debit type and a bill type, and two actions without arguments to payment
 * options and payment history. The action with arguments keeps its values in a map keyed by
 * argument name. getArguments copies those values into a Bundle, choosing Parcelable or
 * Serializable storage from each value's declared class. equals, hashCode and toString work from
 * the same four values plus the action id.
 */
package au.com.velnelor.express.moa.bill;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.bill.model.DirectDebitType;
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills;

import java.io.Serializable;
import java.util.HashMap;

public class BillDetailDirections {
    /**
     * Passes all four values to the private constructor, which throws IllegalArgumentException for
     * a null bill, direct debit type or bill type.
     */
    @NonNull
    public static BillDetailAction actionBillDetail(@NonNull CurrentBills currentBill,
        @NonNull String totalAmount, @NonNull DirectDebitType directDebitType,
        @NonNull Serializable billType) {
        return new BillDetailAction(currentBill, totalAmount, directDebitType, billType);
    }

    @NonNull
    public static NavDirections actionToPaymentOptions() {
        // ActionOnlyNavDirections carries only the destination action id and an empty argument
        // bundle.
        return new ActionOnlyNavDirections(R.id.action_to_payment_options);
    }

    @NonNull
    public static NavDirections actionToPaymentHistory() {
        return new ActionOnlyNavDirections(R.id.action_to_payment_history);
    }

    /**
     * Keeps its arguments in an untyped map whose keys are the same strings used as Bundle keys,
     * so the getters, getArguments and equals all look values up by those names.
     */
    public static class BillDetailAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Fills the map in argument order as each check passes; a null currentBill,
         * directDebitType or billType throws IllegalArgumentException.
         */
        private BillDetailAction(@NonNull CurrentBills currentBill, @NonNull String totalAmount,
            @NonNull DirectDebitType directDebitType, @NonNull Serializable billType) {
            if (currentBill == null) {
                throw new IllegalArgumentException("Argument \"currentBill\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("currentBill", currentBill);
                this.arguments.put("totalAmount", totalAmount);
                if (directDebitType == null) {
                    throw new IllegalArgumentException("Argument \"directDebitType\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("directDebitType", directDebitType);
                    if (billType == null) {
                        throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("billType", billType);
                    }
                }
            }
        }

        @SuppressLint({"ResourceType"})
        public int getActionId() {
            // This id is also compared in equals and mixed into hashCode.
            return R.id.action_billing_to_bill_detail;
        }

        @NonNull
        public Bundle getArguments() {
            // Each key is copied only if it is present in the map; the constructor stores all
            // four, so a built action yields all four entries.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("currentBill")) {
                CurrentBills currentBill = (CurrentBills) this.arguments.get("currentBill");
                // The test is on the declared class rather than the instance, so the storage
                // chosen depends only on what CurrentBills implements; a null value takes the
                // Parcelable path and is stored as null.
                if (Parcelable.class.isAssignableFrom(CurrentBills.class) || currentBill == null) {
                    __result.putParcelable("currentBill", (Parcelable) Parcelable.class.cast(currentBill));
                } else {
                    // If CurrentBills implements neither interface, this fails when the bundle is
                    // built, not when the action is constructed.
                    if (!Serializable.class.isAssignableFrom(CurrentBills.class)) {
                        throw new UnsupportedOperationException(CurrentBills.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("currentBill", (Serializable) Serializable.class.cast(currentBill));
                }
            }

            if (this.arguments.containsKey("totalAmount")) {
                __result.putString("totalAmount", (String) this.arguments.get("totalAmount"));
            }

            if (this.arguments.containsKey("directDebitType")) {
                DirectDebitType directDebitType = (DirectDebitType) this.arguments.get("directDebitType");
                // Uses the same class-based choice for DirectDebitType: putParcelable if the type
                // is Parcelable, otherwise putSerializable if it is Serializable, otherwise an
                // exception.
                if (Parcelable.class.isAssignableFrom(DirectDebitType.class)
                    || directDebitType == null) {
                    __result.putParcelable("directDebitType", (Parcelable) Parcelable.class.cast(directDebitType));
                } else {
                    if (!Serializable.class.isAssignableFrom(DirectDebitType.class)) {
                        throw new UnsupportedOperationException(DirectDebitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("directDebitType", (Serializable) Serializable.class.cast(directDebitType));
                }
            }

            if (this.arguments.containsKey("billType")) {
                Serializable billType = (Serializable) this.arguments.get("billType");
                // Serializable is not a subtype of Parcelable, so this test is false and any
                // non-null billType is stored with putSerializable; only a null value reaches
                // putParcelable.
                if (Parcelable.class.isAssignableFrom(Serializable.class) || billType == null) {
                    __result.putParcelable("billType", (Parcelable) Parcelable.class.cast(billType));
                } else {
                    // Serializable is assignable from itself, so this branch never throws.
                    if (!Serializable.class.isAssignableFrom(Serializable.class)) {
                        throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("billType", (Serializable) Serializable.class.cast(billType));
                }
            }

            return __result;
        }

        @NonNull
        public Serializable getBillType() {
            // Each getter reads its entry back by key and casts it to the declared type.
            return (Serializable) this.arguments.get("billType");
        }

        @NonNull
        public CurrentBills getCurrentBill() {
            return (CurrentBills) this.arguments.get("currentBill");
        }

        @NonNull
        public DirectDebitType getDirectDebitType() {
            return (DirectDebitType) this.arguments.get("directDebitType");
        }

        @NonNull
        public String getTotalAmount() {
            return (String) this.arguments.get("totalAmount");
        }

        /**
         * Two actions are equal when they are of the same class and, for each of the four
         * arguments, both have or both lack the key and the values match by equals, with null
         * equal to null; the action ids must also match.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                BillDetailDirections.BillDetailAction that = (BillDetailDirections.BillDetailAction) object;
                if (this.arguments.containsKey("currentBill") != that.arguments.containsKey("currentBill")) {
                    return false;
                } else if (this.getCurrentBill() != null
                    ? !this.getCurrentBill().equals(that.getCurrentBill())
                    : that.getCurrentBill() != null) {
                    return false;
                } else if (this.arguments.containsKey("totalAmount") != that.arguments.containsKey("totalAmount")) {
                    return false;
                } else if (this.getTotalAmount() != null
                    ? !this.getTotalAmount().equals(that.getTotalAmount())
                    : that.getTotalAmount() != null) {
                    return false;
                } else if (this.arguments.containsKey("directDebitType") != that.arguments.containsKey("directDebitType")) {
                    return false;
                } else if (this.getDirectDebitType() != null
                    ? !this.getDirectDebitType().equals(that.getDirectDebitType())
                    : that.getDirectDebitType() != null) {
                    return false;
                } else if (this.arguments.containsKey("billType") != that.arguments.containsKey("billType")) {
                    return false;
                } else if (this.getBillType() != null
                    ? !this.getBillType().equals(that.getBillType())
                    : that.getBillType() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Folds the four values and the action id together with the 31-multiplier scheme,
            // counting null as 0, so equal actions get equal hashes.
            int result = 1;
            result = 31 * result + (this.getCurrentBill() != null ? this.getCurrentBill().hashCode() : 0);
            result = 31 * result + (this.getTotalAmount() != null ? this.getTotalAmount().hashCode() : 0);
            result = 31 * result + (this.getDirectDebitType() != null ? this.getDirectDebitType().hashCode() : 0);
            result = 31 * result + (this.getBillType() != null ? this.getBillType().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionBillingToBillDetail(actionId=" + this.getActionId() + "){currentBill=" + this.getCurrentBill() + ", totalAmount=" + this.getTotalAmount() + ", directDebitType=" + this.getDirectDebitType() + ", billType=" + this.getBillType() + "}";
        }
    }
}
