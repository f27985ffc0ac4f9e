/*
 * Builds the navigation action from the overview screen to the confirmation screen, carrying a
 * DataTopUpAddon plus title and trialMonths strings. The static factory passes its arguments to
 * the private constructor, which rejects only a null addonDetails. getArguments then lays the map
 * out as a Bundle under the keys addonDetails, title and trialMonths, the same keys
 * GamePathConfirmationFragmentArgs.fromBundle requires. Equality and hashing cover the three
 * values and the fixed action id.
 */
package au.com.velnelor.express.moa.entertainment.gamepath;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon;

import java.io.Serializable;
import java.util.HashMap;

public class GamePathOverviewFragmentDirections {

    public static class ActionGamePathOverviewToConfirmation implements NavDirections {
        /**
         * Holds all three keys once the constructor returns. title and trialMonths may be null.
         */
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return 2131361985;
        }

        /**
         * title and trialMonths are stored even when null, so their keys always exist. This
         * matters because the confirmation side throws when a key is absent but accepts a null
         * value.
         */
        private ActionGamePathOverviewToConfirmation(DataTopUpAddon addonDetails, String title, String trialMonths) {
            this.arguments = new HashMap();
            if (addonDetails != null) {
                this.arguments.put("addonDetails", addonDetails);
                this.arguments.put("title", title);
                this.arguments.put("trialMonths", trialMonths);
                return;
            }
            throw new IllegalArgumentException("Argument \"addonDetails\" is marked as non-null but was passed a null value.");
        }

        public DataTopUpAddon getAddonDetails() {
            return (DataTopUpAddon) this.arguments.get("addonDetails");
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getTrialMonths() {
            return (String) this.arguments.get("trialMonths");
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionGamePathOverviewToConfirmation actionGamePathOverviewToConfirmation = (ActionGamePathOverviewToConfirmation) obj;
            // Key presence is compared before each value, and the action id is compared last, only
            // after all three values match.
            if (this.arguments.containsKey("addonDetails") != actionGamePathOverviewToConfirmation.arguments.containsKey("addonDetails")) {
                return false;
            }
            if ((getAddonDetails() != null ? !getAddonDetails().equals(actionGamePathOverviewToConfirmation.getAddonDetails()) : actionGamePathOverviewToConfirmation.getAddonDetails() != null) || this.arguments.containsKey("title") != actionGamePathOverviewToConfirmation.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(actionGamePathOverviewToConfirmation.getTitle()) : actionGamePathOverviewToConfirmation.getTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("trialMonths") != actionGamePathOverviewToConfirmation.arguments.containsKey("trialMonths")) {
                return false;
            }
            if (getTrialMonths() != null ? getTrialMonths().equals(actionGamePathOverviewToConfirmation.getTrialMonths()) : actionGamePathOverviewToConfirmation.getTrialMonths() == null) {
                return getActionId() == actionGamePathOverviewToConfirmation.getActionId();
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("addonDetails")) {
                // Uses putParcelable when DataTopUpAddon is Parcelable or the value is null,
                // putSerializable when it is Serializable, and otherwise throws
                // UnsupportedOperationException. The receiving fromBundle applies the same
                // Parcelable-or-Serializable test.
                if (Parcelable.class.isAssignableFrom(DataTopUpAddon.class) || this.arguments.get("addonDetails") == null) {
                    bundle.putParcelable("addonDetails", (Parcelable) Parcelable.class.cast(this.arguments.get("addonDetails")));
                } else if (Serializable.class.isAssignableFrom(DataTopUpAddon.class)) {
                    bundle.putSerializable("addonDetails", (Serializable) Serializable.class.cast(this.arguments.get("addonDetails")));
                } else {
                    throw new UnsupportedOperationException(DataTopUpAddon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // This check passes after construction. A null title is written as an entry with a
            // null string, which fromBundle reads back as null.
            if (this.arguments.containsKey("title")) {
                bundle.putString("title", (String) this.arguments.get("title"));
            }
            if (this.arguments.containsKey("trialMonths")) {
                bundle.putString("trialMonths", (String) this.arguments.get("trialMonths"));
            }
            return bundle;
        }

        @Override // java.lang.Object
        public int hashCode() {
            int i;
            // Example: with all values null the result is (((0 + 31) * 31 + 0) * 31 + 0) * 31 +
            // action id = 923521 + action id.
            int hashCode = ((getAddonDetails() != null ? getAddonDetails().hashCode() : 0) + 31) * 31;
            int i2 = 0;
            if (getTitle() != null) {
                i = getTitle().hashCode();
            } else {
                i = 0;
            }
            int i3 = (hashCode + i) * 31;
            if (getTrialMonths() != null) {
                i2 = getTrialMonths().hashCode();
            }
            return ((i3 + i2) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            return "ActionGamePathOverviewToConfirmation(actionId=" + getActionId() + "){addonDetails=" + getAddonDetails() + ", title=" + getTitle() + ", trialMonths=" + getTrialMonths() + "}";
        }
    }

    /**
     * The only entry point for creating the action. A null addonDetails makes the constructor
     * throw IllegalArgumentException.
     */
    public static ActionGamePathOverviewToConfirmation actionGamePathOverviewToConfirmation(DataTopUpAddon addonDetails, String title, String trialMonths) {
        return new ActionGamePathOverviewToConfirmation(addonDetails, title, trialMonths);
    }
}
