/*
 * Turns a navigation Bundle into a typed holder for the PortDetails the current-provider screen
 * needs. fromBundle, the only factory, requires the "portDetails" key and a non-null value. It
 * stores that value in a private map that the getter reads back. equals and hashCode are built
 * from that one value, so two holders with equal details are interchangeable as map keys.
 */
package au.com.velnelor.express.gomo.portin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.gomo.portin.model.PortDetails;

import java.io.Serializable;
import java.util.HashMap;

public class PortInCurrentProviderFragmentArgs implements NavArgs {
    /**
     * Private map from argument name to value; nothing outside fromBundle writes to it.
     */
    private final HashMap arguments = new HashMap();

    private PortInCurrentProviderFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PortInCurrentProviderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PortInCurrentProviderFragmentArgs __result = new PortInCurrentProviderFragmentArgs();
        // The class loader is set before reading so that PortDetails can be rebuilt from the
        // Bundle's stored form.
        bundle.setClassLoader(PortInCurrentProviderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("portDetails")) {
            // The test is on the PortDetails type, so it either always passes or always sends
            // control to the UnsupportedOperationException branch.
            if (Parcelable.class.isAssignableFrom(PortDetails.class) ||
                    Serializable.class.isAssignableFrom(PortDetails.class)) {
                // bundle.get returns the stored object whether it went in as Parcelable or as
                // Serializable, so one read covers both cases.
                PortDetails portDetails = (PortDetails) bundle.get("portDetails");
                // A key that is present but maps to null is an error here, not an absent value.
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
        PortInCurrentProviderFragmentArgs that = (PortInCurrentProviderFragmentArgs) object;
        if (arguments.containsKey("portDetails") != that.arguments.containsKey("portDetails")) {
            return false;
        }
        // Null-safe comparison; since fromBundle never stores null, this ends up calling
        // PortDetails.equals.
        if (getPortDetails() != null ? !getPortDetails().equals(that.getPortDetails()) : that.getPortDetails() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the same single value as equals, so equal holders always hash alike.
        result = 31 * result + (getPortDetails() != null ? getPortDetails().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PortInCurrentProviderFragmentArgs{"
                + "portDetails=" + getPortDetails()
                + "}";
    }
}
