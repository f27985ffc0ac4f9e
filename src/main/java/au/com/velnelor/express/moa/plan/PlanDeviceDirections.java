/*
 * Builds the navigation action from the device list to a single device screen, carrying a required
 * device object and an isDevice flag. The static toDevice factory is the only public way to create
 * the action. The constructor stores both arguments in a map, and getArguments copies them into
 * the Bundle the navigation controller hands to the destination.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import au.com.velnelor.portal.express.mobileapi.model.profile.Device;

import java.io.Serializable;
import java.util.HashMap;

public class PlanDeviceDirections {
  @NonNull
  public static ActionDeviceListToDevice toDevice(@NonNull Device device, boolean isDevice) {
    return new ActionDeviceListToDevice(device, isDevice);
  }

  public static class ActionDeviceListToDevice implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null device with IllegalArgumentException and always puts isDevice, so both keys
     * exist in every instance.
     */
    @SuppressWarnings("unchecked")
    private ActionDeviceListToDevice(@NonNull Device device, boolean isDevice) {
      if (device == null) {
        throw new IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("device", device);
      this.arguments.put("isDevice", isDevice);
    }

    @Override
    public int getActionId() {
      // resource id of the device list to device navigation action
      return 2131361933;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("device")) {
        Device device = (Device) arguments.get("device");
        // The choice between Parcelable and Serializable is made from the Device class itself, so
        // every call takes the same branch; only a class that is neither reaches the exception.
        if (Parcelable.class.isAssignableFrom(Device.class)
            || device == null) {
          __result.putParcelable("device", (Parcelable) Parcelable.class.cast(device));
        } else if (Serializable.class.isAssignableFrom(Device.class)) {
          __result.putSerializable("device", (Serializable) Serializable.class.cast(device));
        } else {
          throw new UnsupportedOperationException(Device.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isDevice")) {
        boolean isDevice = (boolean) arguments.get("isDevice");
        __result.putBoolean("isDevice", isDevice);
      }
      return __result;
    }

    @NonNull
    public Device getDevice() {
      return (Device) arguments.get("device");
    }

    /**
     * The direct unboxing cast cannot meet null here, because the constructor always stores a
     * Boolean under this key.
     */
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
      ActionDeviceListToDevice that = (ActionDeviceListToDevice) object;
      if (arguments.containsKey("device") != that.arguments.containsKey("device")) {
        return false;
      }
      if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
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

    /**
     * Worked example: device hash d, isDevice true and action id a give 31 * (31 * (31 + d) + 1) +
     * a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
      result = 31 * result + (isDevice() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeviceListToDevice(actionId=" + getActionId() + "){"
          + "device=" + getDevice()
          + ", isDevice=" + isDevice()
          + "}";
    }
  }
}
