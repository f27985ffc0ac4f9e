/*
 * Reads the download-success screen's single required boolean out of a navigation Bundle.
 * fromBundle copies the boolean into a private map or throws when it is absent. The getter,
 * equals, hashCode and toString all read that map.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EsimDownloadSuccessFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EsimDownloadSuccessFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static EsimDownloadSuccessFragmentArgs fromBundle(Bundle bundle) {
    EsimDownloadSuccessFragmentArgs __result = new EsimDownloadSuccessFragmentArgs();
    // The class loader is set before any read, so that values restored from the Bundle resolve
    // against this class's loader.
    bundle.setClassLoader(EsimDownloadSuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isPrepaidActivation")) {
      boolean isPrepaidActivation = bundle.getBoolean("isPrepaidActivation");
      __result.arguments.put("isPrepaidActivation", isPrepaidActivation);
    } else {
      // The flag has no default, so a Bundle without the key fails here instead of producing an
      // instance.
      throw new IllegalArgumentException("Required argument \"isPrepaidActivation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPrepaidActivation() {
    // Unboxing needs the key to be present, which holds because the private constructor leaves
    // fromBundle as the only way to create an instance.
    return (Boolean) arguments.get("isPrepaidActivation");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    EsimDownloadSuccessFragmentArgs that = (EsimDownloadSuccessFragmentArgs) object;

    if (arguments.containsKey("isPrepaidActivation") != that.arguments.containsKey("isPrepaidActivation")) {
      return false;
    }
    return getIsPrepaidActivation() == that.getIsPrepaidActivation();
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EsimDownloadSuccessFragmentArgs{" +
        "isPrepaidActivation=" + getIsPrepaidActivation() +
        "}";
  }
}
