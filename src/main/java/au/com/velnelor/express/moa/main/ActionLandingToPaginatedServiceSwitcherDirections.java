/*
 * Wraps a single required DataValue into a NavDirections request for the
 * landing-to-paginated-service-switcher action. Callers go through the static factory, which
 * validates the value. Navigation then pulls the destination from getActionId and the Bundle from
 * getArguments, which serialises the map entry according to the interfaces DataValue implements.
 * Value equality lets two requests with equal data be treated as the same.
 */
package au.com.velnelor.express.moa.main;

import android.os.Bundle;
import android.os.Parcelable;

import au.com.velnelor.express.moa.model.DataValue;

import java.io.Serializable;
import java.util.HashMap;

public class ActionLandingToPaginatedServiceSwitcherDirections {

    /**
     * Throws IllegalArgumentException straight away for null, so a bad call is caught at the call
     * site.
     */
    public static ActionLandingToPaginatedServiceSwitcherAction actionLandingToPaginatedServiceSwitcher(
            DataValue dataValue) {
        return new ActionLandingToPaginatedServiceSwitcherAction(dataValue);
    }

    public static class ActionLandingToPaginatedServiceSwitcherAction implements androidx.navigation.NavDirections {
        /**
         * Name-keyed argument store. It is written once in the constructor and only read
         * afterwards, so dataValue is always present.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionLandingToPaginatedServiceSwitcherAction(DataValue dataValue) {
            // Guarantees a non-null dataValue for every other method.
            if (dataValue == null) {
                throw new IllegalArgumentException("Argument \"dataValue\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dataValue", dataValue);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("dataValue")) {
                DataValue dataValue = (DataValue) arguments.get("dataValue");
                // The type test runs on the DataValue class itself, so the branch taken is fixed
                // for the type. Parcelable is preferred over Serializable when both apply.
                if (Parcelable.class.isAssignableFrom(DataValue.class) || dataValue == null) {
                    __result.putParcelable("dataValue", Parcelable.class.cast(dataValue));
                } else if (Serializable.class.isAssignableFrom(DataValue.class)) {
                    __result.putSerializable("dataValue", Serializable.class.cast(dataValue));
                } else {
                    // Fails only if DataValue is neither Parcelable nor Serializable, and the
                    // error appears when the arguments are requested.
                    throw new UnsupportedOperationException(DataValue.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Same id as the Alt and Second variants, so all three lead to one destination.
            return au.com.velnelor.express.moa.R.id.action_landing_to_paginatedServiceSwitcher;
        }

        @SuppressWarnings("unchecked")
        public DataValue getDataValue() {
            return (DataValue) arguments.get("dataValue");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses getClass rather than instanceof, so an Alt or Second action with identical data
            // never equals this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLandingToPaginatedServiceSwitcherAction that = (ActionLandingToPaginatedServiceSwitcherAction) object;
            // Compares key presence first, so a missing key and a null value are not mixed up.
            if (arguments.containsKey("dataValue") != that.arguments.containsKey("dataValue")) {
                return false;
            }
            if (getDataValue() != null ? !getDataValue().equals(that.getDataValue()) : that.getDataValue() != null) {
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
            // Worked example: with a data hash of 7 and an id of 3, 1 becomes 31+7 = 38, then
            // 31*38+3 = 1181.
            result = 31 * result + (getDataValue() != null ? getDataValue().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The text includes the action id and DataValue.toString output.
            return "ActionLandingToPaginatedServiceSwitcher(actionId=" + getActionId() + "){"
                    + "dataValue=" + getDataValue()
                    + "}";
        }
    }
}
