/*
 * Builds the two navigation actions leaving the PIN screen: a default one with no arguments and
 * one carrying a PortDetails to the account-type screen. The argument-carrying action rejects null
 * on creation and keeps the value in a private map. getArguments packs it into a new Bundle on
 * each call, choosing Parcelable or Serializable storage from the PortDetails class. Equality and
 * hashing combine the details with the action id.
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
public class PortInPinDirections {
    @NonNull
    public static NavDirections actionToPortInPinDefault() {
        // Both this default action and actionToAccountType head for the account-type screen, but
        // through two different action ids, and only the other one carries details.
        return new ActionOnlyNavDirections(R.id.action_fragmentPortInPin_to_fragmentPortinAccountType);
    }

    @NonNull
    public static ActionPortInPinToAccountType actionToAccountType(@NonNull PortDetails portDetails) {
        return new ActionPortInPinToAccountType(portDetails);
    }

    /**
     * Created only by actionToAccountType, because the constructor is private; the argument map is
     * set once and then only read.
     */
    public static class ActionPortInPinToAccountType implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPortInPinToAccountType(@NonNull PortDetails portDetails) {
            // An explicit runtime null check, because the @NonNull annotation alone does not stop
            // a null passed from Java.
            if (portDetails == null) {
                throw new IllegalArgumentException("Argument \"portDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("portDetails", portDetails);
        }

        @Override
        public int getActionId() {
            // The id differs from the one in actionToPortInPinDefault, so equals treats the two
            // actions as different even though both reach the account-type screen.
            return R.id.action_fragmentPortInPin_to_fragmentPortInAccountType;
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
            ActionPortInPinToAccountType that = (ActionPortInPinToAccountType) object;
            if (arguments.containsKey("portDetails") != that.arguments.containsKey("portDetails")) {
                return false;
            }
            if (getPortDetails() != null ? !getPortDetails().equals(that.getPortDetails()) : that.getPortDetails() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPortDetails() != null ? getPortDetails().hashCode() : 0);
            // The action id is folded into the hash after the details, in the same order in which
            // equals checks them.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present, because the constructor sets it.
            if (arguments.containsKey("portDetails")) {
                PortDetails portDetails = (PortDetails) arguments.get("portDetails");
                // A null value would take the Parcelable branch, but the constructor rules null
                // out, so this branch runs only when PortDetails is Parcelable.
                if (Parcelable.class.isAssignableFrom(PortDetails.class) || portDetails == null) {
                    __result.putParcelable("portDetails", Parcelable.class.cast(portDetails));
                } else if (Serializable.class.isAssignableFrom(PortDetails.class)) {
                    // Used when PortDetails is Serializable only; the key name stays
                    // "portDetails", so a reader that looks up that key finds the value either
                    // way.
                    __result.putSerializable("portDetails", Serializable.class.cast(portDetails));
                } else {
                    // Depends only on the PortDetails type, so either every call reaches this
                    // throw or none does.
                    throw new UnsupportedOperationException(PortDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public String toString() {
            return "ActionFragmentPortInPinToFragmentPortInAccountType("
                    + "actionId=" + getActionId() + "){"
                    + "portDetails=" + getPortDetails()
                    + "}";
        }
    }
}
