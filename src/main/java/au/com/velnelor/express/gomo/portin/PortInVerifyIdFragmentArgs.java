/*
 * Unpacks three required arguments for the identity-check screen from a navigation Bundle: a
 * VerifyIdArgs, a PortDetails and a serviceId string. fromBundle reads them in that fixed order
 * and throws on the first that is missing or null, so a built instance holds all three as non-null
 * values. Each value sits in one private map and is read back through its own typed getter.
 * equals, hashCode and toString walk the three values in the same order, so equal instances always
 * hash alike.
 */
package au.com.velnelor.express.gomo.portin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.gomo.portin.model.PortDetails;
import au.com.velnelor.express.moa.activation.model.VerifyIdArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PortInVerifyIdFragmentArgs implements NavArgs {
    /**
     * One map holds all three arguments under their names; fromBundle is the only writer.
     */
    private final HashMap arguments = new HashMap();

    private PortInVerifyIdFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PortInVerifyIdFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PortInVerifyIdFragmentArgs __result = new PortInVerifyIdFragmentArgs();
        // Setting the class loader before any read lets the Bundle rebuild VerifyIdArgs and
        // PortDetails from this app's classes.
        bundle.setClassLoader(PortInVerifyIdFragmentArgs.class.getClassLoader());
        // Checked first, so a Bundle holding only "serviceId" fails with the verifyIdArgs message,
        // before the other two keys are looked at.
        if (bundle.containsKey("verifyIdArgs")) {
            // A check on the VerifyIdArgs class, not the value; if it fails, every call fails
            // here.
            if (Parcelable.class.isAssignableFrom(VerifyIdArgs.class) ||
                    Serializable.class.isAssignableFrom(VerifyIdArgs.class)) {
                // bundle.get returns the stored object whichever of the two interfaces was used to
                // store it.
                VerifyIdArgs verifyIdArgs = (VerifyIdArgs) bundle.get("verifyIdArgs");
                if (verifyIdArgs == null) {
                    throw new IllegalArgumentException(
                            "Argument \"verifyIdArgs\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("verifyIdArgs", verifyIdArgs);
            } else {
                throw new UnsupportedOperationException(
                        VerifyIdArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"verifyIdArgs\" is missing and does not have an android:defaultValue");
        }
        // Reached only after verifyIdArgs has been stored; a failure here throws away the
        // half-built result.
        if (bundle.containsKey("portDetails")) {
            if (Parcelable.class.isAssignableFrom(PortDetails.class) ||
                    Serializable.class.isAssignableFrom(PortDetails.class)) {
                // The same read-then-null-check pattern as above, applied to PortDetails.
                PortDetails portDetails = (PortDetails) bundle.get("portDetails");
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
        // The last check; once it passes, all three keys are present and non-null.
        if (bundle.containsKey("serviceId")) {
            String serviceId;
            // getString yields null for a stored null or for a value of another type, and either
            // case throws below.
            serviceId = bundle.getString("serviceId");
            if (serviceId == null) {
                throw new IllegalArgumentException(
                        "Argument \"serviceId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("serviceId", serviceId);
        } else {
            throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PortDetails getPortDetails() {
        return (PortDetails) arguments.get("portDetails");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getServiceId() {
        return (String) arguments.get("serviceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VerifyIdArgs getVerifyIdArgs() {
        return (VerifyIdArgs) arguments.get("verifyIdArgs");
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
        PortInVerifyIdFragmentArgs that = (PortInVerifyIdFragmentArgs) object;
        // Each argument is compared by presence and then by value, and the method returns false at
        // the first mismatch, in the order verifyIdArgs, portDetails, serviceId.
        if (arguments.containsKey("verifyIdArgs") != that.arguments.containsKey("verifyIdArgs")) {
            return false;
        }
        if (getVerifyIdArgs() != null ? !getVerifyIdArgs().equals(that.getVerifyIdArgs()) : that.getVerifyIdArgs() != null) {
            return false;
        }
        if (arguments.containsKey("portDetails") != that.arguments.containsKey("portDetails")) {
            return false;
        }
        if (getPortDetails() != null ? !getPortDetails().equals(that.getPortDetails()) : that.getPortDetails() != null) {
            return false;
        }
        if (arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
            return false;
        }
        // The service id is compared last, after both object arguments have matched.
        if (getServiceId() != null ? !getServiceId().equals(that.getServiceId()) : that.getServiceId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with hashes v, p and s, the result is 31 * (31 * (31 + v) + p) + s, so swapping
        // two values usually changes the hash.
        result = 31 * result + (getVerifyIdArgs() != null ? getVerifyIdArgs().hashCode() : 0);
        result = 31 * result + (getPortDetails() != null ? getPortDetails().hashCode() : 0);
        result = 31 * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the three values in the same order as equals and hashCode, each through its
        // getter.
        return "PortInVerifyIdFragmentArgs{"
                + "verifyIdArgs=" + getVerifyIdArgs()
                + ", portDetails=" + getPortDetails()
                + ", serviceId=" + getServiceId()
                + "}";
    }
}
