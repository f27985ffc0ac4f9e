/*
 * Reads the arguments a destination receives from its Bundle and requires a non-null
 * MastercardError under the key error. The constructor is private, so fromBundle is the only way
 * to get an instance. fromBundle validates the bundle and copies the value into a private map that
 * getError reads. equals and hashCode depend only on that one value.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.mids.service.model.MastercardError;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardErrorFragmentArgs implements NavArgs {

  /**
   * Filled once by fromBundle and not changed afterwards, since no setter exists.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MastercardErrorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MastercardErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MastercardErrorFragmentArgs __result = new MastercardErrorFragmentArgs();
    // The class loader is set before any value is read, so the bundle can unmarshal this app's own
    // Parcelable or Serializable classes instead of relying on the default loader.
    bundle.setClassLoader(MastercardErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("error")) {
      // The declared type is checked before the read, so an unsupported type fails with a clear
      // UnsupportedOperationException rather than a cast failure.
      if (!Parcelable.class.isAssignableFrom(MastercardError.class) && !Serializable.class.isAssignableFrom(MastercardError.class)) {
        throw new UnsupportedOperationException(MastercardError.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      MastercardError error = (MastercardError) bundle.get("error");
      // A key that is present but mapped to null is rejected just like a missing key below, so
      // getError never returns null on an instance built by fromBundle.
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error", error);
    } else {
      throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MastercardError getError() {
    return (MastercardError) arguments.get("error");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MastercardErrorFragmentArgs that = (MastercardErrorFragmentArgs) object;
    if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
      return false;
    }
    if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a non-null error whose hash is h, the result is 31*1+h = 31+h.
    result = 31 * result + (getError() != null ? getError().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MastercardErrorFragmentArgs{"
        + "error=" + getError()
        + "}";
  }
}
