/*
 * Builds the navigation actions that lead away from the plan screen, with one static factory per
 * destination. Each returned object reports its action id through getActionId and packs the values
 * it holds into a fresh Bundle in getArguments. The Bundle uses the keys that the destination's
 * argument parsers read. Required values are passed to the factory and stored at construction, and
 * optional ones are added through chained setters before the object is handed to navigation.
 * equals and hashCode cover both the argument values and the action id.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.plan.model.CTCArgs;
import au.com.velnelor.portal.express.mobileapi.model.profile.Device;
import au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsurance;
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails;

import java.io.Serializable;
import java.util.HashMap;

public class PlanDirections {

    /**
     * This action carries no arguments, so the library's ActionOnlyNavDirections holds just the id
     * and yields an empty Bundle.
     */
    public static NavDirections actionPlanToDefault() {
        return new ActionOnlyNavDirections(R.id.action_plan_to_default);
    }

    /**
     * Only the action is required. Contract details and device are optional and are added
     * afterwards with the returned object's setters.
     */
    public static ActionPlanToTerm actionPlanToTerm(@NonNull PlanAction action) {
        return new ActionPlanToTerm(action);
    }

    /**
     * isDevice is a primitive, so it is always stored. deviceList must not be null.
     */
    public static ActionPlanToDeviceList actionPlanToDeviceList(@NonNull String deviceList, boolean isDevice) {
        return new ActionPlanToDeviceList(deviceList, isDevice);
    }

    /**
     * Both values are stored as given and written out as a String and a boolean.
     */
    public static ActionPlanToDeviceRepayments actionPlanToDeviceRepayments(@NonNull java.lang.String deviceId,
                                                                                    boolean isDevice) {
        return new ActionPlanToDeviceRepayments(deviceId, isDevice);
    }

    /**
     * Takes nothing up front. The optional SIM list is supplied through setSimList on the returned
     * object.
     */
    public static ActionPlanToFamilySims actionPlanToFamilySims() {
        return new ActionPlanToFamilySims();
    }

    /**
     * The returned object's getArguments writes ctcArgs under the key that
     * PlanCostToCancelFragmentArgs.fromBundle reads.
     */
    public static ActionPlanToCostToCancel actionPlanToCostToCancel(@NonNull CTCArgs ctcArgs) {
        return new ActionPlanToCostToCancel(ctcArgs);
    }

    /**
     * The insurance value must be non-null and must be Parcelable or Serializable by the time
     * getArguments runs.
     */
    public static ActionPlanToInsurance actionPlanToInsurance(@NonNull DeviceInsurance insurance) {
        return new ActionPlanToInsurance(insurance);
    }

    /**
     * Navigation action to the cost-to-cancel screen, holding one required value.
     */
    public static class ActionPlanToCostToCancel implements NavDirections {
        /**
         * Keyed by argument name. Whether a key is present matters to both getArguments and
         * equals.
         */
        private final HashMap arguments = new HashMap();

        private ActionPlanToCostToCancel(@NonNull CTCArgs ctcArgs) {
            // Checked at construction so that getCtcArgs can promise a non-null result and
            // getArguments always finds the key.
            if (ctcArgs == null) {
                throw new IllegalArgumentException("Argument \"ctcArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ctcArgs", ctcArgs);
        }

        @Override
        public int getActionId() {
            return R.id.action_plan_to_costToCancel;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("ctcArgs")) {
                CTCArgs ctcArgs = (CTCArgs) arguments.get("ctcArgs");
                // Parcelable wins when the type implements both interfaces. Null also takes this
                // branch, since putting null needs no interface.
                if (Parcelable.class.isAssignableFrom(CTCArgs.class) || ctcArgs == null) {
                    __outArguments.putParcelable("ctcArgs", (Parcelable) Parcelable.class.cast(ctcArgs));
                } else if (Serializable.class.isAssignableFrom(CTCArgs.class)) {
                    __outArguments.putSerializable("ctcArgs", (Serializable) Serializable.class.cast(ctcArgs));
                } else {
                    // Reached only when CTCArgs implements neither interface, in which case a
                    // Bundle cannot carry it.
                    throw new UnsupportedOperationException(CTCArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @NonNull
        public CTCArgs getCtcArgs() {
            return (CTCArgs) arguments.get("ctcArgs");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionPlanToCostToCancel that = (ActionPlanToCostToCancel) object;

            if (arguments.containsKey("ctcArgs") != that.arguments.containsKey("ctcArgs")) {
                return false;
            }
            // Null-safe value comparison: both null counts as equal, and one null does not.
            if (getCtcArgs() != null ? !getCtcArgs().equals(that.getCtcArgs()) : that.getCtcArgs() != null) {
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
            result = 31 * result + (getCtcArgs() != null ? getCtcArgs().hashCode() : 0);
            // For a ctcArgs hash h and action id a, the result is 31 * (31 + h) + a.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPlanToCostToCancel(actionId=" + getActionId() + "){"
                    + "ctcArgs=" + getCtcArgs()
                    + "}";
        }
    }

    /**
     * Navigation action to the device list, holding a required string and a flag.
     */
    public static class ActionPlanToDeviceList implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPlanToDeviceList(@NonNull String deviceList, boolean isDevice) {
            if (deviceList == null) {
                throw new IllegalArgumentException("Argument \"deviceList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceList", deviceList);
            // The boolean is autoboxed into the raw map. isDevice unboxes it again, and the key is
            // always there because this constructor always stores it.
            this.arguments.put("isDevice", isDevice);
        }

        @Override
        public int getActionId() {
            return R.id.action_plan_to_deviceList;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("deviceList")) {
                // The key is always present after construction, so the screen always receives both
                // values.
                __outArguments.putString("deviceList", (String) arguments.get("deviceList"));
            }
            if (arguments.containsKey("isDevice")) {
                __outArguments.putBoolean("isDevice", (boolean) arguments.get("isDevice"));
            }
            return __outArguments;
        }

        @NonNull
        public String getDeviceList() {
            return (String) arguments.get("deviceList");
        }

        @SuppressWarnings("unchecked")
        public boolean isDevice() {
            return (boolean) arguments.get("isDevice");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionPlanToDeviceList that = (ActionPlanToDeviceList) object;

            if (arguments.containsKey("deviceList") != that.arguments.containsKey("deviceList")) {
                return false;
            }
            if (getDeviceList() != null ? !getDeviceList().equals(that.getDeviceList()) : that.getDeviceList() != null) {
                return false;
            }
            if (arguments.containsKey("isDevice") != that.arguments.containsKey("isDevice")) {
                return false;
            }
            // The flags are compared as primitives after unboxing.
            if (isDevice() != that.isDevice()) {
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
            result = 31 * result + (getDeviceList() != null ? getDeviceList().hashCode() : 0);
            // true contributes 1 and false contributes 0. With deviceList "a" (hash 97) and
            // isDevice true, the steps give 31 + 97 = 128, then 31 * 128 + 1 = 3969, then 31 *
            // 3969 plus the action id.
            result = 31 * result + (isDevice() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPlanToDeviceList(actionId=" + getActionId() + "){"
                    + "deviceList=" + getDeviceList()
                    + ", isDevice=" + isDevice()
                    + "}";
        }
    }

    /**
     * Navigation action to the device repayments screen, holding a device id and a flag.
     */
    public static class ActionPlanToDeviceRepayments implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Both keys are stored unconditionally, so getArguments always writes both of them.
         */
        private ActionPlanToDeviceRepayments(@NonNull java.lang.String deviceId, boolean isDevice) {
            this.arguments.put("deviceId", deviceId);
            this.arguments.put("isDevice", isDevice);
        }

        @Override
        public int getActionId() {
            return R.id.action_plan_to_deviceRepayments;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("deviceId")) {
                // putString accepts whatever string is stored under the key.
                java.lang.String deviceId = (java.lang.String) arguments.get("deviceId");
                __outArguments.putString("deviceId", deviceId);
            }
            if (arguments.containsKey("isDevice")) {
                __outArguments.putBoolean("isDevice", (boolean) arguments.get("isDevice"));
            }
            return __outArguments;
        }

        @NonNull
        public java.lang.String getDeviceId() {
            return (java.lang.String) arguments.get("deviceId");
        }

        @SuppressWarnings("unchecked")
        public boolean isDevice() {
            return (boolean) arguments.get("isDevice");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionPlanToDeviceRepayments that = (ActionPlanToDeviceRepayments) object;

            if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
                return false;
            }
            // The same null-safe comparison as the other actions, applied to the device id.
            if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
                return false;
            }
            if (arguments.containsKey("isDevice") != that.arguments.containsKey("isDevice")) {
                return false;
            }
            if (isDevice() != that.isDevice()) {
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
            result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
            // Mixes the flag in as 1 or 0 between the id's hash and the action id.
            result = 31 * result + (isDevice() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPlanToDeviceRepayments(actionId=" + getActionId() + "){"
                    + "deviceId=" + getDeviceId()
                    + ", isDevice=" + isDevice()
                    + "}";
        }
    }

    /**
     * Navigation action to the family SIMs screen, whose only argument is optional.
     */
    public static class ActionPlanToFamilySims implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPlanToFamilySims() {
        }

        /**
         * Returns this so that calls can be chained. A second call overwrites the first value.
         */
        @NonNull
        public ActionPlanToFamilySims setSimList(@NonNull java.lang.String simList) {
            this.arguments.put("simList", simList);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_plan_to_familySims;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // When the setter was never called, null is still written, so the Bundle always
            // contains the simList key.
            java.lang.String simList = arguments.containsKey("simList") ? (java.lang.String) arguments.get("simList") : null;
            __outArguments.putString("simList", simList);
            return __outArguments;
        }

        /**
         * Returns null when setSimList has not been called.
         */
        @Nullable
        public java.lang.String getSimList() {
            return (java.lang.String) arguments.get("simList");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionPlanToFamilySims that = (ActionPlanToFamilySims) object;

            // An instance whose setter was never called is unequal to one whose setter was called,
            // even before the values are compared.
            if (arguments.containsKey("simList") != that.arguments.containsKey("simList")) {
                return false;
            }
            if (getSimList() != null ? !getSimList().equals(that.getSimList()) : that.getSimList() != null) {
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
            // An unset list contributes 0, giving 31 * 31 + id.
            result = 31 * result + (getSimList() != null ? getSimList().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPlanToFamilySims(actionId=" + getActionId() + "){"
                    + "simList=" + getSimList()
                    + "}";
        }
    }

    /**
     * Navigation action to the insurance screen, holding one required insurance value.
     */
    public static class ActionPlanToInsurance implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPlanToInsurance(@NonNull DeviceInsurance insurance) {
            // Checked at construction so that getInsurance can promise a non-null result.
            if (insurance == null) {
                throw new IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("insurance", insurance);
        }

        @Override
        public int getActionId() {
            return R.id.action_plan_to_insurance;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("insurance")) {
                DeviceInsurance insurance = (DeviceInsurance) arguments.get("insurance");
                // The same choice of Parcelable before Serializable as the other actions, keyed by
                // "insurance".
                if (Parcelable.class.isAssignableFrom(DeviceInsurance.class) || insurance == null) {
                    __outArguments.putParcelable("insurance", (Parcelable) Parcelable.class.cast(insurance));
                } else if (Serializable.class.isAssignableFrom(DeviceInsurance.class)) {
                    __outArguments.putSerializable("insurance", (Serializable) Serializable.class.cast(insurance));
                } else {
                    throw new UnsupportedOperationException(DeviceInsurance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @NonNull
        public DeviceInsurance getInsurance() {
            return (DeviceInsurance) arguments.get("insurance");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionPlanToInsurance that = (ActionPlanToInsurance) object;

            if (arguments.containsKey("insurance") != that.arguments.containsKey("insurance")) {
                return false;
            }
            if (getInsurance() != null ? !getInsurance().equals(that.getInsurance()) : that.getInsurance() != null) {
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
            // For an insurance hash h and action id a, the result is 31 * (31 + h) + a.
            result = 31 * result + (getInsurance() != null ? getInsurance().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPlanToInsurance(actionId=" + getActionId() + "){"
                    + "insurance=" + getInsurance()
                    + "}";
        }
    }

    /**
     * Navigation action to the term screen: a required action plus two optional values set by
     * chained setters.
     */
    public static class ActionPlanToTerm implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The action is checked here, while the optional values start out absent from the map.
         */
        private ActionPlanToTerm(@NonNull PlanAction action) {
            if (action == null) {
                throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("action", action);
        }

        /**
         * Passing null still records the key. That choice affects which getArguments branch runs
         * and how equals treats this instance.
         */
        @NonNull
        public ActionPlanToTerm setContractDetails(@Nullable ProfileContractDetails contractDetails) {
            this.arguments.put("contractDetails", contractDetails);
            return this;
        }

        /**
         * As with contract details, a null device is stored under its key rather than left absent.
         */
        @NonNull
        public ActionPlanToTerm setDevice(@Nullable Device device) {
            this.arguments.put("device", device);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_plan_to_term;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The action key is always present after construction, so this branch always runs.
            if (arguments.containsKey("action")) {
                PlanAction action = (PlanAction) arguments.get("action");
                if (Parcelable.class.isAssignableFrom(PlanAction.class) || action == null) {
                    __outArguments.putParcelable("action", (Parcelable) Parcelable.class.cast(action));
                } else if (Serializable.class.isAssignableFrom(PlanAction.class)) {
                    __outArguments.putSerializable("action", (Serializable) Serializable.class.cast(action));
                } else {
                    throw new UnsupportedOperationException(PlanAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // A key that is present but null goes through putParcelable, because of the null test
            // in the condition.
            if (arguments.containsKey("contractDetails")) {
                ProfileContractDetails contractDetails = (ProfileContractDetails) arguments.get("contractDetails");
                if (Parcelable.class.isAssignableFrom(ProfileContractDetails.class) || contractDetails == null) {
                    __outArguments.putParcelable("contractDetails", (Parcelable) Parcelable.class.cast(contractDetails));
                } else if (Serializable.class.isAssignableFrom(ProfileContractDetails.class)) {
                    __outArguments.putSerializable("contractDetails", (Serializable) Serializable.class.cast(contractDetails));
                } else {
                    throw new UnsupportedOperationException(ProfileContractDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An absent key is still written as null, so the Bundle always holds all three
                // keys for PlanTermFragmentArgs.fromBundle to read.
                __outArguments.putSerializable("contractDetails", null);
            }
            if (arguments.containsKey("device")) {
                Device device = (Device) arguments.get("device");
                if (Parcelable.class.isAssignableFrom(Device.class) || device == null) {
                    __outArguments.putParcelable("device", (Parcelable) Parcelable.class.cast(device));
                } else if (Serializable.class.isAssignableFrom(Device.class)) {
                    __outArguments.putSerializable("device", (Serializable) Serializable.class.cast(device));
                } else {
                    throw new UnsupportedOperationException(Device.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Same default as for contract details: a device that was never set becomes an
                // explicit null entry.
                __outArguments.putSerializable("device", null);
            }
            return __outArguments;
        }

        @NonNull
        public PlanAction getAction() {
            return (PlanAction) arguments.get("action");
        }

        @Nullable
        public ProfileContractDetails getContractDetails() {
            // Returns null both when the setter was never called and when it was called with null.
            return (ProfileContractDetails) arguments.get("contractDetails");
        }

        @Nullable
        public Device getDevice() {
            return (Device) arguments.get("device");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionPlanToTerm that = (ActionPlanToTerm) object;

            if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
                return false;
            }
            if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
                return false;
            }
            // Because presence is compared, setContractDetails(null) and never calling it give
            // unequal objects, even though both getters return null.
            if (arguments.containsKey("contractDetails") != that.arguments.containsKey("contractDetails")) {
                return false;
            }
            if (getContractDetails() != null ? !getContractDetails().equals(that.getContractDetails()) : that.getContractDetails() != null) {
                return false;
            }
            if (arguments.containsKey("device") != that.arguments.containsKey("device")) {
                return false;
            }
            if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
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
            result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
            // An absent value and a null value both contribute 0 here, so the pair described in
            // equals shares a hash code.
            result = 31 * result + (getContractDetails() != null ? getContractDetails().hashCode() : 0);
            result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The action id is printed ahead of the argument values, for logs.
            return "ActionPlanToTerm(actionId=" + getActionId() + "){"
                    + "action=" + getAction()
                    + ", contractDetails=" + getContractDetails()
                    + ", device=" + getDevice()
                    + "}";
        }
    }
}
