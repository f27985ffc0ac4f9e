/*
 * Builds navigation directions for the payment screen. Two methods wrap fixed action ids in
 * argument-free ActionOnlyNavDirections, and the third returns an action that carries one
 * PaymentNextEstimated under the key "estimatedDetails". The navigation controller reads
 * getActionId and getArguments from these objects. The bundle key written here must match the key
 * that PaymentNextEstimatedFragmentArgs.fromBundle reads on the receiving screen.
 */
package au.com.velnelor.express.moa.subscription.payments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.subscription.model.PaymentNextEstimated;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentDirections {
  @NonNull
  public static MainToEstimatedDetailAction getEstimatedDetailsAction(
      @NonNull PaymentNextEstimated estimatedDetails) {
    // This factory is the only way to create the action, because its constructor is private, so a
    // null argument is rejected there before any navigation happens.
    return new MainToEstimatedDetailAction(estimatedDetails);
  }

  @NonNull
  public static NavDirections getDefaultAction() {
    return new ActionOnlyNavDirections(R.id.action_default);
  }

  @NonNull
  public static NavDirections getAlternateAction() {
    return new ActionOnlyNavDirections(R.id.action_alternate);
  }

  public static class MainToEstimatedDetailAction implements NavDirections {
    /**
     * Holds the single argument keyed "estimatedDetails". The constructor either stores it or
     * throws, so a constructed action always contains the key.
     */
    private final HashMap arguments = new HashMap();

    private MainToEstimatedDetailAction(@NonNull PaymentNextEstimated estimatedDetails) {
      // @NonNull is only an annotation and is not enforced at runtime, so null is checked by hand
      // here.
      if (estimatedDetails == null) {
        throw new IllegalArgumentException("Argument \"estimatedDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("estimatedDetails", estimatedDetails);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("estimatedDetails")) {
        PaymentNextEstimated estimatedDetails = (PaymentNextEstimated) arguments.get("estimatedDetails");
        // The branch is chosen on the model class, not on the instance. A null value also takes
        // the Parcelable branch, because Bundle accepts a null Parcelable.
        if (Parcelable.class.isAssignableFrom(PaymentNextEstimated.class) || estimatedDetails == null) {
          __outBundle.putParcelable("estimatedDetails", (Parcelable) Parcelable.class.cast(estimatedDetails));
        } else if (Serializable.class.isAssignableFrom(PaymentNextEstimated.class)) {
          __outBundle.putSerializable("estimatedDetails", (Serializable) Serializable.class.cast(estimatedDetails));
        } else {
          // This is reached only if PaymentNextEstimated implements neither interface, and it
          // fails when the navigator asks for the arguments.
          throw new UnsupportedOperationException(PaymentNextEstimated.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_main_to_estimatedDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      MainToEstimatedDetailAction that = (MainToEstimatedDetailAction) object;
      // Two actions are equal only when both hold the key, the values are equal (or both null) and
      // the action ids match.
      if (arguments.containsKey("estimatedDetails") != that.arguments.containsKey("estimatedDetails")) {
        return false;
      }
      if (getEstimatedDetails() != null ? !getEstimatedDetails().equals(that.getEstimatedDetails()) : that.getEstimatedDetails() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a details hash h and an action id a, the result is 31 * (31 + h) + a = 961 + 31h + a,
      // wrapping on int overflow.
      result = 31 * result + (getEstimatedDetails() != null ? getEstimatedDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Only used for debugging output; it embeds the model's own toString.
      return "MainToEstimatedDetail(actionId=" + getActionId() + "){"
          + "estimatedDetails=" + getEstimatedDetails()
          + "}";
    }
  }
}
