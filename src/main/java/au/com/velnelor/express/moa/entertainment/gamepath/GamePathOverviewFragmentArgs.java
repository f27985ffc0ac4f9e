/*
 * Carries the overview screen's three required inputs, an AddonInfo, a DataTopUpAddon and a
 * GamePathStatus, between a navigation Bundle and typed getters. Objects come either from
 * fromBundle, which reads and validates an incoming Bundle, or from the Builder, which validates
 * values supplied in code. Both refuse a missing or null value for any of the three, so every
 * instance holds all three values, none of them null. toBundle goes the other way: it writes each
 * value as Parcelable or Serializable, depending on what its class implements, under the keys
 * fromBundle reads. equals, hashCode and toString all go through the getters.
 */
package au.com.velnelor.express.moa.entertainment.gamepath;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon;

import java.io.Serializable;
import java.util.HashMap;

public class GamePathOverviewFragmentArgs implements NavArgs {
    /**
     * Name-to-value map shared by the getters, toBundle and the equality methods. Its keys match
     * the Bundle keys exactly.
     */
    private final HashMap arguments;

    private GamePathOverviewFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so the built object and the Builder never share a map
     * instance.
     */
    private GamePathOverviewFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public static GamePathOverviewFragmentArgs fromBundle(Bundle bundle) {
        Class serializable;
        GamePathOverviewFragmentArgs gamePathOverviewFragmentArgs = new GamePathOverviewFragmentArgs();
        // Lets the Bundle resolve this app's model classes when it unmarshals the three stored
        // objects.
        bundle.setClassLoader(GamePathOverviewFragmentArgs.class.getClassLoader());
        // Checks run in the order addonInfo, addonDetails, status. The first missing key, null
        // value or unsupported type ends the call with an exception, and no object is returned.
        if (bundle.containsKey("addonInfo")) {
            if (Parcelable.class.isAssignableFrom(AddonInfo.class) || Serializable.class.isAssignableFrom(AddonInfo.class)) {
                AddonInfo addonInfo = (AddonInfo) bundle.get("addonInfo");
                if (addonInfo != null) {
                    gamePathOverviewFragmentArgs.arguments.put("addonInfo", addonInfo);
                    if (bundle.containsKey("addonDetails")) {
                        if (Parcelable.class.isAssignableFrom(DataTopUpAddon.class) || Serializable.class.isAssignableFrom(DataTopUpAddon.class)) {
                            DataTopUpAddon dataTopUpAddon = (DataTopUpAddon) bundle.get("addonDetails");
                            if (dataTopUpAddon != null) {
                                gamePathOverviewFragmentArgs.arguments.put("addonDetails", dataTopUpAddon);
                                if (bundle.containsKey("status")) {
                                    // Throws only when GamePathStatus implements neither
                                    // Parcelable nor Serializable. Otherwise it falls through and
                                    // reads the value.
                                    if (!Parcelable.class.isAssignableFrom(GamePathStatus.class)) {
                                        serializable = Serializable.class;
                                        if (!serializable.isAssignableFrom(GamePathStatus.class)) {
                                            throw new UnsupportedOperationException(GamePathStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                        }
                                    }
                                    // A value of another type under this key fails the cast with
                                    // ClassCastException rather than with one of the argument
                                    // exceptions.
                                    GamePathStatus gamePathStatus = (GamePathStatus) bundle.get("status");
                                    if (gamePathStatus != null) {
                                        gamePathOverviewFragmentArgs.arguments.put("status", gamePathStatus);
                                        return gamePathOverviewFragmentArgs;
                                    }
                                    throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"addonDetails\" is marked as non-null but was passed a null value.");
                        }
                        throw new UnsupportedOperationException(DataTopUpAddon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    throw new IllegalArgumentException("Required argument \"addonDetails\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"addonInfo\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(AddonInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"addonInfo\" is missing and does not have an android:defaultValue");
    }

    public DataTopUpAddon getAddonDetails() {
        return (DataTopUpAddon) this.arguments.get("addonDetails");
    }

    public AddonInfo getAddonInfo() {
        return (AddonInfo) this.arguments.get("addonInfo");
    }

    public GamePathStatus getStatus() {
        return (GamePathStatus) this.arguments.get("status");
    }

    /**
     * Writes only the keys present in the map, under the same names fromBundle reads, so the
     * resulting Bundle can be passed back to fromBundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("addonInfo")) {
            // A null value goes to putParcelable because Class.cast passes null through. A
            // non-null value whose class is not Parcelable takes the Serializable branch, or
            // throws if it is not Serializable either.
            if (Parcelable.class.isAssignableFrom(AddonInfo.class) || this.arguments.get("addonInfo") == null) {
                bundle.putParcelable("addonInfo", (Parcelable) Parcelable.class.cast(this.arguments.get("addonInfo")));
            } else {
                if (!Serializable.class.isAssignableFrom(AddonInfo.class)) {
                    throw new UnsupportedOperationException(AddonInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("addonInfo", (Serializable) Serializable.class.cast(this.arguments.get("addonInfo")));
            }
        }
        if (this.arguments.containsKey("addonDetails")) {
            if (Parcelable.class.isAssignableFrom(DataTopUpAddon.class) || this.arguments.get("addonDetails") == null) {
                bundle.putParcelable("addonDetails", (Parcelable) Parcelable.class.cast(this.arguments.get("addonDetails")));
            } else {
                if (!Serializable.class.isAssignableFrom(DataTopUpAddon.class)) {
                    throw new UnsupportedOperationException(DataTopUpAddon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("addonDetails", (Serializable) Serializable.class.cast(this.arguments.get("addonDetails")));
            }
        }
        if (this.arguments.containsKey("status")) {
            // Makes the same Parcelable-or-Serializable choice as above. This branch returns the
            // Bundle directly, and the final else returns it when there is no status key.
            if (Parcelable.class.isAssignableFrom(GamePathStatus.class) || this.arguments.get("status") == null) {
                bundle.putParcelable("status", (Parcelable) Parcelable.class.cast(this.arguments.get("status")));
                return bundle;
            } else if (Serializable.class.isAssignableFrom(GamePathStatus.class)) {
                bundle.putSerializable("status", (Serializable) Serializable.class.cast(this.arguments.get("status")));
                return bundle;
            } else {
                throw new UnsupportedOperationException(GamePathStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            return bundle;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            GamePathOverviewFragmentArgs gamePathOverviewFragmentArgs = (GamePathOverviewFragmentArgs) object;
            // Each field is compared by key presence and then by value, in the same order
            // fromBundle uses, and the first difference returns false.
            if (this.arguments.containsKey("addonInfo") != gamePathOverviewFragmentArgs.arguments.containsKey("addonInfo")) {
                return false;
            }
            if ((getAddonInfo() != null ? !getAddonInfo().equals(gamePathOverviewFragmentArgs.getAddonInfo()) : gamePathOverviewFragmentArgs.getAddonInfo() != null) || this.arguments.containsKey("addonDetails") != gamePathOverviewFragmentArgs.arguments.containsKey("addonDetails")) {
                return false;
            }
            if ((getAddonDetails() != null ? !getAddonDetails().equals(gamePathOverviewFragmentArgs.getAddonDetails()) : gamePathOverviewFragmentArgs.getAddonDetails() != null) || this.arguments.containsKey("status") != gamePathOverviewFragmentArgs.arguments.containsKey("status")) {
                return false;
            }
            if (getStatus() != null ? getStatus().equals(gamePathOverviewFragmentArgs.getStatus()) : gamePathOverviewFragmentArgs.getStatus() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        // Each non-null value contributes its own hashCode in its slot. Example: with all three
        // getters null the result is ((0 + 31) * 31 + 0) * 31 + 0 = 29791.
        int hashCode = (getAddonInfo() != null ? getAddonInfo().hashCode() : 0) + 31;
        int i4 = 0;
        if (getAddonDetails() != null) {
            i = getAddonDetails().hashCode();
        } else {
            i = 0;
        }
        int i5 = (hashCode * 31) + i;
        if (getStatus() != null) {
            i4 = getStatus().hashCode();
        }
        return (i5 * 31) + i4;
    }

    @Override
    public String toString() {
        return "GamePathOverviewFragmentArgs{addonInfo=" + getAddonInfo() + ", addonDetails=" + getAddonDetails() + ", status=" + getStatus() + "}";
    }

    /**
     * Builds an instance from values in code instead of from a Bundle. Its constructor enforces
     * the same non-null rule as fromBundle, so build() cannot return a partial object.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Checks addonInfo, then addonDetails, then status, and throws IllegalArgumentException
         * naming the first null one.
         */
        public Builder(AddonInfo addonInfo, DataTopUpAddon addonDetails, GamePathStatus status) {
            this.arguments = new HashMap();
            if (addonInfo != null) {
                this.arguments.put("addonInfo", addonInfo);
                if (addonDetails != null) {
                    this.arguments.put("addonDetails", addonDetails);
                    if (status != null) {
                        this.arguments.put("status", status);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"addonDetails\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"addonInfo\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call returns a new object with its own copy of the map, so one Builder can produce
         * several equal instances.
         */
        public GamePathOverviewFragmentArgs build() {
            return new GamePathOverviewFragmentArgs(this.arguments);
        }
    }
}
