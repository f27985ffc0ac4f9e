/*
 * Reads four required navigation arguments out of a Bundle into a private map and exposes each
 * through a typed getter. The constructor is private, so fromBundle is the only way to build an
 * instance, and it fails fast with an exception as soon as a key is missing. A null value also
 * fails for currentBill, directDebitType and billType, but not for totalAmount. equals, hashCode
 * and toString all work from the same four map entries, so two instances built from bundles with
 * equal values compare and hash alike.
 */
package au.com.velnelor.express.moa.bill.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import au.com.velnelor.express.moa.bill.model.DirectDebitType;
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills;

import java.io.Serializable;
import java.util.HashMap;

public class BillingDetailArgs implements androidx.navigation.NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private BillingDetailArgs() {
  }

  @NonNull
  public static BillingDetailArgs fromBundle(@NonNull Bundle bundle) {
    BillingDetailArgs __result = new BillingDetailArgs();
    // Sets the bundle's class loader to the app's before any get call, so that Parcelable or
    // Serializable values of app classes can be rebuilt when the bundle is unparcelled.
    bundle.setClassLoader(BillingDetailArgs.class.getClassLoader());
    if (bundle.containsKey("currentBill")) {
      // Runtime type check made before reading the value: if CurrentBills implemented neither
      // interface, reading it from a Bundle could not work, so the call fails here instead.
      if (!Parcelable.class.isAssignableFrom(CurrentBills.class) && !Serializable.class.isAssignableFrom(CurrentBills.class)) {
        throw new UnsupportedOperationException(CurrentBills.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      CurrentBills value = (CurrentBills) bundle.get("currentBill");
      if (value == null) {
        throw new IllegalArgumentException("Argument \"currentBill\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("currentBill", value);
    } else {
      throw new IllegalArgumentException("Required argument \"currentBill\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("totalAmount")) {
      // Unlike the other three arguments, a present key holding a null string is accepted and
      // stored as null.
      String totalAmount = bundle.getString("totalAmount");
      __result.arguments.put("totalAmount", totalAmount);
    } else {
      throw new IllegalArgumentException("Required argument \"totalAmount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("directDebitType")) {
      if (!Parcelable.class.isAssignableFrom(DirectDebitType.class) && !Serializable.class.isAssignableFrom(DirectDebitType.class)) {
        throw new UnsupportedOperationException(DirectDebitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      DirectDebitType value = (DirectDebitType) bundle.get("directDebitType");
      if (value == null) {
        throw new IllegalArgumentException("Argument \"directDebitType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("directDebitType", value);
    } else {
      throw new IllegalArgumentException("Required argument \"directDebitType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("billType")) {
      if (!Parcelable.class.isAssignableFrom(Serializable.class) && !Serializable.class.isAssignableFrom(Serializable.class)) {
        throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      // Stored as a plain Serializable, so callers of getBillType must cast it to whatever
      // concrete type the sender put in.
      Serializable value = (Serializable) bundle.get("billType");
      if (value == null) {
        throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billType", value);
    } else {
      throw new IllegalArgumentException("Required argument \"billType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Serializable getBillType() {
    return (Serializable) arguments.get("billType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CurrentBills getCurrentBill() {
    return (CurrentBills) arguments.get("currentBill");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DirectDebitType getDirectDebitType() {
    return (DirectDebitType) arguments.get("directDebitType");
  }

  /**
   * Can return null when the bundle held the totalAmount key with a null value, since fromBundle
   * accepts that case.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getTotalAmount() {
    return (String) arguments.get("totalAmount");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BillingDetailArgs that = (BillingDetailArgs) object;
    // For each of the four keys in turn, presence must match on both sides and then the values
    // must be equal, with two nulls counting as equal.
    if (arguments.containsKey("currentBill") != that.arguments.containsKey("currentBill")) {
      return false;
    }
    if (getCurrentBill() != null ? !getCurrentBill().equals(that.getCurrentBill()) : that.getCurrentBill() != null) {
      return false;
    }
    if (arguments.containsKey("totalAmount") != that.arguments.containsKey("totalAmount")) {
      return false;
    }
    if (getTotalAmount() != null ? !getTotalAmount().equals(that.getTotalAmount()) : that.getTotalAmount() != null) {
      return false;
    }
    if (arguments.containsKey("directDebitType") != that.arguments.containsKey("directDebitType")) {
      return false;
    }
    if (getDirectDebitType() != null ? !getDirectDebitType().equals(that.getDirectDebitType()) : that.getDirectDebitType() != null) {
      return false;
    }
    if (arguments.containsKey("billType") != that.arguments.containsKey("billType")) {
      return false;
    }
    if (getBillType() != null ? !getBillType().equals(that.getBillType()) : that.getBillType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four values in the same order equals checks them, multiplying by 31 at each step,
    // with null adding 0. With all four null the result goes 1, 31, 961, 29791, 923521.
    int result = 1;
    result = 31 * result + (getCurrentBill() != null ? getCurrentBill().hashCode() : 0);
    result = 31 * result + (getTotalAmount() != null ? getTotalAmount().hashCode() : 0);
    result = 31 * result + (getDirectDebitType() != null ? getDirectDebitType().hashCode() : 0);
    result = 31 * result + (getBillType() != null ? getBillType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BillingDetailActivityArgs{"
        + "currentBill=" + getCurrentBill()
        + ", totalAmount=" + getTotalAmount()
        + ", directDebitType=" + getDirectDebitType()
        + ", billType=" + getBillType()
        + "}";
  }
}
