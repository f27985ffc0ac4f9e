/*
 * Reads the single required PortDetails argument out of a navigation Bundle and keeps it in a
 * private map, so the destination can fetch it through a typed getter. The private constructor
 * makes fromBundle the only way to build an instance. fromBundle throws when the key is absent or
 * holds null, so a built instance always carries a non-null PortDetails. equals, hashCode and
 * toString all read through that getter, so two instances compare by the details they hold.
 */
package au.com.velnelor.express.gomo.portin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.gomo.portin.model.PortDetails;

import java.io.Serializable;
import java.util.HashMap;

public class PortInAccountNumberFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; it is written only in fromBundle, and the getter reads it
     * back with a cast.
     */
    private final HashMap arguments = new HashMap();

    private PortInAccountNumberFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PortInAccountNumberFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PortInAccountNumberFragmentArgs __result = new PortInAccountNumberFragmentArgs();
        // The class loader is set before any read so that a PortDetails object stored in the
        // Bundle can be rebuilt with this app's classes.
        bundle.setClassLoader(PortInAccountNumberFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("portDetails")) {
            // This checks the PortDetails class, not the value, so it gives the same result on
            // every call. The else branch is reached only if that class is neither Parcelable nor
            // Serializable.
            if (Parcelable.class.isAssignableFrom(PortDetails.class) ||
                    Serializable.class.isAssignableFrom(PortDetails.class)) {
                PortDetails portDetails = (PortDetails) bundle.get("portDetails");
                // A key that is present but holds null is rejected here rather than stored. This
                // keeps the @NonNull promise of getPortDetails.
                if (portDetails == null) {
                    throw new IllegalArgumentException(
                            "Argument \"portDetails\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("portDetails", portDetails);
            } else {
                throw new UnsupportedOperationException(
                        PortDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"portDetails\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PortDetails getPortDetails() {
        return (PortDetails) arguments.get("portDetails");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PortInAccountNumberFragmentArgs that = (PortInAccountNumberFragmentArgs) object;
        if (arguments.containsKey("portDetails") != that.arguments.containsKey("portDetails")) {
            return false;
        }
        // Null-safe comparison; for an instance built by fromBundle the value is never null, so
        // this reduces to PortDetails.equals.
        if (getPortDetails() != null ? !getPortDetails().equals(that.getPortDetails()) : that.getPortDetails() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Seeding with 1 and multiplying by 31 depends only on the PortDetails hash, so instances
        // that are equal under equals get equal hashes.
        result = 31 * result + (getPortDetails() != null ? getPortDetails().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PortInAccountNumberFragmentArgs{"
                + "portDetails=" + getPortDetails()
                + "}";
    }
}
