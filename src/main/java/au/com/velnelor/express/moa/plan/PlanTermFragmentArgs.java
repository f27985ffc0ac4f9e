/*
 * Holds the arguments of the plan term screen: a required PlanAction and an optional contract
 * details value and device. fromBundle reads them from a navigation Bundle and rejects a missing
 * or null action, while the nested builder sets values directly. Both paths fill the private map
 * that the getters, toBundle, equals and hashCode read. The keys match those written by
 * PlanDirections.ActionPlanToTerm.getArguments, so that action's Bundle can be parsed here.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.profile.Device;
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails;

import java.io.Serializable;
import java.util.HashMap;

public class PlanTermFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PlanTermFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PlanTermFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries so that this instance owns a separate map.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PlanTermFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PlanTermFragmentArgs __result = new PlanTermFragmentArgs();
        // The class loader lets the Bundle rebuild the application's Parcelable or Serializable
        // types when it unmarshals them.
        bundle.setClassLoader(PlanTermFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("action")) {
            PlanAction action;
            // Fails early when PlanAction can be carried neither as Parcelable nor as
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(PlanAction.class) && !Serializable.class.isAssignableFrom(PlanAction.class)) {
                throw new UnsupportedOperationException(PlanAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            action = (PlanAction) bundle.get("action");
            // A present-but-null action is rejected like a missing one, so getAction never returns
            // null for a parsed instance.
            if (action == null) {
                throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("action", action);
        } else {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("contractDetails")) {
            ProfileContractDetails contractDetails;
            if (!Parcelable.class.isAssignableFrom(ProfileContractDetails.class) && !Serializable.class.isAssignableFrom(ProfileContractDetails.class)) {
                throw new UnsupportedOperationException(ProfileContractDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Optional values are not null-checked. A null stored in the Bundle is kept as null.
            contractDetails = (ProfileContractDetails) bundle.get("contractDetails");
            __result.arguments.put("contractDetails", contractDetails);
        } else {
            // A missing key is still stored, holding null. After fromBundle, all three keys are
            // therefore present.
            __result.arguments.put("contractDetails", null);
        }
        if (bundle.containsKey("device")) {
            Device device;
            if (!Parcelable.class.isAssignableFrom(Device.class) && !Serializable.class.isAssignableFrom(Device.class)) {
                throw new UnsupportedOperationException(Device.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            device = (Device) bundle.get("device");
            // The device follows the same rule as contract details: a null is kept as is.
            __result.arguments.put("device", device);
        } else {
            // Storing null here, rather than leaving the key out, means toBundle and equals take
            // the present-key path for a parsed instance.
            __result.arguments.put("device", null);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PlanAction getAction() {
        // The @NonNull promise is kept by the null checks in fromBundle and in the builder
        // constructor.
        return (PlanAction) arguments.get("action");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public ProfileContractDetails getContractDetails() {
        // Null means either that the Bundle lacked the key or that it held a null value.
        return (ProfileContractDetails) arguments.get("contractDetails");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Device getDevice() {
        return (Device) arguments.get("device");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("action")) {
            PlanAction action = (PlanAction) arguments.get("action");
            // Parcelable is tried first. A null value also takes this branch, since putting null
            // needs no interface.
            if (Parcelable.class.isAssignableFrom(PlanAction.class) || action == null) {
                __result.putParcelable("action", (Parcelable) Parcelable.class.cast(action));
            } else if (Serializable.class.isAssignableFrom(PlanAction.class)) {
                __result.putSerializable("action", (Serializable) Serializable.class.cast(action));
            } else {
                throw new UnsupportedOperationException(PlanAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // A key that is present with a null value goes through putParcelable. An absent key falls
        // to the else branch below.
        if (arguments.containsKey("contractDetails")) {
            ProfileContractDetails contractDetails = (ProfileContractDetails) arguments.get("contractDetails");
            if (Parcelable.class.isAssignableFrom(ProfileContractDetails.class) || contractDetails == null) {
                __result.putParcelable("contractDetails", (Parcelable) Parcelable.class.cast(contractDetails));
            } else if (Serializable.class.isAssignableFrom(ProfileContractDetails.class)) {
                __result.putSerializable("contractDetails", (Serializable) Serializable.class.cast(contractDetails));
            } else {
                throw new UnsupportedOperationException(ProfileContractDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An instance from the builder never holds contractDetails, because the builder has no
            // setter for it, so null is written here for it.
            __result.putSerializable("contractDetails", null);
        }
        if (arguments.containsKey("device")) {
            Device device = (Device) arguments.get("device");
            if (Parcelable.class.isAssignableFrom(Device.class) || device == null) {
                __result.putParcelable("device", (Parcelable) Parcelable.class.cast(device));
            } else if (Serializable.class.isAssignableFrom(Device.class)) {
                __result.putSerializable("device", (Serializable) Serializable.class.cast(device));
            } else {
                throw new UnsupportedOperationException(Device.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Reached for a builder instance whose setDevice was never called, and writes an
            // explicit null.
            __result.putSerializable("device", null);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        PlanTermFragmentArgs that = (PlanTermFragmentArgs) object;

        // Key presence is compared before values. A parsed instance always holds all three keys,
        // while a builder instance may lack some, so the two can be unequal even when every getter
        // returns the same result.
        if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
            return false;
        }
        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
            return false;
        }
        if (arguments.containsKey("contractDetails") != that.arguments.containsKey("contractDetails")) {
            return false;
        }
        // Null-safe comparison: two nulls match, and one null against a value does not.
        if (getContractDetails() != null ? !getContractDetails().equals(that.getContractDetails()) : that.getContractDetails() != null) {
            return false;
        }
        if (arguments.containsKey("device") != that.arguments.containsKey("device")) {
            return false;
        }
        if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For an action hash h with both optional values null, the result is 31 * (31 * (31 + h))
        // = 29791 + 961 * h.
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        result = 31 * result + (getContractDetails() != null ? getContractDetails().hashCode() : 0);
        result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all three values. Absent and null ones both appear as "null".
        return "PlanTermFragmentArgs{"
                + "action=" + getAction()
                + ", contractDetails=" + getContractDetails()
                + ", device=" + getDevice()
                + "}";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class PlanTermFragmentArgsBuilder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        /**
         * Only the action is required. The device can be added with setDevice before build.
         */
        @SuppressWarnings("unchecked")
        public PlanTermFragmentArgsBuilder(@NonNull PlanAction action) {
            if (action == null) {
                throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("action", action);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public PlanTermFragmentArgs build() {
            // Each build makes a new instance holding a copy of the map collected so far.
            PlanTermFragmentArgs result = new PlanTermFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public PlanTermFragmentArgsBuilder setDevice(@Nullable Device device) {
            this.arguments.put("device", device);
            return this;
        }
    }
}
