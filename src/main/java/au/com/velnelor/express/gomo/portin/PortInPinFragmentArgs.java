/*
 * Reads the serviceId string the PIN screen needs out of a navigation Bundle and keeps it behind a
 * typed getter. fromBundle is the only factory. It throws IllegalArgumentException when the key is
 * missing or the value is null, so a built instance always holds a string. equals, hashCode and
 * toString all use that one value.
 */
package au.com.velnelor.express.gomo.portin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PortInPinFragmentArgs implements NavArgs {
    /**
     * Argument name to value; written once in fromBundle and read with a cast by getServiceId.
     */
    private final HashMap arguments = new HashMap();

    private PortInPinFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PortInPinFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PortInPinFragmentArgs __result = new PortInPinFragmentArgs();
        // The class loader is set here as in the other argument readers, although only a String is
        // read.
        bundle.setClassLoader(PortInPinFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("serviceId")) {
            String serviceId;
            // Bundle.getString returns null for a stored null and also for a value that is not a
            // String, so both cases fall into the null check below.
            serviceId = bundle.getString("serviceId");
            // Example: a Bundle holding "serviceId" mapped to null, or to an Integer, passes
            // containsKey but throws here.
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
    public String getServiceId() {
        return (String) arguments.get("serviceId");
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
        PortInPinFragmentArgs that = (PortInPinFragmentArgs) object;
        if (arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
            return false;
        }
        // Since fromBundle never stores null, this is in effect String.equals between the two ids.
        if (getServiceId() != null ? !getServiceId().equals(that.getServiceId()) : that.getServiceId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the service id feeds the hash, matching equals, which compares only that value.
        result = 31 * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PortInPinFragmentArgs{"
                + "serviceId=" + getServiceId()
                + "}";
    }
}
