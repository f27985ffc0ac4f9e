/*
 * Reads the one required offer argument out of a navigation Bundle into a typed holder, so a
 * destination can get its AppOfferItem through getOffer. The constructor is private, so fromBundle
 * is the only way to get an instance. It fills the values map, and the getter, equals, hashCode
 * and toString all read from that map.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.AppOfferItem;

import java.io.Serializable;
import java.util.HashMap;

public class PlanCostToCancelOfferFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private PlanCostToCancelOfferFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PlanCostToCancelOfferFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlanCostToCancelOfferFragmentArgs __result = new PlanCostToCancelOfferFragmentArgs();
    // The class loader is set first so that the Bundle can unparcel app classes such as
    // AppOfferItem when get is called below.
    bundle.setClassLoader(PlanCostToCancelOfferFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("offer")) {
      // Before reading, this throws if AppOfferItem implements neither Parcelable nor
      // Serializable, because a value of this class can only reach a Bundle through one of those
      // two interfaces.
      if (!Parcelable.class.isAssignableFrom(AppOfferItem.class) && !Serializable.class.isAssignableFrom(AppOfferItem.class)) {
        throw new UnsupportedOperationException(AppOfferItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AppOfferItem offer = (AppOfferItem) bundle.get("offer");
      // A key that is present but mapped to null is rejected just like a missing key, so getOffer
      // never returns null on an instance built here.
      if (offer == null) {
        throw new IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("offer", offer);
    } else {
      throw new IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    PlanCostToCancelOfferFragmentArgs that = (PlanCostToCancelOfferFragmentArgs) object;
    if (values.containsKey("offer") != that.values.containsKey("offer")) {
      return false;
    }
    // The key is always present after fromBundle, so equality comes down to the offer's own
    // equals: two holders read from different Bundles that carry equal offers are equal.
    if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1 and multiplying by 31 gives 31 plus the offer's hash, or 31 if the offer
    // were null, which agrees with equals above.
    result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "PlanCostToCancelOfferFragmentArgs{"
      + "offer=" + getOffer()
      + "}";
  }

}
