/*
 * Holds the single required ReauthAction a reauthentication screen receives. fromBundle reads it
 * from the delivered Bundle and throws IllegalArgumentException when the key is missing or its
 * value is null. toBundle writes it back under the same key, and the Builder makes an instance
 * from a non-null value without a Bundle.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardReauthenticationFragmentArgs implements NavArgs {
  /**
   * Holds at most the reauthAction key; both construction paths put it, so it is always present.
   */
  private final HashMap arguments = new HashMap();

  private MastercardReauthenticationFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map.
   */
  private MastercardReauthenticationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MastercardReauthenticationFragmentArgs fromBundle(Bundle bundle) {
    MastercardReauthenticationFragmentArgs __result = new MastercardReauthenticationFragmentArgs();
    // Set before reading so that a ReauthAction stored as Parcelable or Serializable can be
    // rebuilt with the app's classes.
    bundle.setClassLoader(MastercardReauthenticationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("reauthAction")) {
      if (Parcelable.class.isAssignableFrom(ReauthAction.class) || Serializable.class.isAssignableFrom(ReauthAction.class)) {
        ReauthAction reauthAction = (ReauthAction) bundle.get("reauthAction");
        // A key present with a null value is refused like a missing one, so getReauthAction
        // returns non-null for every instance built here or by the Builder.
        if (reauthAction == null) {
          throw new IllegalArgumentException("Argument \"reauthAction\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("reauthAction", reauthAction);
      } else {
        throw new UnsupportedOperationException(ReauthAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"reauthAction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public ReauthAction getReauthAction() {
    return (ReauthAction) arguments.get("reauthAction");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("reauthAction")) {
      ReauthAction reauthAction = (ReauthAction) arguments.get("reauthAction");
      // Parcelable is used when the type implements it, otherwise Serializable, which covers
      // enums; a type with neither fails here with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ReauthAction.class) || reauthAction == null) {
        __result.putParcelable("reauthAction", (Parcelable) Parcelable.class.cast(reauthAction));
      } else if (Serializable.class.isAssignableFrom(ReauthAction.class)) {
        __result.putSerializable("reauthAction", (Serializable) Serializable.class.cast(reauthAction));
      } else {
        throw new UnsupportedOperationException(ReauthAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MastercardReauthenticationFragmentArgs that = (MastercardReauthenticationFragmentArgs) object;
    // Key presence is compared before the value, matching the other argument holders, though both
    // paths always store the key.
    if (arguments.containsKey("reauthAction") != that.arguments.containsKey("reauthAction")) {
      return false;
    }
    if (getReauthAction() != null ? !getReauthAction().equals(that.getReauthAction()) : that.getReauthAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one value the hash is 31 plus its hash, for example 31+6=37 for a value hashing to 6.
    result = 31 * result + (getReauthAction() != null ? getReauthAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MastercardReauthenticationFragmentArgs{"
        + "reauthAction=" + getReauthAction()
        + "}";
  }

  /**
   * Takes the ReauthAction up front and rejects null, so every built instance satisfies the same
   * rule as fromBundle.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ReauthAction reauthAction) {
      if (reauthAction == null) {
        throw new IllegalArgumentException("Argument \"reauthAction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reauthAction", reauthAction);
    }

    public MastercardReauthenticationFragmentArgs build() {
      MastercardReauthenticationFragmentArgs result = new MastercardReauthenticationFragmentArgs(arguments);
      return result;
    }
  }
}
