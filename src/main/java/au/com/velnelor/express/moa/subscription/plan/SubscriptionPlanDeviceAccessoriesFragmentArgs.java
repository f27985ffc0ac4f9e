/*
 * Carries the ProfileContractDetails argument for the device accessories screen in both
 * directions. Builder stores the value for the sending side and toBundle writes it into a Bundle.
 * fromBundle reads it back under the same key "contractDetails" and rejects a missing or null
 * value. All paths share one private map, and equals, hashCode and toString read the value through
 * getContractDetails.
 */
package au.com.velnelor.express.moa.subscription.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails;

import java.io.Serializable;
import java.util.HashMap;

public class SubscriptionPlanDeviceAccessoriesFragmentArgs implements NavArgs {
  /**
   * Holds at most the one "contractDetails" entry; both creation paths put it or throw.
   */
  private final HashMap arguments = new HashMap();

  private SubscriptionPlanDeviceAccessoriesFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so the built args do not share the
   * builder's map.
   */
  private SubscriptionPlanDeviceAccessoriesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  
  public static SubscriptionPlanDeviceAccessoriesFragmentArgs fromBundle(Bundle bundle) {
    SubscriptionPlanDeviceAccessoriesFragmentArgs __result = new SubscriptionPlanDeviceAccessoriesFragmentArgs();
    // Set before reading so the Bundle can unmarshal the app's model class.
    bundle.setClassLoader(SubscriptionPlanDeviceAccessoriesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("contractDetails")) {
      if (!Parcelable.class.isAssignableFrom(ProfileContractDetails.class) && !Serializable.class.isAssignableFrom(ProfileContractDetails.class)) {
        throw new UnsupportedOperationException(ProfileContractDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ProfileContractDetails contractDetails;
      // Bundle.get returns either the Parcelable or the Serializable form, and the cast covers
      // both.
      contractDetails = (ProfileContractDetails) bundle.get("contractDetails");
      if (contractDetails == null) {
        throw new IllegalArgumentException("Argument \"contractDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contractDetails", contractDetails);
    } else {
      // An absent key is an error because no default value exists for this argument.
      throw new IllegalArgumentException("Required argument \"contractDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  
  public ProfileContractDetails getContractDetails() {
    return (ProfileContractDetails) arguments.get("contractDetails");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // The inverse of fromBundle: the key and storage form chosen here are what fromBundle expects.
    Bundle __result = new Bundle();
    if (arguments.containsKey("contractDetails")) {
      ProfileContractDetails contractDetails = (ProfileContractDetails) arguments.get("contractDetails");
      // The form is picked from the class type; a null value goes to putParcelable, which accepts
      // null.
      if (Parcelable.class.isAssignableFrom(ProfileContractDetails.class) || contractDetails == null) {
        __result.putParcelable("contractDetails", (Parcelable) Parcelable.class.cast(contractDetails));
      } else if (Serializable.class.isAssignableFrom(ProfileContractDetails.class)) {
        __result.putSerializable("contractDetails", (Serializable) Serializable.class.cast(contractDetails));
      } else {
        throw new UnsupportedOperationException(ProfileContractDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SubscriptionPlanDeviceAccessoriesFragmentArgs that = (SubscriptionPlanDeviceAccessoriesFragmentArgs) object;
    if (arguments.containsKey("contractDetails") != that.arguments.containsKey("contractDetails")) {
      return false;
    }
    if (getContractDetails() != null ? !getContractDetails().equals(that.getContractDetails()) : that.getContractDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A contract hash h gives 31 + h; null gives 31.
    result = 31 * result + (getContractDetails() != null ? getContractDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscriptionPlanDeviceAccessoriesFragmentArgs{"
        + "contractDetails=" + getContractDetails()
        + "}";
  }

  
  /**
   * Collects the required argument up front, because the constructor refuses null, so build()
   * cannot produce args without it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProfileContractDetails contractDetails) {
      if (contractDetails == null) {
        throw new IllegalArgumentException("Argument \"contractDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contractDetails", contractDetails);
    }

    @NonNull
    public SubscriptionPlanDeviceAccessoriesFragmentArgs build() {
      // Each call returns a new args object with its own copy of the entries.
      SubscriptionPlanDeviceAccessoriesFragmentArgs result = new SubscriptionPlanDeviceAccessoriesFragmentArgs(arguments);
      return result;
    }
  }
}
