/*
 * Carries the add-on info ("FIRST") and the add-on ("SECOND") for a roaming inclusion screen, both
 * required and non-null. fromBundle reads them from a Bundle, validating FIRST before SECOND, and
 * toBundle writes them back under the same keys. toBundle stores each value as a Parcelable when
 * its class implements Parcelable or the value is null, and otherwise as a Serializable. equals,
 * hashCode and toString read through the getters in FIRST-then-SECOND order.
 */
package au.com.velnelor.express.moa.entertainment.roaming;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of the roaming inclusion fragment: the add-on info under "FIRST"
 * and the add-on under "SECOND", both required and non-null.
 */
public class RoamingInclusionFragmentArgs implements NavArgs {

    /**
     * Map from argument name to value; fromBundle puts both keys in before returning.
     */
    private final HashMap values = new HashMap();

    private RoamingInclusionFragmentArgs() {
    }

    public static RoamingInclusionFragmentArgs fromBundle(Bundle bundle) {
        RoamingInclusionFragmentArgs result = new RoamingInclusionFragmentArgs();
        // Sets the class loader used to unparcel AddonInfo and AddOn values before they are read.
        bundle.setClassLoader(RoamingInclusionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("FIRST")) {
            if (Parcelable.class.isAssignableFrom(AddonInfo.class) || Serializable.class.isAssignableFrom(AddonInfo.class)) {
                // bundle.get returns whatever object is stored under the key; if it is not an
                // AddonInfo, the cast throws ClassCastException.
                AddonInfo first = (AddonInfo) bundle.get("FIRST");

                if (first == null) {
                    throw new IllegalArgumentException("Argument \"FIRST\" is marked as non-null but was passed a null value.");
                }
                result.values.put("FIRST", first);
            } else {
                throw new UnsupportedOperationException(AddonInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"FIRST\" is missing and does not have an android:defaultValue");
        }
        // SECOND is only looked at after FIRST passes, so a bundle missing both reports FIRST.
        if (bundle.containsKey("SECOND")) {
            if (Parcelable.class.isAssignableFrom(AddOn.class) || Serializable.class.isAssignableFrom(AddOn.class)) {
                AddOn second = (AddOn) bundle.get("SECOND");

                // As with FIRST, a present key holding null is rejected.
                if (second == null) {
                    throw new IllegalArgumentException("Argument \"SECOND\" is marked as non-null but was passed a null value.");
                }
                result.values.put("SECOND", second);
            } else {
                throw new UnsupportedOperationException(AddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"SECOND\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public AddonInfo getFirst() {

        return (AddonInfo) this.values.get("FIRST");
    }

    public AddOn getSecond() {

        return (AddOn) this.values.get("SECOND");
    }

    /**
     * Builds a new Bundle on each call; keys missing from the map are left out, though an instance
     * from fromBundle holds both.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (this.values.containsKey("FIRST")) {
            AddonInfo first = (AddonInfo) this.values.get("FIRST");
            // Parcelable wins whenever AddonInfo implements it; a null value also goes through
            // putParcelable, because casting null succeeds for any type, so the key is still
            // written.
            if (Parcelable.class.isAssignableFrom(AddonInfo.class) || first == null) {
                result.putParcelable("FIRST", (Parcelable) Parcelable.class.cast(first));
            } else if (Serializable.class.isAssignableFrom(AddonInfo.class)) {
                result.putSerializable("FIRST", (Serializable) Serializable.class.cast(first));
            } else {
                throw new UnsupportedOperationException(AddonInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.values.containsKey("SECOND")) {
            AddOn second = (AddOn) this.values.get("SECOND");
            // Same choice for SECOND: Parcelable first, null through putParcelable, otherwise
            // Serializable.
            if (Parcelable.class.isAssignableFrom(AddOn.class) || second == null) {
                result.putParcelable("SECOND", (Parcelable) Parcelable.class.cast(second));
            } else if (Serializable.class.isAssignableFrom(AddOn.class)) {
                result.putSerializable("SECOND", (Serializable) Serializable.class.cast(second));
            } else {
                throw new UnsupportedOperationException(AddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RoamingInclusionFragmentArgs that = (RoamingInclusionFragmentArgs) object;
        if (this.values.containsKey("FIRST") != that.values.containsKey("FIRST")) {
            return false;
        }

        // Returns false on the first FIRST mismatch before SECOND is considered.
        if (getFirst() != null ? !getFirst().equals(that.getFirst()) : that.getFirst() != null) {
            return false;
        }
        if (this.values.containsKey("SECOND") != that.values.containsKey("SECOND")) {
            return false;
        }

        return getSecond() != null ? getSecond().equals(that.getSecond()) : that.getSecond() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getFirst() != null ? getFirst().hashCode() : 0);
        // With FIRST hashing to 3 and SECOND to 4: 31 * 1 + 3 = 34, then 31 * 34 + 4 = 1058.
        result = 31 * result + (getSecond() != null ? getSecond().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RoamingInclusionFragmentArgs{"
                + "FIRST=" + getFirst()
                + ", SECOND=" + getSecond()
                + "}";
    }
}
