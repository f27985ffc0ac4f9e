/*
 * Converts the spend limit selector's navigation arguments to and from a Bundle. fromBundle reads
 * them, toBundle writes them, and Builder creates them for navigation.
 */
package au.com.velnelor.express.moa.dcb;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Typed view of the arguments of the premium SMS limit selector: the spend limit set now, which
 * may be null when none is set.
 */
public class DcbLimitSelectorFragmentArgs implements NavArgs {
  @Nullable
  private final String spendLimit;

  private DcbLimitSelectorFragmentArgs(@Nullable String spendLimit) {
    this.spendLimit = spendLimit;
  }

  @NonNull
  public static DcbLimitSelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Sets the class loader before any read, as generated navigation args do.
    bundle.setClassLoader(DcbLimitSelectorFragmentArgs.class.getClassLoader());
    // Only the key must be present. A bundle that maps "spendLimit" to null passes this check and
    // gives a null limit.
    if (!bundle.containsKey("spendLimit")) {
      throw new IllegalArgumentException("Required argument \"spendLimit\" is missing and does not have an android:defaultValue");
    }
    return new DcbLimitSelectorFragmentArgs(bundle.getString("spendLimit"));
  }

  @Nullable
  public String getSpendLimit() {
    return spendLimit;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // The key is always written, even when the value is null, so fromBundle never throws on the
    // output of toBundle.
    bundle.putString("spendLimit", spendLimit);
    return bundle;
  }

  public static final class Builder {
    @Nullable
    private final String spendLimit;

    public Builder(@Nullable String spendLimit) {
      this.spendLimit = spendLimit;
    }

    @NonNull
    public DcbLimitSelectorFragmentArgs build() {
      // The limit is passed through unchanged; null is allowed.
      return new DcbLimitSelectorFragmentArgs(spendLimit);
    }
  }
}
