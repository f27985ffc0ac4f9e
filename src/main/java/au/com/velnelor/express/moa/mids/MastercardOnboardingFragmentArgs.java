/*
 * Holds the single required OnboardingType an onboarding screen receives. fromBundle reads it from
 * the delivered Bundle and throws IllegalArgumentException when the key is missing or its value is
 * null. toBundle writes it back under the same key, and the Builder makes an instance from a
 * non-null value without going through a Bundle.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardOnboardingFragmentArgs implements NavArgs {
  /**
   * Holds at most the onboardingType key; both construction paths put it, so it is always present.
   */
  private final HashMap arguments = new HashMap();

  private MastercardOnboardingFragmentArgs() {
  }

  /**
   * Copies the builder's entries so later builds do not share one map.
   */
  private MastercardOnboardingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MastercardOnboardingFragmentArgs fromBundle(Bundle bundle) {
    MastercardOnboardingFragmentArgs __result = new MastercardOnboardingFragmentArgs();
    // The class loader is set before reading so that an OnboardingType stored as Parcelable or
    // Serializable can be rebuilt.
    bundle.setClassLoader(MastercardOnboardingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("onboardingType")) {
      if (Parcelable.class.isAssignableFrom(OnboardingType.class) || Serializable.class.isAssignableFrom(OnboardingType.class)) {
        OnboardingType onboardingType = (OnboardingType) bundle.get("onboardingType");
        // Null is refused here as in the Builder, so getOnboardingType returns non-null for every
        // instance made through either path.
        if (onboardingType == null) {
          throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("onboardingType", onboardingType);
      } else {
        throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"onboardingType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public OnboardingType getOnboardingType() {
    return (OnboardingType) arguments.get("onboardingType");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("onboardingType")) {
      OnboardingType onboardingType = (OnboardingType) arguments.get("onboardingType");
      // Parcelable is chosen when the type implements it, otherwise Serializable, which every enum
      // implements; a type with neither throws UnsupportedOperationException only when the Bundle
      // is built.
      if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
        __result.putParcelable("onboardingType", (Parcelable) Parcelable.class.cast(onboardingType));
      } else if (Serializable.class.isAssignableFrom(OnboardingType.class)) {
        __result.putSerializable("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
      } else {
        throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    MastercardOnboardingFragmentArgs that = (MastercardOnboardingFragmentArgs) object;
    // Key presence is checked before the value, though every instance made here holds the key.
    if (arguments.containsKey("onboardingType") != that.arguments.containsKey("onboardingType")) {
      return false;
    }
    if (getOnboardingType() != null ? !getOnboardingType().equals(that.getOnboardingType()) : that.getOnboardingType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one value the hash is 31 plus the value's hash, for example 31+4=35 for a value hashing
    // to 4.
    result = 31 * result + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MastercardOnboardingFragmentArgs{"
        + "onboardingType=" + getOnboardingType()
        + "}";
  }

  /**
   * Requires the OnboardingType in its constructor, so build never yields an instance without it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OnboardingType onboardingType) {
      if (onboardingType == null) {
        throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onboardingType", onboardingType);
    }

    public MastercardOnboardingFragmentArgs build() {
      MastercardOnboardingFragmentArgs result = new MastercardOnboardingFragmentArgs(arguments);
      return result;
    }
  }
}
