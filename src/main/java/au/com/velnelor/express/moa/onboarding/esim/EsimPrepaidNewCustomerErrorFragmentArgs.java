/*
 * Reads the four string arguments of the prepaid new-customer error screen out of a navigation
 * Bundle. fromBundle is the only way to get an instance, because the constructor is private. It
 * either returns an object holding all four non-null values or throws. The getters, equals,
 * hashCode and toString then work only on that private map.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EsimPrepaidNewCustomerErrorFragmentArgs implements NavArgs {
  /**
   * After a successful fromBundle, this map always holds all four keys with non-null Strings.
   */
  private final HashMap arguments = new HashMap();

  private EsimPrepaidNewCustomerErrorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EsimPrepaidNewCustomerErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EsimPrepaidNewCustomerErrorFragmentArgs __result = new EsimPrepaidNewCustomerErrorFragmentArgs();
    // Set before any read, so parcelled values in the bundle are unmarshalled with this app's
    // class loader.
    bundle.setClassLoader(EsimPrepaidNewCustomerErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("omsOrderId")) {
      String omsOrderId;
      omsOrderId = bundle.getString("omsOrderId");
      if (omsOrderId == null) {
        throw new IllegalArgumentException("Argument \"omsOrderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("omsOrderId", omsOrderId);
    } else {
      throw new IllegalArgumentException("Required argument \"omsOrderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mobileNumber")) {
      String mobileNumber;
      mobileNumber = bundle.getString("mobileNumber");
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mobileNumber", mobileNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("planName")) {
      String planName;
      planName = bundle.getString("planName");
      if (planName == null) {
        throw new IllegalArgumentException("Argument \"planName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("planName", planName);
    } else {
      throw new IllegalArgumentException("Required argument \"planName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOmsOrderId() {
    return (String) arguments.get("omsOrderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMobileNumber() {
    return (String) arguments.get("mobileNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPlanName() {
    return (String) arguments.get("planName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  /**
   * Compares only the four arguments. There is no action id, unlike the direction classes.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EsimPrepaidNewCustomerErrorFragmentArgs that = (EsimPrepaidNewCustomerErrorFragmentArgs) object;
    if (arguments.containsKey("omsOrderId") != that.arguments.containsKey("omsOrderId")) {
      return false;
    }
    if (getOmsOrderId() != null ? !getOmsOrderId().equals(that.getOmsOrderId()) : that.getOmsOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("mobileNumber") != that.arguments.containsKey("mobileNumber")) {
      return false;
    }
    if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
      return false;
    }
    if (arguments.containsKey("planName") != that.arguments.containsKey("planName")) {
      return false;
    }
    if (getPlanName() != null ? !getPlanName().equals(that.getPlanName()) : that.getPlanName() != null) {
      return false;
    }
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  /**
   * Example: if all four strings had hash 0, the result would be 31^4 = 923521, which comes from
   * the starting value 1 alone.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOmsOrderId() != null ? getOmsOrderId().hashCode() : 0);
    result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
    result = 31 * result + (getPlanName() != null ? getPlanName().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EsimPrepaidNewCustomerErrorFragmentArgs{"
        + "omsOrderId=" + getOmsOrderId()
        + ", mobileNumber=" + getMobileNumber()
        + ", planName=" + getPlanName()
        + ", email=" + getEmail()
        + "}";
  }
}
