/*
 * Builds the navigation actions that leave a device screen, each pairing a fixed R.id action id
 * with the arguments to send. The caller gets each action from a static factory method, because
 * each action class has a private constructor. Each action object keeps its arguments in a private
 * map, and getArguments turns that map into a Bundle for the navigator. The default action carries
 * no arguments and uses ActionOnlyNavDirections. The term action can also take a device through a
 * chained setter before getArguments is read. For each action class, equals and hashCode cover its
 * argument values and its action id.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.portal.express.mobileapi.model.profile.Device;
import au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsurance;
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails;

import java.io.Serializable;
import java.util.HashMap;

public class PlanDeviceDirections2 {
  /**
   * deviceId is stored as given, with no null check, and isDevice is boxed into the action's map.
   */
  @NonNull
  public static ActionDeviceToDeviceRepayments actionDeviceToDeviceRepayments(
      @NonNull String deviceId, boolean isDevice) {
    return new ActionDeviceToDeviceRepayments(deviceId, isDevice);
  }

  @NonNull
  public static ActionDeviceToInsurance actionDeviceToInsurance(
      @NonNull DeviceInsurance insurance) {
    return new ActionDeviceToInsurance(insurance);
  }

  /**
   * Carries only the action id, so the Bundle it hands over holds no arguments.
   */
  @NonNull
  public static NavDirections actionDeviceToDefault() {
    return new ActionOnlyNavDirections(R.id.action_device_to_default);
  }

  /**
   * Only action is required here; a device can be added afterwards through setDevice on the
   * returned object.
   */
  @NonNull
  public static ActionDeviceToTerm actionDeviceToTerm(@NonNull PlanAction action) {
    return new ActionDeviceToTerm(action);
  }

  public static class ActionDeviceToDeviceRepayments implements NavDirections {
    /**
     * Arguments are kept under the same string keys that the Bundle uses, so getArguments copies
     * each key across unchanged.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeviceToDeviceRepayments(@NonNull String deviceId, boolean isDevice) {
      this.values.put("deviceId", deviceId);
      // The boolean is autoboxed to Boolean to fit the raw map, and the casts in getArguments and
      // getIsDevice unbox it again.
      this.values.put("isDevice", isDevice);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores both keys, so these presence checks pass for every instance.
      // deviceId goes in as a string extra and isDevice as a boolean extra.
      if (values.containsKey("deviceId")) {
        String deviceId = (String) values.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      if (values.containsKey("isDevice")) {
        boolean isDevice = (boolean) values.get("isDevice");
        __result.putBoolean("isDevice", isDevice);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionDeviceToDeviceRepayments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDeviceId() {
      return (String) values.get("deviceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getIsDevice() {
      // Unboxing cannot throw NullPointerException here, because the map is private and the
      // constructor always puts this key.
      return (boolean) values.get("isDevice");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionDeviceToDeviceRepayments that = (ActionDeviceToDeviceRepayments) object;
      if (values.containsKey("deviceId") != that.values.containsKey("deviceId")) {
        return false;
      }
      // Ids are compared with String.equals, so two actions whose ids have the same text but are
      // different String objects are equal.
      if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
        return false;
      }
      if (values.containsKey("isDevice") != that.values.containsKey("isDevice")) {
        return false;
      }
      // isDevice is compared as a primitive. The action id is checked last, so the id is part of
      // equality for each action class in this file.
      if (getIsDevice() != that.getIsDevice()) {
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
      // Worked example: for a deviceId hash h and isDevice true, the result is 31*(31*(31+h)+1)
      // plus the action id.
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + (getIsDevice() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    public String toString() {
      return "ActionDeviceToDeviceRepayments(actionId=" + getActionId() + "){"
        + "deviceId=" + getDeviceId()
        + ", isDevice=" + getIsDevice()
        + "}";
    }
  }

  public static class ActionDeviceToInsurance implements NavDirections {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeviceToInsurance(@NonNull DeviceInsurance insurance) {
      // The null check runs in the constructor, so a null insurance fails when the action is
      // created rather than later when the Bundle is built.
      if (insurance == null) {
        throw new IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value.");
      }
      this.values.put("insurance", insurance);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("insurance")) {
        DeviceInsurance insurance = (DeviceInsurance) values.get("insurance");
        // Parcelable is tried first and Serializable second; a type that implements neither throws
        // UnsupportedOperationException each time getArguments is called. The branch depends on
        // the class, not on the value.
        if (Parcelable.class.isAssignableFrom(DeviceInsurance.class) || insurance == null) {
          __result.putParcelable("insurance", Parcelable.class.cast(insurance));
        } else if (Serializable.class.isAssignableFrom(DeviceInsurance.class)) {
          __result.putSerializable("insurance", Serializable.class.cast(insurance));
        } else {
          throw new UnsupportedOperationException(DeviceInsurance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionDeviceToInsurance;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeviceInsurance getInsurance() {
      return (DeviceInsurance) values.get("insurance");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionDeviceToInsurance that = (ActionDeviceToInsurance) object;
      if (values.containsKey("insurance") != that.values.containsKey("insurance")) {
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
      result = 31 * result + (getInsurance() != null ? getInsurance().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    public String toString() {
      return "ActionDeviceToInsurance(actionId=" + getActionId() + "){"
        + "insurance=" + getInsurance()
        + "}";
    }
  }

  /**
   * In this action's map, action is always present and device is present only once setDevice has
   * been called. getArguments and equals treat a missing key differently from a key mapped to
   * null.
   */
  public static class ActionDeviceToTerm implements NavDirections {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeviceToTerm(@NonNull PlanAction action) {
      if (action == null) {
        throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
      }
      this.values.put("action", action);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDeviceToTerm setDevice(@Nullable Device device) {
      this.values.put("device", device);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("action")) {
        PlanAction action = (PlanAction) values.get("action");
        // This uses the same Parcelable-then-Serializable order as the insurance action. action is
        // never null here, because the constructor rejects null.
        if (Parcelable.class.isAssignableFrom(PlanAction.class) || action == null) {
          __result.putParcelable("action", Parcelable.class.cast(action));
        } else if (Serializable.class.isAssignableFrom(PlanAction.class)) {
          __result.putSerializable("action", Serializable.class.cast(action));
        } else {
          throw new UnsupportedOperationException(PlanAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // When contractDetails is absent from the map, the else branch still writes the key with a
      // null value, so the receiving Bundle always holds the key. The device entry below does the
      // same.
      if (values.containsKey("contractDetails")) {
        ProfileContractDetails contractDetails = (ProfileContractDetails) values.get("contractDetails");
        if (Parcelable.class.isAssignableFrom(ProfileContractDetails.class) || contractDetails == null) {
          __result.putParcelable("contractDetails", Parcelable.class.cast(contractDetails));
        } else if (Serializable.class.isAssignableFrom(ProfileContractDetails.class)) {
          __result.putSerializable("contractDetails", Serializable.class.cast(contractDetails));
        } else {
          throw new UnsupportedOperationException(ProfileContractDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("contractDetails", null);
      }
      // Worked example: actionDeviceToTerm(a) alone gives a Bundle with action set and with both
      // contractDetails and device mapped to null. After setDevice(d), the device entry holds d.
      if (values.containsKey("device")) {
        Device device = (Device) values.get("device");
        if (Parcelable.class.isAssignableFrom(Device.class) || device == null) {
          __result.putParcelable("device", Parcelable.class.cast(device));
        } else if (Serializable.class.isAssignableFrom(Device.class)) {
          __result.putSerializable("device", Serializable.class.cast(device));
        } else {
          throw new UnsupportedOperationException(Device.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("device", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionDeviceToTerm;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PlanAction getAction() {
      return (PlanAction) values.get("action");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProfileContractDetails getContractDetails() {
      // Returns null both when the key is absent and when it maps to null, because HashMap.get
      // does not tell those two cases apart.
      return (ProfileContractDetails) values.get("contractDetails");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Device getDevice() {
      return (Device) values.get("device");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionDeviceToTerm that = (ActionDeviceToTerm) object;
      if (values.containsKey("action") != that.values.containsKey("action")) {
        return false;
      }
      if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
        return false;
      }
      if (values.containsKey("contractDetails") != that.values.containsKey("contractDetails")) {
        return false;
      }
      if (getContractDetails() != null ? !getContractDetails().equals(that.getContractDetails()) : that.getContractDetails() != null) {
        return false;
      }
      // Key presence is compared before the value. So an action after setDevice(null) is not equal
      // to one where setDevice was never called, even though both give the same Bundle and the
      // same hashCode.
      if (values.containsKey("device") != that.values.containsKey("device")) {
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
      result = 31 * result + (getContractDetails() != null ? getContractDetails().hashCode() : 0);
      // A null optional value adds 0, so with no device this step only multiplies the running
      // result by 31 before the action id is added.
      result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    public String toString() {
      return "ActionDeviceToTerm(actionId=" + getActionId() + "){"
        + "action=" + getAction()
        + ", contractDetails=" + getContractDetails()
        + ", device=" + getDevice()
        + "}";
    }
  }
}
