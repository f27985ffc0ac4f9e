/*
 * Describes the navigation action that moves to the notes step and carries the amount due and due
 * date as string arguments. The factory is the only way to build it, since the constructor is
 * private. getActionId and getArguments give the framework the destination action and its Bundle.
 * equals and hashCode cover both arguments plus the action id.
 */
package au.com.velnelor.express.moa.bill.paymentextension;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ActionToNotesDirections {

    /**
     * Either value may be null; it is stored and later written to the Bundle as a null string.
     */
    public static ActionToNotes actionToNotes(String amountDue, String dueDate) {
        return new ActionToNotes(amountDue, dueDate);
    }

    public static class ActionToNotes implements NavDirections {

        /**
         * Raw map keyed by argument name; the constructor always puts both keys.
         */
        private final HashMap values = new HashMap();

        private ActionToNotes(String amountDue, String dueDate) {
            values.put("amountDue", amountDue);
            values.put("dueDate", dueDate);
        }

        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            return R.id.action_to_notes;
        }

        @SuppressWarnings("unchecked")
        public String getAmountDue() {
            return (String) values.get("amountDue");
        }

        @SuppressWarnings("unchecked")
        public String getDueDate() {
            return (String) values.get("dueDate");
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
            ActionToNotes that = (ActionToNotes) object;
            // A missing key and a key mapped to null both read as null, so presence is compared
            // separately from the value.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // The keys written here are the same names
            // PaymentExtensionNotesFragmentArgs.fromBundle requires; renaming one on either side
            // makes that method throw IllegalArgumentException.
            Bundle __result = new Bundle();
            if (values.containsKey("amountDue")) {
                String amountDue = (String) values.get("amountDue");
                __result.putString("amountDue", amountDue);
            }
            if (values.containsKey("dueDate")) {
                String dueDate = (String) values.get("dueDate");
                __result.putString("dueDate", dueDate);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            // Nulls contribute 0. With both values null the result is (1*31+0)*31 plus the action
            // id, which is 961 plus the id.
            int result = 1;
            result = 31 * result + (getAmountDue() != null ? getAmountDue().hashCode() : 0);
            result = 31 * result + (getDueDate() != null ? getDueDate().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToNotes(actionId=" + getActionId() + "){" +
                    "amountDue=" + getAmountDue() +
                    ", dueDate=" + getDueDate() +
                    "}";
        }
    }
}
