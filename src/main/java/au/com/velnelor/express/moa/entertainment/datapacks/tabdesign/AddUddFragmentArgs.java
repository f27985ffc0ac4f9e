/*
 * Carries two arguments between a destination's Bundle and typed getters: an AddonInfo under the
 * key addonInfo and an AddOn under the key addOn. fromBundle requires both keys, checks addonInfo
 * before addOn, and throws IllegalArgumentException naming the first one missing. Unlike the
 * single-argument classes beside it, it does not reject a null value, and neither does Builder, so
 * either getter can return null. toBundle writes whichever keys are present. equals and hashCode
 * cover both values in the same order.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

import java.io.Serializable;
import java.util.HashMap;

public class AddUddFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static AddUddFragmentArgs fromBundle(Bundle bundle) {
        AddUddFragmentArgs __result = new AddUddFragmentArgs();
        // The class loader is set first so that both argument classes can be unmarshalled from the
        // Bundle.
        bundle.setClassLoader(AddUddFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("addonInfo")) {
            // The declared type is checked before the value is read, so an unsupported type fails
            // even when the key is present.
            if (!Parcelable.class.isAssignableFrom(AddonInfo.class) && !Serializable.class.isAssignableFrom(AddonInfo.class)) {
                throw new UnsupportedOperationException(AddonInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A null stored under the key is kept as it is; only an absent key causes a failure.
            AddonInfo addonInfo = (AddonInfo) bundle.get("addonInfo");
            __result.arguments.put("addonInfo", addonInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"addonInfo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("addOn")) {
            if (!Parcelable.class.isAssignableFrom(AddOn.class) && !Serializable.class.isAssignableFrom(AddOn.class)) {
                throw new UnsupportedOperationException(AddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
            // A null value takes the Parcelable branch, because casting null succeeds. It is then
            // written as a null Parcelable, so the key survives a round trip through fromBundle.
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
        AddUddFragmentArgs that = (AddUddFragmentArgs) other;
        // The addonInfo pair is checked first, and the method only moves on to addOn when that
        // pair matches. Both values must match for the result to be true.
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
        // Worked example: an addonInfo hash of 2 and an addOn hash of 3 give (2 + 31) * 31 + 3 =
        // 1026. A null value counts as 0 in its place.
        return (((getAddonInfo() != null ? getAddonInfo().hashCode() : 0) + 31) * 31) + (getAddOn() != null ? getAddOn().hashCode() : 0);
    }

    public String toString() {
        return "AddUddFragmentArgs{addonInfo=" + getAddonInfo() + ", addOn=" + getAddOn() + "}";
    }

    private AddUddFragmentArgs() {
    }

    private AddUddFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Accepts null for either value, as fromBundle also does. build later copies this map into
         * the new instance.
         */
        public Builder(AddonInfo addonInfo, AddOn addOn) {
            this.arguments.put("addonInfo", addonInfo);
            this.arguments.put("addOn", addOn);
        }

        public AddUddFragmentArgs build() {
            return new AddUddFragmentArgs(this.arguments);
        }
    }
}
