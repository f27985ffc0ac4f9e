/*
 * Holds the one required DataAddOn argument for a destination. fromBundle takes it from a
 * navigation Bundle, Builder takes it from a caller's value, and toBundle writes it back under the
 * same key. Every path keeps the value as "dataAddOn" in a private map, so getDataAddOn, equals,
 * hashCode and toString agree on a single entry. Missing or null input is rejected on the way in,
 * leaving a non-null DataAddOn in any instance built through fromBundle or Builder.
 */
package au.com.velnelor.express.moa.entertainment.managedata;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.model.DataAddOn;

import java.io.Serializable;
import java.util.HashMap;

public class ManageDataChooserFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name and holding at most one entry.
     */
    private final HashMap arguments;

    private ManageDataChooserFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Used only by Builder.build. Copying means later builds start from the builder's map but
     * share no storage with earlier ones.
     */
    private ManageDataChooserFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ManageDataChooserFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ManageDataChooserFragmentArgs args = new ManageDataChooserFragmentArgs();
        // Without this class loader, bundle.get may fail to unmarshal a Parcelable DataAddOn.
        bundle.setClassLoader(ManageDataChooserFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dataAddOn")) {
            // Fails fast with a readable message if DataAddOn can be stored in a Bundle neither as
            // Parcelable nor as Serializable.
            if (!Parcelable.class.isAssignableFrom(DataAddOn.class) && !Serializable.class.isAssignableFrom(DataAddOn.class)) {
                throw new UnsupportedOperationException(DataAddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                DataAddOn dataAddOn = (DataAddOn) bundle.get("dataAddOn");
                // Covers a Bundle that holds the key with a null value, which containsKey alone
                // does not catch.
                if (dataAddOn == null) {
                    throw new IllegalArgumentException("Argument \"dataAddOn\" is marked as non-null but was passed a null value.");
                } else {
                    args.arguments.put("dataAddOn", dataAddOn);
                    return args;
                }
            }
        } else {
            // The argument has no default, so its absence is an error rather than a fallback.
            throw new IllegalArgumentException("Required argument \"dataAddOn\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DataAddOn getDataAddOn() {
        return (DataAddOn) this.arguments.get("dataAddOn");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("dataAddOn")) {
            DataAddOn dataAddOn = (DataAddOn) this.arguments.get("dataAddOn");
            // Parcelable is preferred when both interfaces apply. A null value also goes this way
            // so that the key still appears in the output Bundle.
            if (Parcelable.class.isAssignableFrom(DataAddOn.class) || dataAddOn == null) {
                bundle.putParcelable("dataAddOn", (Parcelable) Parcelable.class.cast(dataAddOn));
            } else if (Serializable.class.isAssignableFrom(DataAddOn.class)) {
                bundle.putSerializable("dataAddOn", (Serializable) Serializable.class.cast(dataAddOn));
            } else {
                throw new UnsupportedOperationException(DataAddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return bundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                ManageDataChooserFragmentArgs that = (ManageDataChooserFragmentArgs) object;
                // Instances whose maps differ in whether the key exists are unequal, even if both
                // getters return null.
                if (this.arguments.containsKey("dataAddOn") != that.arguments.containsKey("dataAddOn")) {
                    return false;
                } else {
                    // Delegates to DataAddOn.equals, so equality is only as precise as that
                    // method.
                    if (this.getDataAddOn() != null) {
                        if (!this.getDataAddOn().equals(that.getDataAddOn())) {
                            return false;
                        }
                    } else if (that.getDataAddOn() != null) {
                        return false;
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // A single field gives 31 + the DataAddOn's hash code, or 31 when the value is null.
        result = 31 * result + (this.getDataAddOn() != null ? this.getDataAddOn().hashCode() : 0);
        return result;
    }

    @NonNull
    public String toString() {
        return "ManageDataChooserFragmentArgs{dataAddOn=" + this.getDataAddOn() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Rejects null immediately, so build can always return an instance.
         */
        public Builder(@NonNull DataAddOn dataAddOn) {
            this.arguments = new HashMap();
            if (dataAddOn == null) {
                throw new IllegalArgumentException("Argument \"dataAddOn\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("dataAddOn", dataAddOn);
            }
        }

        @NonNull
        public ManageDataChooserFragmentArgs build() {
            // Each call returns a new instance with its own copy of the map.
            ManageDataChooserFragmentArgs args = new ManageDataChooserFragmentArgs(this.arguments);
            return args;
        }
    }
}
