/*
 * Moves an AddonInfo and an AddOn between a summary destination's Bundle and typed getters, under
 * the keys addonInfo and addOn. fromBundle requires both keys, checks addonInfo first, and throws
 * IllegalArgumentException for the first absent one. A key that is present with a null value is
 * accepted. Builder likewise takes both values without null checks, and build hands its map to a
 * private constructor that copies it. toBundle, equals, hashCode and toString all treat the two
 * values in the order addonInfo, then addOn.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

import java.io.Serializable;
import java.util.HashMap;

public class DataAddonSummaryFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static DataAddonSummaryFragmentArgs fromBundle(Bundle bundle) {
        DataAddonSummaryFragmentArgs __result = new DataAddonSummaryFragmentArgs();
        // Sets the class loader before the first get so that the entertainment model classes can
        // be rebuilt from the Bundle.
        bundle.setClassLoader(DataAddonSummaryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("addonInfo")) {
            // Throws UnsupportedOperationException up front when AddonInfo is neither Parcelable
            // nor Serializable.
            if (!Parcelable.class.isAssignableFrom(AddonInfo.class) && !Serializable.class.isAssignableFrom(AddonInfo.class)) {
                throw new UnsupportedOperationException(AddonInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            AddonInfo addonInfo = (AddonInfo) bundle.get("addonInfo");
            __result.arguments.put("addonInfo", addonInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"addonInfo\" is missing and does not have an android:defaultValue");
        }
        // This check is reached only after addonInfo has passed, so a Bundle missing both keys
        // reports addonInfo.
        if (bundle.containsKey("addOn")) {
            if (!Parcelable.class.isAssignableFrom(AddOn.class) && !Serializable.class.isAssignableFrom(AddOn.class)) {
                throw new UnsupportedOperationException(AddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // There is no null check here, so getAddOn may return null.
            AddOn addOn = (AddOn) bundle.get("addOn");
            __result.arguments.put("addOn", addOn);
        } else {
            throw new IllegalArgumentException("Required argument \"addOn\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public AddOn getAddOn() {
        return (AddOn) this.arguments.get("addOn");
    }

    public AddonInfo getAddonInfo() {
        return (AddonInfo) this.arguments.get("addonInfo");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("addonInfo")) {
            AddonInfo addonInfo = (AddonInfo) this.arguments.get("addonInfo");
            // Parcelable is tried first. A null value also goes through putParcelable, because
            // casting null succeeds, and this keeps the key in the Bundle.
            if (Parcelable.class.isAssignableFrom(AddonInfo.class) || addonInfo == null) {
                __result.putParcelable("addonInfo", (Parcelable) Parcelable.class.cast(addonInfo));
            } else if (Serializable.class.isAssignableFrom(AddonInfo.class)) {
                __result.putSerializable("addonInfo", (Serializable) Serializable.class.cast(addonInfo));
            } else {
                throw new UnsupportedOperationException(AddonInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("addOn")) {
            AddOn addOn = (AddOn) this.arguments.get("addOn");
            if (Parcelable.class.isAssignableFrom(AddOn.class) || addOn == null) {
                __result.putParcelable("addOn", (Parcelable) Parcelable.class.cast(addOn));
            } else if (Serializable.class.isAssignableFrom(AddOn.class)) {
                __result.putSerializable("addOn", (Serializable) Serializable.class.cast(addOn));
            } else {
                throw new UnsupportedOperationException(AddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        DataAddonSummaryFragmentArgs that = (DataAddonSummaryFragmentArgs) other;
        // Key presence is compared before the values, and addonInfo is compared before addOn.
        // Every comparison must pass for the result to be true.
        if (this.arguments.containsKey("addonInfo") != that.arguments.containsKey("addonInfo")) {
            return false;
        }
        if (getAddonInfo() != null) {
            if (!getAddonInfo().equals(that.getAddonInfo())) {
                return false;
            }
        } else if (that.getAddonInfo() != null) {
            return false;
        }
        if (this.arguments.containsKey("addOn") != that.arguments.containsKey("addOn")) {
            return false;
        }
        if (getAddOn() != null) {
            if (!getAddOn().equals(that.getAddOn())) {
                return false;
            }
            return true;
        } else if (that.getAddOn() != null) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Worked example: a null addonInfo and an addOn hash of 7 give (0 + 31) * 31 + 7 = 968.
        return (((getAddonInfo() != null ? getAddonInfo().hashCode() : 0) + 31) * 31) + (getAddOn() != null ? getAddOn().hashCode() : 0);
    }

    public String toString() {
        return "DataAddonSummaryFragmentArgs{addonInfo=" + getAddonInfo() + ", addOn=" + getAddOn() + "}";
    }

    private DataAddonSummaryFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this instance's own map.
     */
    private DataAddonSummaryFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(AddonInfo addonInfo, AddOn addOn) {
            this.arguments.put("addonInfo", addonInfo);
            this.arguments.put("addOn", addOn);
        }

        public DataAddonSummaryFragmentArgs build() {
            return new DataAddonSummaryFragmentArgs(this.arguments);
        }
    }
}
