/*
 * Rebuilds the order screen's two arguments from a navigation Bundle: a SelectAddons under
 * "selectAddons" and a String under "totalCost". fromBundle is the only way to create an instance,
 * and each getter reads back the map entry it fills, so the key strings must stay aligned.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.model.SelectAddons;

import java.io.Serializable;
import java.util.HashMap;

public class DataAddonOrderFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private DataAddonOrderFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Both keys must be present or an IllegalArgumentException is thrown; if SelectAddons
     * implements neither Parcelable nor Serializable, an UnsupportedOperationException is thrown
     * instead.
     */
    public static DataAddonOrderFragmentArgs fromBundle(Bundle bundle) {
        DataAddonOrderFragmentArgs dataAddonOrderFragmentArgs = new DataAddonOrderFragmentArgs();
        bundle.setClassLoader(DataAddonOrderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectAddons")) {
            if (Parcelable.class.isAssignableFrom(SelectAddons.class) || Serializable.class.isAssignableFrom(SelectAddons.class)) {
                // Unlike the home args, there is no null check here, so a null stored under this
                // key is kept as null.
                dataAddonOrderFragmentArgs.arguments.put("selectAddons", (SelectAddons) bundle.get("selectAddons"));
                if (bundle.containsKey("totalCost")) {
                    // getString is used because totalCost is carried as text, not as a number.
                    dataAddonOrderFragmentArgs.arguments.put("totalCost", bundle.getString("totalCost"));
                } else {
                    throw new IllegalArgumentException("Required argument \"totalCost\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new UnsupportedOperationException(SelectAddons.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectAddons\" is missing and does not have an android:defaultValue");
        }
        return dataAddonOrderFragmentArgs;
    }

    public SelectAddons getSelectAddons() {
        return (SelectAddons) this.arguments.get("selectAddons");
    }

    public String getTotalCost() {
        return (String) this.arguments.get("totalCost");
    }

    /**
     * Key presence is compared before values, so an absent key and a key holding null are told
     * apart.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DataAddonOrderFragmentArgs dataAddonOrderFragmentArgs = (DataAddonOrderFragmentArgs) obj;
        if (this.arguments.containsKey("selectAddons") != dataAddonOrderFragmentArgs.arguments.containsKey("selectAddons")) {
            return false;
        }
        if (getSelectAddons() != null ? !getSelectAddons().equals(dataAddonOrderFragmentArgs.getSelectAddons()) : dataAddonOrderFragmentArgs.getSelectAddons() != null) {
            return false;
        }
        if (this.arguments.containsKey("totalCost") != dataAddonOrderFragmentArgs.arguments.containsKey("totalCost")) {
            return false;
        }
        if (getTotalCost() != null) {
            if (getTotalCost().equals(dataAddonOrderFragmentArgs.getTotalCost())) {
                return true;
            }
        } else if (dataAddonOrderFragmentArgs.getTotalCost() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For example, hashes 3 and 7 give (3 + 31) * 31 + 7 = 1061, and nulls count as 0.
        return (((getSelectAddons() != null ? getSelectAddons().hashCode() : 0) + 31) * 31) + (getTotalCost() != null ? getTotalCost().hashCode() : 0);
    }

    public String toString() {
        return "DataAddonOrderFragmentArgs{selectAddons=" + getSelectAddons() + ", totalCost=" + getTotalCost() + "}";
    }
}
