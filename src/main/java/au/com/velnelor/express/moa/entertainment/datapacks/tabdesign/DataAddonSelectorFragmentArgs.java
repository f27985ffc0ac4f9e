/*
 * Reads the selector screen's arguments from a navigation Bundle, an AddonInfo under "FIRST" and a
 * boolean under "isOnceOff", into a private map. fromBundle is the only way to create an instance,
 * and it always stores both keys, which isOnceOff relies on when it unboxes.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

import java.io.Serializable;
import java.util.HashMap;

public class DataAddonSelectorFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private DataAddonSelectorFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static DataAddonSelectorFragmentArgs fromBundle(Bundle bundle) {
        DataAddonSelectorFragmentArgs dataAddonSelectorFragmentArgs = new DataAddonSelectorFragmentArgs();
        bundle.setClassLoader(DataAddonSelectorFragmentArgs.class.getClassLoader());
        // Missing keys throw IllegalArgumentException, and "FIRST" is checked before "isOnceOff".
        if (bundle.containsKey("FIRST")) {
            if (Parcelable.class.isAssignableFrom(AddonInfo.class) || Serializable.class.isAssignableFrom(AddonInfo.class)) {
                dataAddonSelectorFragmentArgs.arguments.put("FIRST", (AddonInfo) bundle.get("FIRST"));
                if (bundle.containsKey("isOnceOff")) {
                    // The flag is boxed into a Boolean because the map holds objects; isOnceOff
                    // unboxes it again.
                    dataAddonSelectorFragmentArgs.arguments.put("isOnceOff", Boolean.valueOf(bundle.getBoolean("isOnceOff")));
                } else {
                    throw new IllegalArgumentException("Required argument \"isOnceOff\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new UnsupportedOperationException(AddonInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"FIRST\" is missing and does not have an android:defaultValue");
        }
        return dataAddonSelectorFragmentArgs;
    }

    public AddonInfo getFirst() {
        return (AddonInfo) this.arguments.get("FIRST");
    }

    /**
     * This would fail on unboxing if the key were absent, but fromBundle never leaves it out.
     */
    public boolean isOnceOff() {
        return ((Boolean) this.arguments.get("isOnceOff")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DataAddonSelectorFragmentArgs dataAddonSelectorFragmentArgs = (DataAddonSelectorFragmentArgs) obj;
        if (this.arguments.containsKey("FIRST") != dataAddonSelectorFragmentArgs.arguments.containsKey("FIRST")) {
            return false;
        }
        if (getFirst() != null ? !getFirst().equals(dataAddonSelectorFragmentArgs.getFirst()) : dataAddonSelectorFragmentArgs.getFirst() != null) {
            return false;
        }
        // The flags are compared only after AddonInfo is found equal, and key presence must also
        // match.
        if (this.arguments.containsKey("isOnceOff") == dataAddonSelectorFragmentArgs.arguments.containsKey("isOnceOff") && isOnceOff() == dataAddonSelectorFragmentArgs.isOnceOff()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A true flag adds 1 and false adds 0; for example, an AddonInfo hash of 4 with true gives
        // (4 + 31) * 31 + 1 = 1086.
        return (((getFirst() != null ? getFirst().hashCode() : 0) + 31) * 31) + (isOnceOff() ? 1 : 0);
    }

    public String toString() {
        return "DataAddonSelectorFragmentArgs{FIRST=" + getFirst() + ", isOnceOff=" + isOnceOff() + "}";
    }
}
