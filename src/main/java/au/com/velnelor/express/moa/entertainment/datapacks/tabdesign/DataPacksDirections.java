/*
 * Builds the navigation action that moves from the data packs screen to the confirmation screen,
 * carrying the chosen SelectAddons and a total cost string. The factory method creates the action
 * object; the navigation framework then reads getActionId for the destination and getArguments for
 * the Bundle. The keys written there, "selectAddons" and "totalCost", are the ones
 * DataAddonOrderFragmentArgs.fromBundle reads back.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.model.SelectAddons;

import java.io.Serializable;
import java.util.HashMap;

public class DataPacksDirections {
    /**
     * Both arguments are stored as given, and neither is checked for null.
     */
    public static ActionToConfirmationDataPacks actionToConfirmation(SelectAddons selectAddons, String str) {
        return new ActionToConfirmationDataPacks(selectAddons, str);
    }

    public static class ActionToConfirmationDataPacks implements NavDirections {
        private final HashMap arguments;

        /**
         * Both keys are always put, even when a value is null, so getArguments always writes both.
         */
        private ActionToConfirmationDataPacks(SelectAddons selectAddons, String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("selectAddons", selectAddons);
            hashMap.put("totalCost", str);
        }

        @Override
        public int getActionId() {
            // This resource id tells the navigation framework which action to run.
            return R.id.action_to_confirmation_dataPacks;
        }

        public SelectAddons getSelectAddons() {
            return (SelectAddons) this.arguments.get("selectAddons");
        }

        public String getTotalCost() {
            return (String) this.arguments.get("totalCost");
        }

        /**
         * Two actions are equal only when both argument values and the action id match; key
         * presence is compared too.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionToConfirmationDataPacks actionToConfirmationDataPacks = (ActionToConfirmationDataPacks) obj;
            if (this.arguments.containsKey("selectAddons") != actionToConfirmationDataPacks.arguments.containsKey("selectAddons")) {
                return false;
            }
            if (getSelectAddons() != null ? !getSelectAddons().equals(actionToConfirmationDataPacks.getSelectAddons()) : actionToConfirmationDataPacks.getSelectAddons() != null) {
                return false;
            }
            if (this.arguments.containsKey("totalCost") != actionToConfirmationDataPacks.arguments.containsKey("totalCost")) {
                return false;
            }
            if (getTotalCost() != null ? !getTotalCost().equals(actionToConfirmationDataPacks.getTotalCost()) : actionToConfirmationDataPacks.getTotalCost() != null) {
                return false;
            }
            if (getActionId() == actionToConfirmationDataPacks.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("selectAddons")) {
                SelectAddons selectAddons = (SelectAddons) this.arguments.get("selectAddons");
                // A null SelectAddons falls through to putParcelable, so the key is still written
                // with a null value.
                if (!Parcelable.class.isAssignableFrom(SelectAddons.class) && selectAddons != null) {
                    if (Serializable.class.isAssignableFrom(SelectAddons.class)) {
                        bundle.putSerializable("selectAddons", (Serializable) Serializable.class.cast(selectAddons));
                    } else {
                        throw new UnsupportedOperationException(SelectAddons.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("selectAddons", (Parcelable) Parcelable.class.cast(selectAddons));
                }
            }
            if (this.arguments.containsKey("totalCost")) {
                // The cost goes in as a String, which is what the order args read back with
                // getString.
                bundle.putString("totalCost", (String) this.arguments.get("totalCost"));
            }
            return bundle;
        }

        public int hashCode() {
            // The action id is folded in last; with hashes 1 and 2, the result is ((1 + 31) * 31 +
            // 2) * 31 + actionId = 30814 + actionId.
            return (((((getSelectAddons() != null ? getSelectAddons().hashCode() : 0) + 31) * 31) + (getTotalCost() != null ? getTotalCost().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionToConfirmationDataPacks(actionId=" + getActionId() + "){selectAddons=" + getSelectAddons() + ", totalCost=" + getTotalCost() + "}";
        }
    }
}
