/*
 * Holds the single required argument a destination receives, a DataAddOn, and converts it to and
 * from an Android Bundle under the key dataAddOn. fromBundle reads an incoming Bundle and rejects
 * a missing key or a null value. Builder checks for null itself, and build copies its map into a
 * new instance. toBundle writes the value back out under the same key, so
 * fromBundle(args.toBundle()) yields an equal object. Both constructors are private, so fromBundle
 * and Builder are the only ways to get an instance.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.model.DataAddOn;

import java.io.Serializable;
import java.util.HashMap;

public class DataBoostChooserFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static DataBoostChooserFragmentArgs fromBundle(Bundle bundle) {
        DataBoostChooserFragmentArgs __result = new DataBoostChooserFragmentArgs();
        // The class loader is set before any read so that the app's own Parcelable or Serializable
        // classes can be rebuilt from the Bundle.
        bundle.setClassLoader(DataBoostChooserFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dataAddOn")) {
            // The check runs on the declared class before the value is read. A DataAddOn type that
            // is neither Parcelable nor Serializable therefore fails even when the key is present.
            if (!Parcelable.class.isAssignableFrom(DataAddOn.class) && !Serializable.class.isAssignableFrom(DataAddOn.class)) {
                throw new UnsupportedOperationException(DataAddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            DataAddOn dataAddOn = (DataAddOn) bundle.get("dataAddOn");
            if (dataAddOn == null) {
                throw new IllegalArgumentException("Argument \"dataAddOn\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dataAddOn", dataAddOn);
        } else {
            throw new IllegalArgumentException("Required argument \"dataAddOn\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public DataAddOn getDataAddOn() {
        return (DataAddOn) this.arguments.get("dataAddOn");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("dataAddOn")) {
            DataAddOn dataAddOn = (DataAddOn) this.arguments.get("dataAddOn");
            // Parcelable wins when the type implements both interfaces. A null value would also
            // take this branch, because casting null always succeeds.
            if (Parcelable.class.isAssignableFrom(DataAddOn.class) || dataAddOn == null) {
                __result.putParcelable("dataAddOn", (Parcelable) Parcelable.class.cast(dataAddOn));
            } else if (Serializable.class.isAssignableFrom(DataAddOn.class)) {
                __result.putSerializable("dataAddOn", (Serializable) Serializable.class.cast(dataAddOn));
            } else {
                throw new UnsupportedOperationException(DataAddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        DataBoostChooserFragmentArgs that = (DataBoostChooserFragmentArgs) other;
        if (this.arguments.containsKey("dataAddOn") != that.arguments.containsKey("dataAddOn")) {
            return false;
        }
        if (getDataAddOn() != null) {
            if (!getDataAddOn().equals(that.getDataAddOn())) {
                return false;
            }
            return true;
        } else if (that.getDataAddOn() != null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Worked example: a null value gives 0 + 31 = 31; otherwise the result is the add-on's own
     * hash plus 31. This stays consistent with equals, which compares the add-on with its own
     * equals.
     */
    public int hashCode() {
        return (getDataAddOn() != null ? getDataAddOn().hashCode() : 0) + 31;
    }

    public String toString() {
        return "DataBoostChooserFragmentArgs{dataAddOn=" + getDataAddOn() + "}";
    }

    private DataBoostChooserFragmentArgs() {
    }

    /**
     * Copies the entries out of the builder's map rather than sharing it, so each built instance
     * owns its own map.
     */
    private DataBoostChooserFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(DataAddOn dataAddOn) {
            if (dataAddOn == null) {
                throw new IllegalArgumentException("Argument \"dataAddOn\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dataAddOn", dataAddOn);
        }

        public DataBoostChooserFragmentArgs build() {
            return new DataBoostChooserFragmentArgs(this.arguments);
        }
    }
}
