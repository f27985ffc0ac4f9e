/*
 * Builds the navigation action from the roaming inclusion list to its confirmation screen. The
 * static factory passes both packs to a private constructor, which rejects a null selectedPack and
 * stores alreadyExistingPack as given, null included, so the map holds both keys. getArguments
 * turns the map into a Bundle under "selectedPack" and "alreadyExistingPack", the keys that
 * RoamingInclusionConfirmationFragmentArgs.fromBundle requires. getActionId supplies
 * R.id.actionRoamingIncListToConfirmation, and equals and hashCode include it along with both
 * packs.
 */
package au.com.velnelor.express.moa.entertainment.roaming;

import android.os.Bundle;
import android.os.Parcelable;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions leaving the roaming inclusion list.
 */
public class RoamingInclusionListDirections {

    /**
     * Throws IllegalArgumentException when selectedPack is null; alreadyExistingPack may be null.
     */
    public static ActionRoamingIncListToConfirmation actionRoamingIncListToConfirmation(DataPacks selectedPack, DataPacks alreadyExistingPack) {
        return new ActionRoamingIncListToConfirmation(selectedPack, alreadyExistingPack);
    }

    public static class ActionRoamingIncListToConfirmation implements androidx.navigation.NavDirections {

        /**
         * Map from argument name to value, filled once by the constructor.
         */
        private final HashMap values = new HashMap();

        private ActionRoamingIncListToConfirmation(DataPacks selectedPack, DataPacks alreadyExistingPack) {
            if (selectedPack == null) {
                throw new IllegalArgumentException("Argument \"selectedPack\" is marked as non-null but was passed a null value.");
            }
            this.values.put("selectedPack", selectedPack);
            // Stored even when null, so getArguments writes the key, which the receiving
            // fromBundle requires to be present.
            this.values.put("alreadyExistingPack", alreadyExistingPack);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call from the current map.
            Bundle result = new Bundle();
            if (this.values.containsKey("selectedPack")) {
                DataPacks selectedPack = (DataPacks) this.values.get("selectedPack");
                // A null value, or any value when DataPacks implements Parcelable, goes through
                // putParcelable; casting null succeeds for any type.
                if (Parcelable.class.isAssignableFrom(DataPacks.class) || selectedPack == null) {
                    result.putParcelable("selectedPack", (Parcelable) Parcelable.class.cast(selectedPack));
                } else if (Serializable.class.isAssignableFrom(DataPacks.class)) {
                    result.putSerializable("selectedPack", (Serializable) Serializable.class.cast(selectedPack));
                } else {
                    throw new UnsupportedOperationException(DataPacks.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.values.containsKey("alreadyExistingPack")) {
                DataPacks alreadyExistingPack = (DataPacks) this.values.get("alreadyExistingPack");
                // A null alreadyExistingPack reaches this branch, so the Bundle holds the key
                // mapped to null rather than omitting it.
                if (Parcelable.class.isAssignableFrom(DataPacks.class) || alreadyExistingPack == null) {
                    result.putParcelable("alreadyExistingPack", (Parcelable) Parcelable.class.cast(alreadyExistingPack));
                } else if (Serializable.class.isAssignableFrom(DataPacks.class)) {
                    // Used only when DataPacks is not Parcelable and the value is non-null.
                    result.putSerializable("alreadyExistingPack", (Serializable) Serializable.class.cast(alreadyExistingPack));
                } else {
                    throw new UnsupportedOperationException(DataPacks.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            // Identifies this action for the navigation controller; equals and hashCode include
            // it.
            return R.id.actionRoamingIncListToConfirmation;
        }

        public DataPacks getSelectedPack() {

            return (DataPacks) this.values.get("selectedPack");
        }

        public DataPacks getAlreadyExistingPack() {

            return (DataPacks) this.values.get("alreadyExistingPack");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRoamingIncListToConfirmation that = (ActionRoamingIncListToConfirmation) object;
            if (this.values.containsKey("selectedPack") != that.values.containsKey("selectedPack")) {
                return false;
            }

            // Null-safe comparison that stops at the first mismatching pack.
            if (getSelectedPack() != null ? !getSelectedPack().equals(that.getSelectedPack()) : that.getSelectedPack() != null) {
                return false;
            }
            if (this.values.containsKey("alreadyExistingPack") != that.values.containsKey("alreadyExistingPack")) {
                return false;
            }

            if (getAlreadyExistingPack() != null ? !getAlreadyExistingPack().equals(that.getAlreadyExistingPack()) : that.getAlreadyExistingPack() != null) {
                return false;
            }

            // The action id is the same constant for every instance, so instances with equal packs
            // are always equal.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSelectedPack() != null ? getSelectedPack().hashCode() : 0);
            result = 31 * result + (getAlreadyExistingPack() != null ? getAlreadyExistingPack().hashCode() : 0);
            // Folds in the action id last: with selectedPack hashing to 2 and a null
            // alreadyExistingPack, 33 becomes 1023, and the result is 31 * 1023 + id = 31713 + id,
            // wrapping on int overflow.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionRoamingIncListToConfirmation(actionId=" + getActionId() + "){"
                    + "selectedPack=" + getSelectedPack()
                    + ", alreadyExistingPack=" + getAlreadyExistingPack()
                    + "}";
        }
    }
}
