/*
 * Builds the navigation action that goes from the payment history list to the detail screen and
 * carries one PaymentHistoryDetails. actionListToDetail wraps the value in an ActionListToDetail.
 * The navigation library reads the target from getActionId and the data from getArguments. The
 * Bundle written here uses the same "paymentDetails" key that PaymentDetailFragmentArgs.fromBundle
 * reads on the receiving side.
 */
package au.com.velnelor.express.moa.bill.paymenthistory;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentHistoryDetails;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentHistoryDirections {
  public static ActionListToDetail actionListToDetail(PaymentHistoryDetails paymentDetails) {
    return new ActionListToDetail(paymentDetails);
  }

  public static class ActionListToDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListToDetail(PaymentHistoryDetails paymentDetails) {
      // Rejecting null here ensures the value stored in the map is never null.
      if (paymentDetails == null) {
        throw new IllegalArgumentException("Argument \"paymentDetails\" is marked as non-null " +
            "but was passed a null value.");
      }
      this.arguments.put("paymentDetails", paymentDetails);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("paymentDetails")) {
        PaymentHistoryDetails paymentDetails = (PaymentHistoryDetails) arguments.get("paymentDetails");
        // A Parcelable type is written with putParcelable, and a type that is only Serializable
        // falls through to putSerializable. The null test also sends a null value down the
        // Parcelable path, though the constructor already rules null out.
        if (Parcelable.class.isAssignableFrom(PaymentHistoryDetails.class) || paymentDetails == null) {
          __outBundle.putParcelable("paymentDetails", (Parcelable) Parcelable.class.cast(paymentDetails));
        } else if (Serializable.class.isAssignableFrom(PaymentHistoryDetails.class)) {
          __outBundle.putSerializable("paymentDetails", (Serializable) Serializable.class.cast(paymentDetails));
        } else {
          throw new UnsupportedOperationException(PaymentHistoryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The Bundle is built fresh on each call, so changes made by a caller do not reach the
      // stored arguments.
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The fixed action id is what the navigation graph matches to find this transition.
      return 2131361990;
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
      ActionListToDetail that = (ActionListToDetail) object;
      if (arguments.containsKey("paymentDetails") != that.arguments.containsKey("paymentDetails")) {
        return false;
      }
      if (getPaymentDetails() != null ? !getPaymentDetails().equals(that.getPaymentDetails()) : that.getPaymentDetails() != null) {
        return false;
      }
      // The action id is part of equality, so two actions carrying the same details but different
      // ids compare unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPaymentDetails() != null ? getPaymentDetails().hashCode() : 0);
      // Folds in the action id after the details hash: (31 + detailsHash) * 31 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListToDetail(actionId=" + getActionId() + "){"
          + "paymentDetails=" + getPaymentDetails()
          + "}";
    }
  }
}
