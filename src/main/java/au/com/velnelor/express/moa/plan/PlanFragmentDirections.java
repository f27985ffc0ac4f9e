/*
 * Creates the navigation action that sends an AppOfferItem as its offer argument, under the same
 * key that PlanCostToCancelOfferFragmentArgs.fromBundle reads. The static factory is the only
 * entry point. The action object keeps the offer in a private map and writes it into a Bundle when
 * the navigator calls getArguments. equals and hashCode cover both the offer and the action id.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.AppOfferItem;

import java.io.Serializable;
import java.util.HashMap;

public class PlanFragmentDirections {
  @NonNull
  public static ActionCtcToOffer actionCtcToOffer(@NonNull AppOfferItem offer) {
    return new ActionCtcToOffer(offer);
  }

  public static class ActionCtcToOffer implements NavDirections {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCtcToOffer(@NonNull AppOfferItem offer) {
      // A null offer is rejected here, when the action is created, so this action never sends the
      // null value that the receiving side would reject.
      if (offer == null) {
        throw new IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.");
      }
      this.values.put("offer", offer);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("offer")) {
        AppOfferItem offer = (AppOfferItem) values.get("offer");
        // Parcelable is tried first and Serializable second. The choice depends only on what
        // AppOfferItem implements, so every call takes the same branch, and a class implementing
        // neither throws each time.
        if (Parcelable.class.isAssignableFrom(AppOfferItem.class) || offer == null) {
          __result.putParcelable("offer", Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(AppOfferItem.class)) {
          __result.putSerializable("offer", Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(AppOfferItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionCtcToOffer;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AppOfferItem getOffer() {
      return (AppOfferItem) values.get("offer");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCtcToOffer that = (ActionCtcToOffer) object;
      if (values.containsKey("offer") != that.values.containsKey("offer")) {
        return false;
      }
      if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
        return false;
      }
      // The action id is compared after the offer, so two actions holding equal offers are equal
      // only when they also have the same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: an offer hash h gives 31*(31+h) plus the actionCtcToOffer id.
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @Override
    public String toString() {
      return "ActionCtcToOffer(actionId=" + getActionId() + "){"
        + "offer=" + getOffer()
        + "}";
    }
  }
}
