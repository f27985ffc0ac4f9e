/*
 * Reads the single linkageId argument from a Bundle and rejects a Bundle that lacks the key or
 * maps it to null. fromBundle is the only way to create an instance, so every instance holds a
 * non-null linkageId, and equals, hashCode and toString compare and print that one value.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WifiSecureInsightsFragmentArgs implements NavArgs {
    private final HashMap arguments;

    @SuppressLint("ParcelClassLoader")
    public static WifiSecureInsightsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WifiSecureInsightsFragmentArgs _result = new WifiSecureInsightsFragmentArgs();
        // The class loader is set on the Bundle before anything is read from it.
        bundle.setClassLoader(WifiSecureInsightsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("linkageId")) {
            String linkageId;
            linkageId = bundle.getString("linkageId");
            // A present key with a null value throws just like a missing key, so getLinkageId
            // never returns null.
            if (linkageId == null) {
                throw new IllegalArgumentException("Argument \"linkageId\" is marked as non-null but was passed a null value.");
            }
            _result.arguments.put("linkageId", linkageId);
        } else {
            throw new IllegalArgumentException("Required argument \"linkageId\" is missing and does not have an android:defaultValue");
        }
        return _result;
    }

    private WifiSecureInsightsFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLinkageId() {
        // Always finds a String here, because fromBundle either stores a non-null linkageId or
        // throws.
        return (String) arguments.get("linkageId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WifiSecureInsightsFragmentArgs that = (WifiSecureInsightsFragmentArgs) object;
        // Key presence is compared before the values, so a missing key and a null value would
        // count as different.
        if (arguments.containsKey("linkageId") != that.arguments.containsKey("linkageId")) {
            return false;
        }
        if (getLinkageId() != null ? !getLinkageId().equals(that.getLinkageId()) : that.getLinkageId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With linkageId "a" (hash 97) the result is 31*1+97 = 128.
        result = 31 * result + (getLinkageId() != null ? getLinkageId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WifiSecureInsightsFragmentArgs{"
                + "linkageId=" + getLinkageId()
                + "}";
    }
}
