/*
 * Builds the navigation action that moves to a Wi-Fi booster guide step, pairing a fixed action id
 * from R with the step to pass along. Outside this class, toWifiBoosterGuideStep is the way to
 * create the action, because its constructor is private. getArguments turns the stored step into a
 * Bundle under the key that WifiBoosterGuideFragmentArgs.fromBundle reads.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;
import au.com.velnelor.express.moa.R;

/**
 * Navigation directions that carry a Wi-Fi booster guide step.
 */
public class WifiBoosterGuideFragmentDirections {
    public static ActionWifiBoosterGuideStep toWifiBoosterGuideStep(WifiBoosterGuideStep
                                                                             wifiBoosterGuideStep) {
        return new ActionWifiBoosterGuideStep(wifiBoosterGuideStep);
    }

    public static class ActionWifiBoosterGuideStep implements NavDirections {
        /**
         * Holds only the step; the action id is not stored but comes from getActionId.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null step, so every action it creates carries a non-null step.
         */
        private ActionWifiBoosterGuideStep(WifiBoosterGuideStep wifiBoosterGuideStep) {

            if (wifiBoosterGuideStep == null) {
                throw new IllegalArgumentException("Argument \"wifiBoosterGuideStep\" is marked " +
                        "as non-null but was passed a null value.");
            }
            this.arguments.put("wifiBoosterGuideStep", wifiBoosterGuideStep);
        }

        @SuppressWarnings("unchecked")
        public WifiBoosterGuideStep getWifiBoosterGuideStep() {
            return (WifiBoosterGuideStep) arguments.get("wifiBoosterGuideStep");
        }

        @Override
        public int getActionId() {
            // navigation action resource id
            return R.id.action_wifiBoosterGuideStep;
        }

        /**
         * Compares the step (first by presence, then by value) and then the action id. Since
         * getActionId returns a constant, two actions are equal exactly when their steps are.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionWifiBoosterGuideStep that = (ActionWifiBoosterGuideStep) object;

            if (arguments.containsKey("wifiBoosterGuideStep") !=
                    that.arguments.containsKey("wifiBoosterGuideStep")) {
                return false;
            }
            if (getWifiBoosterGuideStep() != null ? !getWifiBoosterGuideStep()
                    .equals(that.getWifiBoosterGuideStep()) : that.getWifiBoosterGuideStep() !=
                    null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Follows the same order as equals. A step hash h and action id i give (31 + h) * 31 + i,
         * with a null step counted as 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getWifiBoosterGuideStep() != null ?
                    getWifiBoosterGuideStep().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFirmwareUpdateSteps(actionId=" + getActionId() + "){" +
                    "wifiBoosterGuideStep=" + getWifiBoosterGuideStep() +
                    "}";
        }

        /**
         * Builds a new Bundle on every call, so a caller changing it leaves the action untouched.
         * The step is stored with putParcelable if its class is Parcelable, otherwise with
         * putSerializable.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("wifiBoosterGuideStep")) {
                WifiBoosterGuideStep wifiBoosterGuideStep = (WifiBoosterGuideStep) arguments
                        .get("wifiBoosterGuideStep");
                if (Parcelable.class.isAssignableFrom(WifiBoosterGuideStep.class) ||
                        wifiBoosterGuideStep == null) {
                    __result.putParcelable("wifiBoosterGuideStep",
                            (Parcelable) Parcelable.class.cast(wifiBoosterGuideStep));
                } else if (Serializable.class.isAssignableFrom(WifiBoosterGuideStep.class)) {
                    __result.putSerializable("wifiBoosterGuideStep",
                            (Serializable) Serializable.class.cast(wifiBoosterGuideStep));
                } else {
                    throw new UnsupportedOperationException(WifiBoosterGuideStep.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }
    }
}
