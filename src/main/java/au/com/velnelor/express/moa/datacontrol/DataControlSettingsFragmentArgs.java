/*
 * Holds the optional isADTEligibilityVerified flag for the data control settings screen, read from
 * a navigation Bundle. fromBundle is the only factory, and it always stores a value under the key,
 * using false when the key is absent. Because of that, the getter never unboxes null. equals and
 * hashCode compare only this flag.
 */
package au.com.velnelor.express.moa.datacontrol;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DataControlSettingsFragmentArgs implements NavArgs {
  @SuppressWarnings("rawtypes")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private DataControlSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static DataControlSettingsFragmentArgs fromBundle(Bundle bundle) {
    DataControlSettingsFragmentArgs __result = new DataControlSettingsFragmentArgs();
    bundle.setClassLoader(DataControlSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isADTEligibilityVerified")) {
      boolean isADTEligibilityVerified;
      isADTEligibilityVerified = bundle.getBoolean("isADTEligibilityVerified");
      __result.arguments.put("isADTEligibilityVerified", isADTEligibilityVerified);
    } else {
      // Storing false for a missing key keeps the map entry present, so the unboxing cast in
      // getADTEligibilityVerified cannot fail.
      __result.arguments.put("isADTEligibilityVerified", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getADTEligibilityVerified() {
    return (boolean) arguments.get("isADTEligibilityVerified");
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
    DataControlSettingsFragmentArgs that = (DataControlSettingsFragmentArgs) object;
    if (arguments.containsKey("isADTEligibilityVerified") != that.arguments.containsKey("isADTEligibilityVerified")) {
      return false;
    }
    if (getADTEligibilityVerified() != that.getADTEligibilityVerified()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 when the flag is true (31 * 1 + 1) and 31 when it is false.
    result = 31 * result + (getADTEligibilityVerified() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DataControlSettingsFragmentArgs{"
        + "isADTEligibilityVerified=" + getADTEligibilityVerified()
        + "}";
  }
}
