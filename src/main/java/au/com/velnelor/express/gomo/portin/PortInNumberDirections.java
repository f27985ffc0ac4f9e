/*
 * Builds the navigation action from the current-number screen to the PIN screen, carrying a
 * serviceId string. The value is checked for null on creation and held in a private map.
 * getArguments writes it into a fresh Bundle under "serviceId", the same key that
 * PortInPinFragmentArgs.fromBundle reads. equals and hashCode cover both the service id and the
 * action id.
 */
package au.com.velnelor.express.gomo.portin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.R;

import java.util.HashMap;

@SuppressWarnings("all")
public class PortInNumberDirections {
    @NonNull
    public static ActionPortInCurrentNumberToPin actionToPortInPin(@NonNull String serviceId) {
        return new ActionPortInCurrentNumberToPin(serviceId);
    }

    /**
     * Built only through actionToPortInPin; its single argument is fixed at construction and never
     * changed.
     */
    public static class ActionPortInCurrentNumberToPin implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPortInCurrentNumberToPin(@NonNull String serviceId) {
            // @NonNull is only a hint to tools, so a null from Java would otherwise get through;
            // this check throws at once instead.
            if (serviceId == null) {
                throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("serviceId", serviceId);
        }

        @Override
        public int getActionId() {
            return R.id.action_fragmentPortInCurrentNumber_to_fragmentPortInPin;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getServiceId() {
            return (String) arguments.get("serviceId");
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
            ActionPortInCurrentNumberToPin that = (ActionPortInCurrentNumberToPin) object;
            if (arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
                return false;
            }
            // After the constructor check the value is never null, so this becomes a plain
            // String.equals on the two service ids.
            if (getServiceId() != null ? !getServiceId().equals(that.getServiceId()) : that.getServiceId() != null) {
                return false;
            }
            // Action ids are compared too, which matches hashCode mixing the id into its result.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
            // Example: for serviceId "x" (hash 120) and action id a, the result is 31 * (31 + 120)
            // + a, which is 4681 + a.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true for an instance from the constructor; the check guards the cast below.
            if (arguments.containsKey("serviceId")) {
                String serviceId = (String) arguments.get("serviceId");
                // A String goes straight into the Bundle with putString; unlike PortDetails, there
                // is no Parcelable or Serializable choice to make.
                __result.putString("serviceId", serviceId);
            }
            return __result;
        }

        @Override
        public String toString() {
            return "ActionFragmentPortInCurrentNumberToFragmentPortInPin("
                    + "actionId=" + getActionId() + "){"
                    + "serviceId=" + getServiceId()
                    + "}";
        }
    }
}
