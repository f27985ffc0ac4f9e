/*
 * Reads and writes the arguments of the device list screen: a required non-null deviceList string
 * and a required isDevice flag. fromBundle checks an incoming Bundle and throws
 * IllegalArgumentException when either key is missing or deviceList is null. toBundle writes the
 * values back, and the Builder creates instances in code under the same null rule. Both paths fill
 * one private map that the getters, equals and hashCode read.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlanDeviceListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PlanDeviceListFragmentArgs() {
  }

  private PlanDeviceListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PlanDeviceListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlanDeviceListFragmentArgs __result = new PlanDeviceListFragmentArgs();
    // Sets the class loader before any read, so custom classes stored in the bundle resolve
    // through this class's loader.
    bundle.setClassLoader(PlanDeviceListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceList")) {
      String deviceList;
      deviceList = bundle.getString("deviceList");
      // A key that is present but holds null is refused like a missing key, so getDeviceList never
      // returns null for parsed instances.
      if (deviceList == null) {
        throw new IllegalArgumentException("Argument \"deviceList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("deviceList", deviceList);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isDevice")) {
      boolean isDevice;
      // getBoolean runs only after containsKey succeeds, so getBoolean's default of false is never
      // used for a missing flag.
      isDevice = bundle.getBoolean("isDevice");
      __result.arguments.put("isDevice", isDevice);
    } else {
      throw new IllegalArgumentException("Required argument \"isDevice\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDeviceList() {
    return (String) arguments.get("deviceList");
  }

  @SuppressWarnings("unchecked")
  public boolean isDevice() {
    return (boolean) arguments.get("isDevice");
  }

  /**
   * Only keys present in the map are written. Instances from fromBundle or the Builder always hold
   * both keys, so the Bundle parses back through fromBundle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("deviceList")) {
      String deviceList = (String) arguments.get("deviceList");
      __result.putString("deviceList", deviceList);
    }
    if (arguments.containsKey("isDevice")) {
      boolean isDevice = (boolean) arguments.get("isDevice");
      __result.putBoolean("isDevice", isDevice);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PlanDeviceListFragmentArgs that = (PlanDeviceListFragmentArgs) object;
    if (arguments.containsKey("deviceList") != that.arguments.containsKey("deviceList")) {
      return false;
    }
    if (getDeviceList() != null ? !getDeviceList().equals(that.getDeviceList()) : that.getDeviceList() != null) {
      return false;
    }
    if (arguments.containsKey("isDevice") != that.arguments.containsKey("isDevice")) {
      return false;
    }
    if (isDevice() != that.isDevice()) {
      return false;
    }
    return true;
  }

  /**
   * Worked example: deviceList "a" (hash 97) with isDevice true gives 31 + 97 = 128, then 31 * 128
   * + 1 = 3969.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDeviceList() != null ? getDeviceList().hashCode() : 0);
    result = 31 * result + (isDevice() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlanDeviceListFragmentArgs{"
        + "deviceList=" + getDeviceList()
        + ", isDevice=" + isDevice()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String deviceList, boolean isDevice) {
      if (deviceList == null) {
        throw new IllegalArgumentException("Argument \"deviceList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceList", deviceList);
      this.arguments.put("isDevice", isDevice);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PlanDeviceListFragmentArgs build() {
      // The args object gets its own map, filled from the builder's map by putAll in the private
      // constructor.
      PlanDeviceListFragmentArgs result = new PlanDeviceListFragmentArgs(arguments);
      return result;
    }
  }
}
