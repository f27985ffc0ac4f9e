/*
 * Holds the two required navigation arguments for the add-on home screen, a DataAddOn under
 * "dataAddOn" and an AddOnTag under "showTabs", in a private map keyed by those strings. Instances
 * come either from a Bundle through fromBundle, which validates both keys, or from Builder, which
 * rejects nulls; toBundle writes the same keys back so the two paths round-trip. The getters,
 * equals, hashCode and toString all read the map, so the key strings must match across every
 * method.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.model.DataAddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag;

import java.io.Serializable;
import java.util.HashMap;

public class DataAddonHomeFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names; values are the DataAddOn and AddOnTag objects, and both are
     * always present once fromBundle or Builder completes.
     */
    private final HashMap arguments;

    private DataAddonHomeFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the builder's entries into a new map, so the built args and the Builder do not share
     * one map.
     */
    private DataAddonHomeFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Checks run in a fixed order (dataAddOn present, its type bundleable, non-null, then the same
     * three for showTabs), and the first failing check throws, so a caller never gets a
     * half-filled instance.
     */
    public static DataAddonHomeFragmentArgs fromBundle(Bundle bundle) {
        DataAddonHomeFragmentArgs dataAddonHomeFragmentArgs = new DataAddonHomeFragmentArgs();
        // Without the app's class loader, the Bundle could fail to rebuild the custom Parcelable
        // or Serializable classes when it unparcels them.
        bundle.setClassLoader(DataAddonHomeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dataAddOn")) {
            // The test is on the class, not the value, so it gives the same answer on every call;
            // the throw below is reached only if DataAddOn implements neither interface.
            if (Parcelable.class.isAssignableFrom(DataAddOn.class) || Serializable.class.isAssignableFrom(DataAddOn.class)) {
                DataAddOn dataAddOn = (DataAddOn) bundle.get("dataAddOn");
                if (dataAddOn != null) {
                    dataAddonHomeFragmentArgs.arguments.put("dataAddOn", dataAddOn);
                    if (bundle.containsKey("showTabs")) {
                        if (Parcelable.class.isAssignableFrom(AddOnTag.class) || Serializable.class.isAssignableFrom(AddOnTag.class)) {
                            AddOnTag addOnTag = (AddOnTag) bundle.get("showTabs");
                            if (addOnTag != null) {
                                dataAddonHomeFragmentArgs.arguments.put("showTabs", addOnTag);
                                // This is the only successful return, reached only after both
                                // arguments have been stored.
                                return dataAddonHomeFragmentArgs;
                            }
                            throw new IllegalArgumentException("Argument \"showTabs\" is marked as non-null but was passed a null value.");
                        }
                        throw new UnsupportedOperationException(AddOnTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    throw new IllegalArgumentException("Required argument \"showTabs\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"dataAddOn\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(DataAddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"dataAddOn\" is missing and does not have an android:defaultValue");
    }

    public DataAddOn getDataAddOn() {
        return (DataAddOn) this.arguments.get("dataAddOn");
    }

    public AddOnTag getShowTabs() {
        return (AddOnTag) this.arguments.get("showTabs");
    }

    /**
     * Only keys present in the map are written, so an instance from fromBundle or Builder always
     * yields both keys.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("dataAddOn")) {
            DataAddOn dataAddOn = (DataAddOn) this.arguments.get("dataAddOn");
            // A value is stored with putParcelable when the class is Parcelable or the value is
            // null, and with putSerializable otherwise; a class that is neither throws.
            if (!Parcelable.class.isAssignableFrom(DataAddOn.class) && dataAddOn != null) {
                if (Serializable.class.isAssignableFrom(DataAddOn.class)) {
                    bundle.putSerializable("dataAddOn", (Serializable) Serializable.class.cast(dataAddOn));
                } else {
                    throw new UnsupportedOperationException(DataAddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("dataAddOn", (Parcelable) Parcelable.class.cast(dataAddOn));
            }
        }
        if (this.arguments.containsKey("showTabs")) {
            AddOnTag addOnTag = (AddOnTag) this.arguments.get("showTabs");
            if (!Parcelable.class.isAssignableFrom(AddOnTag.class) && addOnTag != null) {
                if (Serializable.class.isAssignableFrom(AddOnTag.class)) {
                    bundle.putSerializable("showTabs", (Serializable) Serializable.class.cast(addOnTag));
                } else {
                    throw new UnsupportedOperationException(AddOnTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("showTabs", (Parcelable) Parcelable.class.cast(addOnTag));
            }
        }
        return bundle;
    }

    /**
     * Two instances are equal when each key is present in both or absent in both and the stored
     * values are equal, with two nulls counting as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DataAddonHomeFragmentArgs dataAddonHomeFragmentArgs = (DataAddonHomeFragmentArgs) obj;
        if (this.arguments.containsKey("dataAddOn") != dataAddonHomeFragmentArgs.arguments.containsKey("dataAddOn")) {
            return false;
        }
        if (getDataAddOn() != null ? !getDataAddOn().equals(dataAddonHomeFragmentArgs.getDataAddOn()) : dataAddonHomeFragmentArgs.getDataAddOn() != null) {
            return false;
        }
        if (this.arguments.containsKey("showTabs") != dataAddonHomeFragmentArgs.arguments.containsKey("showTabs")) {
            return false;
        }
        if (getShowTabs() != null) {
            if (getShowTabs().equals(dataAddonHomeFragmentArgs.getShowTabs())) {
                return true;
            }
        } else if (dataAddonHomeFragmentArgs.getShowTabs() == null) {
            return true;
        }
        return false;
    }

    /**
     * Missing values count as 0; for example, hashes 2 and 5 give (2 + 31) * 31 + 5 = 1028.
     */
    public int hashCode() {
        return (((getDataAddOn() != null ? getDataAddOn().hashCode() : 0) + 31) * 31) + (getShowTabs() != null ? getShowTabs().hashCode() : 0);
    }

    public String toString() {
        return "DataAddonHomeFragmentArgs{dataAddOn=" + getDataAddOn() + ", showTabs=" + getShowTabs() + "}";
    }

    /**
     * Collects both required arguments up front, because there are no setters and build only
     * copies what the constructor stored.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * dataAddOn is checked first, so if both arguments are null the exception names dataAddOn.
         */
        public Builder(DataAddOn dataAddOn, AddOnTag addOnTag) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (dataAddOn != null) {
                hashMap.put("dataAddOn", dataAddOn);
                if (addOnTag != null) {
                    hashMap.put("showTabs", addOnTag);
                    return;
                }
                throw new IllegalArgumentException("Argument \"showTabs\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"dataAddOn\" is marked as non-null but was passed a null value.");
        }

        public DataAddonHomeFragmentArgs build() {
            return new DataAddonHomeFragmentArgs(this.arguments);
        }
    }
}
