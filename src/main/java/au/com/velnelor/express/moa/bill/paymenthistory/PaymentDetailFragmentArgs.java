/*
 * Holds the single required argument of the payment detail screen, a PaymentHistoryDetails object,
 * read from a navigation Bundle. The static fromBundle factory is the only way to build an
 * instance, because the constructor is private, so every instance holds a non-null value under the
 * "paymentDetails" key. equals, hashCode and toString all work on that one value.
 */
package au.com.velnelor.express.moa.bill.paymenthistory;

import android.os.Bundle;
import android.os.Parcelable;

import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentHistoryDetails;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentDetailFragmentArgs implements androidx.navigation.NavArgs {
  @SuppressWarnings("rawtypes")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PaymentDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static PaymentDetailFragmentArgs fromBundle(Bundle bundle) {
    PaymentDetailFragmentArgs __result = new PaymentDetailFragmentArgs();
    // Android needs the app's class loader on the Bundle to rebuild a custom Parcelable or
    // Serializable; without it, reading the value can fail with a class-not-found error.
    bundle.setClassLoader(PaymentDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentDetails")) {
      // The check is on the declared type, not on the stored value, so it gives the same answer on
      // every call.
      if (Parcelable.class.isAssignableFrom(PaymentHistoryDetails.class) || Serializable.class.isAssignableFrom(PaymentHistoryDetails.class)) {
        PaymentHistoryDetails paymentDetails = (PaymentHistoryDetails) bundle.get("paymentDetails");
        // A key that is present but holds null is rejected here. A missing key is rejected in the
        // outer else.
        if (paymentDetails == null) {
          throw new IllegalArgumentException("Argument \"paymentDetails\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("paymentDetails", paymentDetails);
      } else {
        throw new UnsupportedOperationException(PaymentHistoryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"paymentDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PaymentHistoryDetails getPaymentDetails() {
    return (PaymentHistoryDetails) arguments.get("paymentDetails");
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
    PaymentDetailFragmentArgs that = (PaymentDetailFragmentArgs) object;
    // Comparing key presence first lets two instances that lack the key still count as equal.
    if (arguments.containsKey("paymentDetails") != that.arguments.containsKey("paymentDetails")) {
      return false;
    }
    if (getPaymentDetails() != null ? !getPaymentDetails().equals(that.getPaymentDetails()) : that.getPaymentDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single field the result is 31 plus the value's hash, or exactly 31 when the value is
    // null.
    result = 31 * result + (getPaymentDetails() != null ? getPaymentDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentDetailFragmentArgs{"
        + "paymentDetails=" + getPaymentDetails()
        + "}";
  }
}
