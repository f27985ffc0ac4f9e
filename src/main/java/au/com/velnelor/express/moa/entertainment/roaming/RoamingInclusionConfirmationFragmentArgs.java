/*
 * Reads the two data packs that a confirmation screen receives through navigation from an Android
 * Bundle into a private map. fromBundle checks "selectedPack" before "alreadyExistingPack", so a
 * bundle missing both reports selectedPack. selectedPack must be non-null, while
 * alreadyExistingPack must exist as a key but may hold null, and getAlreadyExistingPack then
 * returns that null. RoamingInclusionListDirections' action writes both keys on every call. equals
 * and hashCode fold the values in the same order, selectedPack then alreadyExistingPack, and treat
 * two nulls as equal.
 */
package au.com.velnelor.express.moa.entertainment.roaming;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of the roaming inclusion confirmation fragment: the selected pack (non-null)
 * and the pack that already exists (may be null, but the key must be present).
 */
public class RoamingInclusionConfirmationFragmentArgs implements NavArgs {

    /**
     * Map from argument name to value, filled once by fromBundle.
     */
    private final HashMap values = new HashMap();

    private RoamingInclusionConfirmationFragmentArgs() {
    }

    public static RoamingInclusionConfirmationFragmentArgs fromBundle(Bundle bundle) {
        RoamingInclusionConfirmationFragmentArgs result = new RoamingInclusionConfirmationFragmentArgs();
        // Sets the class loader used to unparcel DataPacks values before they are read.
        bundle.setClassLoader(RoamingInclusionConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedPack")) {
            if (Parcelable.class.isAssignableFrom(DataPacks.class) || Serializable.class.isAssignableFrom(DataPacks.class)) {
                DataPacks selectedPack = (DataPacks) bundle.get("selectedPack");

                // Only selectedPack is null-checked; a null here throws IllegalArgumentException.
                if (selectedPack == null) {
                    throw new IllegalArgumentException("Argument \"selectedPack\" is marked as non-null but was passed a null value.");
                }
                result.values.put("selectedPack", selectedPack);
            } else {
                throw new UnsupportedOperationException(DataPacks.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedPack\" is missing and does not have an android:defaultValue");
        }
        // The key is required even though its value may be null: a bundle mapping
        // alreadyExistingPack to null passes, and a bundle lacking the key throws.
        if (bundle.containsKey("alreadyExistingPack")) {
            if (Parcelable.class.isAssignableFrom(DataPacks.class) || Serializable.class.isAssignableFrom(DataPacks.class)) {
                DataPacks alreadyExistingPack = (DataPacks) bundle.get("alreadyExistingPack");

                // There is no null check here, so a null is stored and later returned by
                // getAlreadyExistingPack.
                result.values.put("alreadyExistingPack", alreadyExistingPack);
            } else {
                throw new UnsupportedOperationException(DataPacks.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"alreadyExistingPack\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public DataPacks getAlreadyExistingPack() {

        return (DataPacks) this.values.get("alreadyExistingPack");
    }

    public DataPacks getSelectedPack() {

        return (DataPacks) this.values.get("selectedPack");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RoamingInclusionConfirmationFragmentArgs that = (RoamingInclusionConfirmationFragmentArgs) object;
        if (this.values.containsKey("selectedPack") != that.values.containsKey("selectedPack")) {
            return false;
        }

        // Null-safe comparison that returns early on the first mismatch, so alreadyExistingPack is
        // only compared when the selected packs agree.
        if (getSelectedPack() != null ? !getSelectedPack().equals(that.getSelectedPack()) : that.getSelectedPack() != null) {
            return false;
        }
        if (this.values.containsKey("alreadyExistingPack") != that.values.containsKey("alreadyExistingPack")) {
            return false;
        }

        // Two instances whose alreadyExistingPack values are both null count as equal here.
        return getAlreadyExistingPack() != null ? getAlreadyExistingPack().equals(that.getAlreadyExistingPack()) : that.getAlreadyExistingPack() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSelectedPack() != null ? getSelectedPack().hashCode() : 0);
        // If selectedPack hashes to 2 and alreadyExistingPack is null, the result is 31 * 1 + 2 =
        // 33, then 31 * 33 + 0 = 1023.
        result = 31 * result + (getAlreadyExistingPack() != null ? getAlreadyExistingPack().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RoamingInclusionConfirmationFragmentArgs{"
                + "selectedPack=" + getSelectedPack()
                + ", alreadyExistingPack=" + getAlreadyExistingPack()
                + "}";
    }
}
