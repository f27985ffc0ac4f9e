/*
 * Holds a destination's required DeviceInsurance argument and converts it in both directions:
 * fromBundle reads and checks it from a navigation Bundle, and toBundle writes it back. Instances
 * can also be built in code through the nested builder, which passes its map to a private
 * constructor that copies the entries. Both ways of creating an instance reject a null insurance,
 * so getInsurance returns non-null. equals, hashCode and toString all read through getInsurance.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsurance;

import java.io.Serializable;
import java.util.HashMap;

public class PlanDeviceInsuranceArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private PlanDeviceInsuranceArgs() {
  }

  /**
   * The entries are copied with putAll rather than keeping the given map, so the args object holds
   * its own map, separate from the builder's.
   */
  private PlanDeviceInsuranceArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PlanDeviceInsuranceArgs fromBundle(@NonNull Bundle bundle) {
    PlanDeviceInsuranceArgs __result = new PlanDeviceInsuranceArgs();
    // The class loader is set before get so that the Bundle can unparcel the DeviceInsurance
    // class.
    bundle.setClassLoader(PlanDeviceInsuranceArgs.class.getClassLoader());
    if (bundle.containsKey("insurance")) {
      if (!Parcelable.class.isAssignableFrom(DeviceInsurance.class) && !Serializable.class.isAssignableFrom(DeviceInsurance.class)) {
        throw new UnsupportedOperationException(DeviceInsurance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DeviceInsurance insurance = (DeviceInsurance) bundle.get("insurance");
      // A present key mapped to null is rejected the same way as a missing key, which keeps
      // getInsurance non-null.
      if (insurance == null) {
        throw new IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("insurance", insurance);
    } else {
      throw new IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DeviceInsurance getInsurance() {
    return (DeviceInsurance) values.get("insurance");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // toBundle mirrors fromBundle: Parcelable is preferred, then Serializable, and anything else
    // throws. An instance from fromBundle therefore turns back into a Bundle holding the same
    // insurance under the same key.
    if (values.containsKey("insurance")) {
      DeviceInsurance insurance = (DeviceInsurance) values.get("insurance");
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PlanDeviceInsuranceArgs that = (PlanDeviceInsuranceArgs) object;
    // Key presence is compared first and then the value with DeviceInsurance.equals; both sides
    // always hold the key, so only the value decides the result.
    if (values.containsKey("insurance") != that.values.containsKey("insurance")) {
      return false;
    }
    if (getInsurance() != null ? !getInsurance().equals(that.getInsurance()) : that.getInsurance() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: an insurance hash h gives 31+h.
    result = 31 * result + (getInsurance() != null ? getInsurance().hashCode() : 0);
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "PlanDeviceInsuranceArgs{"
      + "insurance=" + getInsurance()
      + "}";
  }

  @SuppressWarnings("CheckStyle")
  public static final class PlanDeviceInsuranceArgsBuilder {
    private final HashMap values = new HashMap();

    public PlanDeviceInsuranceArgsBuilder(@NonNull DeviceInsurance insurance) {
      if (insurance == null) {
        throw new IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value.");
      }
      this.values.put("insurance", insurance);
    }

    @NonNull
    public PlanDeviceInsuranceArgs build() {
      PlanDeviceInsuranceArgs result = new PlanDeviceInsuranceArgs(values);
      return result;
    }

  }
}
