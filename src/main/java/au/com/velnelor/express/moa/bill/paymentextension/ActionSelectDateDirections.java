/*
 * Describes the navigation action that opens the date-selection step and carries the amount due,
 * due date and maximum extension date as string arguments. The private constructor leaves the
 * static factory as the only way to create it. The navigation framework then reads getActionId and
 * getArguments to perform the move. equals, hashCode and toString cover all three arguments plus
 * the action id, so two actions built from equal values compare equal.
 */
package au.com.velnelor.express.moa.bill.paymentextension;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ActionSelectDateDirections {

    /**
     * Null values are accepted; they are stored, and getArguments writes them as null strings.
     */
    public static ActionSelectDate actionSelectDate(String amountDue, String dueDate, String maxExtensionDate) {
        return new ActionSelectDate(amountDue, dueDate, maxExtensionDate);
    }

    public static class ActionSelectDate implements NavDirections {

        /**
         * Raw map keyed by argument name. The constructor always puts all three keys, so for
         * instances made here the containsKey checks in equals and getArguments always pass.
         */
        private final HashMap values = new HashMap();

        private ActionSelectDate(String amountDue, String dueDate, String maxExtensionDate) {
            values.put("amountDue", amountDue);
            values.put("dueDate", dueDate);
            values.put("maxExtensionDate", maxExtensionDate);
        }

        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            return R.id.action_selectDate;
        }

        @SuppressWarnings("unchecked")
        public String getAmountDue() {
            return (String) values.get("amountDue");
        }

        @SuppressWarnings("unchecked")
        public String getDueDate() {
            return (String) values.get("dueDate");
        }

        @SuppressWarnings("unchecked")
        public String getMaxExtensionDate() {
            return (String) values.get("maxExtensionDate");
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSelectDate that = (ActionSelectDate) object;
            // Key presence is compared before the value, because a missing key and a key mapped to
            // null both read back as null.
            if (values.containsKey("amountDue") != that.values.containsKey("amountDue")) {
                return false;
            }
            if (getAmountDue() != null ? !getAmountDue().equals(that.getAmountDue()) : that.getAmountDue() != null) {
                return false;
            }
            if (values.containsKey("dueDate") != that.values.containsKey("dueDate")) {
                return false;
            }
            if (getDueDate() != null ? !getDueDate().equals(that.getDueDate()) : that.getDueDate() != null) {
                return false;
            }
            if (values.containsKey("maxExtensionDate") != that.values.containsKey("maxExtensionDate")) {
                return false;
            }
            if (getMaxExtensionDate() != null ? !getMaxExtensionDate().equals(that.getMaxExtensionDate()) : that.getMaxExtensionDate() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Each value is written under the key it is stored by. These names match the keys
            // PaymentExtensionSelectDateFragmentArgs.fromBundle requires, and that method throws
            // IllegalArgumentException if one is absent.
            Bundle __result = new Bundle();
            if (values.containsKey("amountDue")) {
                String amountDue = (String) values.get("amountDue");
                __result.putString("amountDue", amountDue);
            }
            if (values.containsKey("dueDate")) {
                String dueDate = (String) values.get("dueDate");
                __result.putString("dueDate", dueDate);
            }
            if (values.containsKey("maxExtensionDate")) {
                String maxExtensionDate = (String) values.get("maxExtensionDate");
                __result.putString("maxExtensionDate", maxExtensionDate);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the usual 31 multiplier, and a null field adds 0. Because
            // equal objects have equal fields and action ids, they always hash alike.
            int result = 1;
            result = 31 * result + (getAmountDue() != null ? getAmountDue().hashCode() : 0);
            result = 31 * result + (getDueDate() != null ? getDueDate().hashCode() : 0);
            result = 31 * result + (getMaxExtensionDate() != null ? getMaxExtensionDate().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSelectDate(actionId=" + getActionId() + "){" +
                    "amountDue=" + getAmountDue() +
                    ", dueDate=" + getDueDate() +
                    ", maxExtensionDate=" + getMaxExtensionDate() +
                    "}";
        }
    }
}
