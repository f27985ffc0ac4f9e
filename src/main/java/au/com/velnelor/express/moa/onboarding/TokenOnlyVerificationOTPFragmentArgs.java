/*
 * Holds two required string navigation arguments, serviceId and tokenName, in a map keyed by
 * argument name. fromBundle reads and checks them from a Bundle, Builder checks them when built
 * from code, and toBundle writes them back. equals and hashCode compare the two values, so equal
 * arguments from either source match.
 */
package au.com.velnelor.express.moa.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TokenOnlyVerificationOTPFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The unchecked casts in the getters hold because only String
   * values are ever put into it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private TokenOnlyVerificationOTPFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TokenOnlyVerificationOTPFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TokenOnlyVerificationOTPFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TokenOnlyVerificationOTPFragmentArgs __result = new TokenOnlyVerificationOTPFragmentArgs();
    // Setting the class loader first lets the bundle's contents be read with this class's loader.
    bundle.setClassLoader(TokenOnlyVerificationOTPFragmentArgs.class.getClassLoader());
    // Both keys are required: a missing key or a null value throws IllegalArgumentException. For
    // example, a bundle holding only serviceId fails on tokenName.
    if (bundle.containsKey("serviceId")) {
      String serviceId;
      serviceId = bundle.getString("serviceId");
      if (serviceId == null) {
        throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serviceId", serviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tokenName")) {
      String tokenName;
      tokenName = bundle.getString("tokenName");
      if (tokenName == null) {
        throw new IllegalArgumentException("Argument \"tokenName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tokenName", tokenName);
    } else {
      throw new IllegalArgumentException("Required argument \"tokenName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getServiceId() {
    // Returns null only if the key is absent, which fromBundle and Builder never allow.
    return (String) arguments.get("serviceId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTokenName() {
    return (String) arguments.get("tokenName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so a round trip through fromBundle keeps both
    // values.
    if (arguments.containsKey("serviceId")) {
      String serviceId = (String) arguments.get("serviceId");
      __result.putString("serviceId", serviceId);
    }
    if (arguments.containsKey("tokenName")) {
      String tokenName = (String) arguments.get("tokenName");
      __result.putString("tokenName", tokenName);
    }
    return __result;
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
    TokenOnlyVerificationOTPFragmentArgs that = (TokenOnlyVerificationOTPFragmentArgs) object;
    // Key presence is compared before the null-aware value comparison, for each argument in turn.
    if (arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
      return false;
    }
    if (getServiceId() != null ? !getServiceId().equals(that.getServiceId()) : that.getServiceId() != null) {
      return false;
    }
    if (arguments.containsKey("tokenName") != that.arguments.containsKey("tokenName")) {
      return false;
    }
    if (getTokenName() != null ? !getTokenName().equals(that.getTokenName()) : that.getTokenName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier hash with null counted as 0. With both values null the result is 31 *
    // (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
    result = 31 * result + (getTokenName() != null ? getTokenName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TokenOnlyVerificationOTPFragmentArgs{"
        + "serviceId=" + getServiceId()
        + ", tokenName=" + getTokenName()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String serviceId, @NonNull String tokenName) {
      // The explicit checks are needed because @NonNull is not enforced at runtime for Java
      // callers.
      if (serviceId == null) {
        throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serviceId", serviceId);
      if (tokenName == null) {
        throw new IllegalArgumentException("Argument \"tokenName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tokenName", tokenName);
    }

    @NonNull
    public TokenOnlyVerificationOTPFragmentArgs build() {
      // The builder's map is copied into the new instance, so one Builder can build several equal
      // instances.
      TokenOnlyVerificationOTPFragmentArgs result = new TokenOnlyVerificationOTPFragmentArgs(arguments);
      return result;
    }
  }
}
