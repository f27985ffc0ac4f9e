/*
 * Pulls the one required PortDetails argument for the account-type screen out of a Bundle and
 * holds it behind a typed getter. Instances come only from fromBundle, which throws
 * IllegalArgumentException for a missing key or a null value. It throws
 * UnsupportedOperationException if PortDetails can go in a Bundle neither as Parcelable nor as
 * Serializable. The equality, hash and text methods all use the same getter, so they agree with
 * each other.
 */
package au.com.velnelor.express.gomo.portin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.gomo.portin.model.PortDetails;

import java.io.Serializable;
import java.util.HashMap;

public class PortInAccountTypeFragmentArgs implements NavArgs {
    /**
     * Argument name to value; filled once in fromBundle and read with a cast by getPortDetails.
     */
    private final HashMap arguments = new HashMap();

    private PortInAccountTypeFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PortInAccountTypeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PortInAccountTypeFragmentArgs __result = new PortInAccountTypeFragmentArgs();
        // Setting the class loader first lets the Bundle rebuild a PortDetails value from this
        // app's classes when it is read below.
        bundle.setClassLoader(PortInAccountTypeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("portDetails")) {
            // A check on the PortDetails type itself; if it fails, any Bundle passed in fails the
            // same way.
            if (Parcelable.class.isAssignableFrom(PortDetails.class) ||
                    Serializable.class.isAssignableFrom(PortDetails.class)) {
                PortDetails portDetails = (PortDetails) bundle.get("portDetails");
                // A present key holding null counts as an error, so getPortDetails can keep its
                // non-null promise.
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
        PortInAccountTypeFragmentArgs that = (PortInAccountTypeFragmentArgs) object;
        if (arguments.containsKey("portDetails") != that.arguments.containsKey("portDetails")) {
            return false;
        }
        // After fromBundle neither side holds null, so in practice this delegates to
        // PortDetails.equals.
        if (getPortDetails() != null ? !getPortDetails().equals(that.getPortDetails()) : that.getPortDetails() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Depends only on the details' hash, matching equals, which also looks only at the
        // details.
        result = 31 * result + (getPortDetails() != null ? getPortDetails().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PortInAccountTypeFragmentArgs{"
                + "portDetails=" + getPortDetails()
                + "}";
    }
}
