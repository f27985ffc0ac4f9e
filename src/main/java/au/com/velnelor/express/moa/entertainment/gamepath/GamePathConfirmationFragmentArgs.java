/*
 * Reads the three values a confirmation screen needs out of a navigation Bundle and keeps them in
 * a private map keyed by the same strings the Bundle uses. fromBundle is the only way to get an
 * instance, since the constructor is private. It checks addonDetails, then title, then
 * trialMonths, and throws on the first one that is absent, so a returned object always holds all
 * three keys. The getters cast straight out of the map, and equals, hashCode and toString are
 * built from those getters, so two instances read from bundles with equal values compare equal.
 */
package au.com.velnelor.express.moa.entertainment.gamepath;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon;

import java.io.Serializable;
import java.util.HashMap;

public class GamePathConfirmationFragmentArgs implements NavArgs {
    /**
     * Map from argument name to value. Only fromBundle writes to it, and title or trialMonths may
     * be mapped to null.
     */
    private final HashMap arguments = new HashMap();

    private GamePathConfirmationFragmentArgs() {
    }

    public static GamePathConfirmationFragmentArgs fromBundle(Bundle bundle) {
        GamePathConfirmationFragmentArgs gamePathConfirmationFragmentArgs = new GamePathConfirmationFragmentArgs();
        // Sets the class loader before any get so the Bundle can unmarshal the DataTopUpAddon
        // object with this app's classes.
        bundle.setClassLoader(GamePathConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("addonDetails")) {
            // Throws UnsupportedOperationException if DataTopUpAddon is neither Parcelable nor
            // Serializable, because a Bundle could not carry such a value.
            if (Parcelable.class.isAssignableFrom(DataTopUpAddon.class) || Serializable.class.isAssignableFrom(DataTopUpAddon.class)) {
                // bundle.get returns Object, so a value of another type stored under this key
                // fails here with ClassCastException.
                DataTopUpAddon dataTopUpAddon = (DataTopUpAddon) bundle.get("addonDetails");
                if (dataTopUpAddon != null) {
                    gamePathConfirmationFragmentArgs.arguments.put("addonDetails", dataTopUpAddon);
                    if (bundle.containsKey("title")) {
                        // Unlike addonDetails, a null title is accepted: only the key's presence
                        // is checked, so a Bundle holding title=null yields getTitle() == null.
                        String string = bundle.getString("title");
                        gamePathConfirmationFragmentArgs.arguments.put("title", string);
                        if (bundle.containsKey("trialMonths")) {
                            String string2 = bundle.getString("trialMonths");
                            gamePathConfirmationFragmentArgs.arguments.put("trialMonths", string2);
                            return gamePathConfirmationFragmentArgs;
                        }
                        throw new IllegalArgumentException("Required argument \"trialMonths\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"addonDetails\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(DataTopUpAddon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"addonDetails\" is missing and does not have an android:defaultValue");
    }

    public DataTopUpAddon getAddonDetails() {
        return (DataTopUpAddon) this.arguments.get("addonDetails");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public String getTrialMonths() {
        return (String) this.arguments.get("trialMonths");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            GamePathConfirmationFragmentArgs gamePathConfirmationFragmentArgs = (GamePathConfirmationFragmentArgs) object;
            // The presence of each key is compared before its value, so an object missing a key
            // never equals one that holds that key mapped to null.
            if (this.arguments.containsKey("addonDetails") != gamePathConfirmationFragmentArgs.arguments.containsKey("addonDetails")) {
                return false;
            }
            if ((getAddonDetails() != null ? !getAddonDetails().equals(gamePathConfirmationFragmentArgs.getAddonDetails()) : gamePathConfirmationFragmentArgs.getAddonDetails() != null) || this.arguments.containsKey("title") != gamePathConfirmationFragmentArgs.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(gamePathConfirmationFragmentArgs.getTitle()) : gamePathConfirmationFragmentArgs.getTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("trialMonths") != gamePathConfirmationFragmentArgs.arguments.containsKey("trialMonths")) {
                return false;
            }
            if (getTrialMonths() != null ? getTrialMonths().equals(gamePathConfirmationFragmentArgs.getTrialMonths()) : gamePathConfirmationFragmentArgs.getTrialMonths() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        // Nulls hash as 0. Example: with all three values null the result is ((0 + 31) * 31 + 0) *
        // 31 + 0 = 29791.
        int hashCode = (getAddonDetails() != null ? getAddonDetails().hashCode() : 0) + 31;
        if (getTitle() != null) {
            i = getTitle().hashCode();
        } else {
            i = 0;
        }
        int i4 = (hashCode * 31) + i;
        if (getTrialMonths() != null) {
            i2 = getTrialMonths().hashCode();
        } else {
            i2 = 0;
        }
        int i5 = i4 * 31;
        return i5 + i2;
    }

    @Override
    public String toString() {
        return "GamePathConfirmationFragmentArgs{addonDetails=" + getAddonDetails() + ", title=" + getTitle() + ", trialMonths=" + getTrialMonths() + "}";
    }
}
