/*
 * Rebuilds the payment screen's arguments from the Bundle that navigation delivers. fromBundle is
 * the only way to obtain an instance, and it demands a non-null PaymentNextEstimated under
 * "estimatedDetails". After that, getEstimatedDetails returns the stored model. Equality and
 * hashing depend only on that one value.
 */
package au.com.velnelor.express.moa.subscription.payments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.subscription.model.PaymentNextEstimated;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentNextEstimatedFragmentArgs implements NavArgs {
  /**
   * Filled once by fromBundle; nothing changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private so that callers must go through fromBundle, which enforces that the argument is
   * present.
   */
  private PaymentNextEstimatedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static PaymentNextEstimatedFragmentArgs fromBundle(Bundle bundle) {
    PaymentNextEstimatedFragmentArgs __result = new PaymentNextEstimatedFragmentArgs();
    // The app's class loader lets the Bundle unmarshal the app-defined model class when the value
    // is read back.
    bundle.setClassLoader(PaymentNextEstimatedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("estimatedDetails")) {
      // The model type must be Parcelable or Serializable; otherwise the stored value could not
      // have been written into the Bundle.
      if (!Parcelable.class.isAssignableFrom(PaymentNextEstimated.class) && !Serializable.class.isAssignableFrom(PaymentNextEstimated.class)) {
        throw new UnsupportedOperationException(PaymentNextEstimated.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      PaymentNextEstimated estimatedDetails;
      // Bundle.get returns the value whichever way it was stored, so one cast covers both the
      // Parcelable and the Serializable form.
      estimatedDetails = (PaymentNextEstimated) bundle.get("estimatedDetails");
      if (estimatedDetails == null) {
        throw new IllegalArgumentException("Argument \"estimatedDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("estimatedDetails", estimatedDetails);
    } else {
      // A missing key fails immediately, because this argument has no default value.
      throw new IllegalArgumentException("Required argument \"estimatedDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PaymentNextEstimated getEstimatedDetails() {
    return (PaymentNextEstimated) arguments.get("estimatedDetails");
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
    PaymentNextEstimatedFragmentArgs that = (PaymentNextEstimatedFragmentArgs) object;
    if (arguments.containsKey("estimatedDetails") != that.arguments.containsKey("estimatedDetails")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, and a null never equals a non-null value.
    if (getEstimatedDetails() != null ? !getEstimatedDetails().equals(that.getEstimatedDetails()) : that.getEstimatedDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a details hash h, the result is 31 + h; null details give 31.
    result = 31 * result + (getEstimatedDetails() != null ? getEstimatedDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentNextEstimatedFragmentArgs{"
        + "estimatedDetails=" + getEstimatedDetails()
        + "}";
  }
}
