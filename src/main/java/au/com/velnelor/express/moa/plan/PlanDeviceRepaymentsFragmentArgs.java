/*
 * Reads and writes the arguments of the device repayments screen: a deviceId string and an
 * isDevice flag, both required as keys. fromBundle throws IllegalArgumentException when either key
 * is missing but accepts a null deviceId. toBundle writes the map back, and the Builder creates
 * instances in code and also accepts a null deviceId.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlanDeviceRepaymentsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PlanDeviceRepaymentsFragmentArgs() {
  }

  private PlanDeviceRepaymentsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PlanDeviceRepaymentsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlanDeviceRepaymentsFragmentArgs __result = new PlanDeviceRepaymentsFragmentArgs();
    // Sets the class loader before any read, so custom classes stored in the bundle resolve
    // through this class's loader.
    bundle.setClassLoader(PlanDeviceRepaymentsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceId")) {
      String deviceId;
      // A null string under the key is stored as it is, so getDeviceId can return null for a
      // parsed instance.
      deviceId = bundle.getString("deviceId");
      __result.arguments.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isDevice")) {
      boolean isDevice;
      isDevice = bundle.getBoolean("isDevice");
      __result.arguments.put("isDevice", isDevice);
    } else {
      throw new IllegalArgumentException("Required argument \"isDevice\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDeviceId() {
    return (String) arguments.get("deviceId");
  }

  /**
   * The unboxing cast cannot meet null here, because fromBundle and the Builder both always store
   * a boolean under this key.
   */
  @SuppressWarnings("unchecked")
  public boolean isDevice() {
    return (boolean) arguments.get("isDevice");
  }

  /**
   * Both keys are always present for these instances, so a null deviceId is written as a present
   * key holding null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("deviceId")) {
      String deviceId = (String) arguments.get("deviceId");
      __result.putString("deviceId", deviceId);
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
    // Compares key presence and then value for each argument. No action id is involved, since
    // these arguments belong to a destination, not an action.
    PlanDeviceRepaymentsFragmentArgs that = (PlanDeviceRepaymentsFragmentArgs) object;
    if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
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
   * Worked example: deviceId "a" (hash 97) with isDevice false gives 31 + 97 = 128, then 31 * 128
   * + 0 = 3968.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    result = 31 * result + (isDevice() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlanDeviceRepaymentsFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + ", isDevice=" + isDevice()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@androidx.annotation.Nullable String deviceId, boolean isDevice) {
      this.arguments.put("deviceId", deviceId);
      this.arguments.put("isDevice", isDevice);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PlanDeviceRepaymentsFragmentArgs build() {
      PlanDeviceRepaymentsFragmentArgs result = new PlanDeviceRepaymentsFragmentArgs(arguments);
      return result;
    }
  }
}
