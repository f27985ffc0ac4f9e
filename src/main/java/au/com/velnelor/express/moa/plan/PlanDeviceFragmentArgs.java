/*
 * Rebuilds a destination's arguments from a navigation Bundle, which must carry a non-null device
 * and an isDevice flag, and exposes them through typed getters. fromBundle is the only way to
 * create an instance, and it throws as soon as either argument is missing. A holder therefore
 * always has both keys, and equals, hashCode and toString read them through the getters.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.profile.Device;

import java.io.Serializable;
import java.util.HashMap;

public class PlanDeviceFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private PlanDeviceFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PlanDeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlanDeviceFragmentArgs __result = new PlanDeviceFragmentArgs();
    // The class loader is set before get so that the Bundle can unparcel the app's Device class.
    bundle.setClassLoader(PlanDeviceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("device")) {
      // The class check comes first, then the value is read. A present key mapped to null throws
      // IllegalArgumentException instead of being stored.
      if (!Parcelable.class.isAssignableFrom(Device.class) && !Serializable.class.isAssignableFrom(Device.class)) {
        throw new UnsupportedOperationException(Device.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Device device = (Device) bundle.get("device");
      if (device == null) {
        throw new IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("device", device);
    } else {
      throw new IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue");
    }
    // The flag is tested by key presence and not by value, because getBoolean returns false for a
    // missing key, and a missing flag would then look the same as a real false.
    if (bundle.containsKey("isDevice")) {
      boolean isDevice = bundle.getBoolean("isDevice");
      __result.values.put("isDevice", isDevice);
    } else {
      throw new IllegalArgumentException("Required argument \"isDevice\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Device getDevice() {
    return (Device) values.get("device");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public boolean getIsDevice() {
    // Unboxing cannot throw NullPointerException here, because fromBundle stores the flag on every
    // path that returns an instance.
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
    PlanDeviceFragmentArgs that = (PlanDeviceFragmentArgs) object;
    if (values.containsKey("device") != that.values.containsKey("device")) {
      return false;
    }
    if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
      return false;
    }
    if (values.containsKey("isDevice") != that.values.containsKey("isDevice")) {
      return false;
    }
    // The flag is compared as a primitive after unboxing; both sides always hold the key, so the
    // presence check above never decides the result.
    if (getIsDevice() != that.getIsDevice()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
    // Worked example: a device hash h and isDevice false give 31*(31+h)+0.
    result = 31 * result + (getIsDevice() ? 1 : 0);
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "PlanDeviceFragmentArgs{"
      + "device=" + getDevice()
      + ", isDevice=" + getIsDevice()
      + "}";
  }

}
