/*
 * Holds the one required tokenId argument for the date-of-birth check screen. An instance comes
 * either from fromBundle, which reads and checks a Bundle, or from Builder, which checks a direct
 * value. toBundle writes the value back under the same key, so the two form a round trip.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EsimVerifyDOBFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EsimVerifyDOBFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries into this object's own map, so the new instance does not
   * share the builder's map.
   */
  private EsimVerifyDOBFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EsimVerifyDOBFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EsimVerifyDOBFragmentArgs __result = new EsimVerifyDOBFragmentArgs();
    bundle.setClassLoader(EsimVerifyDOBFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tokenId")) {
      String tokenId;
      tokenId = bundle.getString("tokenId");
      if (tokenId == null) {
        throw new IllegalArgumentException("Argument \"tokenId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tokenId", tokenId);
    } else {
      throw new IllegalArgumentException("Required argument \"tokenId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTokenId() {
    return (String) arguments.get("tokenId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("tokenId")) {
      String tokenId = (String) arguments.get("tokenId");
      __result.putString("tokenId", tokenId);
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
    EsimVerifyDOBFragmentArgs that = (EsimVerifyDOBFragmentArgs) object;
    if (arguments.containsKey("tokenId") != that.arguments.containsKey("tokenId")) {
      return false;
    }
    if (getTokenId() != null ? !getTokenId().equals(that.getTokenId()) : that.getTokenId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTokenId() != null ? getTokenId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EsimVerifyDOBFragmentArgs{"
        + "tokenId=" + getTokenId()
        + "}";
  }

  /**
   * Only the constructor sets a value, and a null token throws there. build can then be called any
   * number of times.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull String tokenId) {
      if (tokenId == null) {
        throw new IllegalArgumentException("Argument \"tokenId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tokenId", tokenId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimVerifyDOBFragmentArgs build() {
      // Each call returns a separate args object with a copy of the same entries.
      EsimVerifyDOBFragmentArgs result = new EsimVerifyDOBFragmentArgs(arguments);
      return result;
    }
  }
}
