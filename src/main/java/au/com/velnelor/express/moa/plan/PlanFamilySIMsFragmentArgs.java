/*
 * Reads and writes the single optional simList argument of the family SIMs screen. fromBundle
 * stores null when the key is missing, so parsing never throws. toBundle always writes the key,
 * and the Builder starts empty, with setSimList as its optional setter.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlanFamilySIMsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PlanFamilySIMsFragmentArgs() {
  }

  private PlanFamilySIMsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PlanFamilySIMsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlanFamilySIMsFragmentArgs __result = new PlanFamilySIMsFragmentArgs();
    // Sets the class loader before any read, so custom classes stored in the bundle resolve
    // through this class's loader.
    bundle.setClassLoader(PlanFamilySIMsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("simList")) {
      String simList;
      simList = bundle.getString("simList");
      __result.arguments.put("simList", simList);
    } else {
      // Putting null makes the key present. A parsed instance without simList therefore equals a
      // built one only if setSimList(null) was called on the builder.
      __result.arguments.put("simList", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSimList() {
    return (String) arguments.get("simList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("simList")) {
      String simList = (String) arguments.get("simList");
      __result.putString("simList", simList);
    } else {
      // Reached only by builder instances without setSimList, and it writes the same null a
      // present-but-null key would.
      __result.putString("simList", null);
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
    PlanFamilySIMsFragmentArgs that = (PlanFamilySIMsFragmentArgs) object;
    if (arguments.containsKey("simList") != that.arguments.containsKey("simList")) {
      return false;
    }
    if (getSimList() != null ? !getSimList().equals(that.getSimList()) : that.getSimList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a null simList gives 31 * 1 + 0 = 31.
    result = 31 * result + (getSimList() != null ? getSimList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlanFamilySIMsFragmentArgs{"
        + "simList=" + getSimList()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty. build() without setSimList yields args whose getSimList returns null
     * and whose toBundle still writes the key as null.
     */
    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PlanFamilySIMsFragmentArgs build() {
      PlanFamilySIMsFragmentArgs result = new PlanFamilySIMsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSimList(@Nullable String simList) {
      this.arguments.put("simList", simList);
      return this;
    }
  }
}
