/*
 * Builds the two navigation actions that leave the account-type screen: one carries no arguments
 * and one carries a PortDetails. The argument-carrying action checks its value for null when it is
 * created and keeps it in a private map. getArguments turns that map into a Bundle on demand,
 * picking Parcelable or Serializable storage from the PortDetails class. equals and hashCode cover
 * both the details and the action id, so two actions match only when they share a destination and
 * equal details.
 */
package au.com.velnelor.express.gomo.portin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.R;
import au.com.velnelor.express.gomo.portin.model.PortDetails;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("all")
public class PortInAccountTypeDirections {
    @NonNull
    public static ActionPortInAccountTypeToAccountNumber actionToAccountNumber(
            @NonNull PortDetails portDetails) {
        return new ActionPortInAccountTypeToAccountNumber(portDetails);
    }

    @NonNull
    public static NavDirections actionToPortInAccountTypeDefault() {
        // This default action leads to the account screen, not to the account-number screen that
        // actionToAccountNumber targets.
        return new ActionOnlyNavDirections(R.id.action_fragmentPortInAccountType_to_fragmentPortInAccount);
    }

    /**
     * Created only through actionToAccountNumber, since its constructor is private; the map below
     * is never changed after construction.
     */
    public static class ActionPortInAccountTypeToAccountNumber implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPortInAccountTypeToAccountNumber(@NonNull PortDetails portDetails) {
            // The @NonNull annotation does not stop a Java caller from passing null, so this
            // explicit check throws before a null can reach the map or the Bundle.
            if (portDetails == null) {
                throw new IllegalArgumentException("Argument \"portDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portDetails", portDetails);
        }

        @Override
        public int getActionId() {
            return R.id.action_fragmentPortInAccountType_to_fragmentPortInAccountNumber;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PortDetails getPortDetails() {
            return (PortDetails) arguments.get("portDetails");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPortInAccountTypeToAccountNumber that = (ActionPortInAccountTypeToAccountNumber) object;
            if (arguments.containsKey("portDetails") != that.arguments.containsKey("portDetails")) {
                return false;
            }
            if (getPortDetails() != null ? !getPortDetails().equals(that.getPortDetails()) : that.getPortDetails() != null) {
                return false;
            }
            // Comparing the action id as well as the details keeps this consistent with hashCode,
            // which mixes in both.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPortDetails() != null ? getPortDetails().hashCode() : 0);
            // Example: with a details hash h and action id a, the result is 31 * (31 + h) + a,
            // using int arithmetic that wraps on overflow.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present, because the constructor puts it there; the check only
            // guards the cast that follows.
            if (arguments.containsKey("portDetails")) {
                PortDetails portDetails = (PortDetails) arguments.get("portDetails");
                // The null test sends a null value down the Parcelable path, where it would be
                // stored as null. The constructor's check means this path is taken here only when
                // PortDetails is Parcelable.
                if (Parcelable.class.isAssignableFrom(PortDetails.class) || portDetails == null) {
                    __result.putParcelable("portDetails", Parcelable.class.cast(portDetails));
                } else if (Serializable.class.isAssignableFrom(PortDetails.class)) {
                    __result.putSerializable("portDetails", Serializable.class.cast(portDetails));
                } else {
                    // Reached only if PortDetails implements neither interface, which depends on
                    // the class alone, so every call would throw alike.
                    throw new UnsupportedOperationException(PortDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public String toString() {
            return "ActionFragmentPortInAccountTypeToFragmentPortInAccountNumber("
                    + "actionId=" + getActionId() + "){"
                    + "portDetails=" + getPortDetails()
                    + "}";
        }
    }
}
