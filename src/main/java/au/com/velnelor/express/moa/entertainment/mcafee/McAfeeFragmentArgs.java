/*
 * Reads the add-on info that a fragment receives through navigation out of an Android Bundle and
 * keeps it in a private map under the same key name. The constructor is private, so fromBundle is
 * the only way to get an instance, and every instance it returns holds a non-null value under
 * "FIRST". equals, hashCode and toString all read that value through getFirst, so instances built
 * from bundles with equal add-on info compare equal and hash alike.
 */
package au.com.velnelor.express.moa.entertainment.mcafee;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of the McAfee fragment, holding the required add-on info under the "FIRST" key.
 */
public class McAfeeFragmentArgs implements NavArgs {

    /**
     * Raw map from argument name to value; fromBundle fills it once and nothing in this class
     * changes it afterwards.
     */
    private final HashMap values = new HashMap();

    private McAfeeFragmentArgs() {
    }

    public static McAfeeFragmentArgs fromBundle(Bundle bundle) {
        McAfeeFragmentArgs result = new McAfeeFragmentArgs();
        // Lets the Bundle unparcel the AddonInfo with this app's class loader before any value is
        // read.
        bundle.setClassLoader(McAfeeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("FIRST")) {
            // Checks the AddonInfo type rather than the stored value; unless it is Parcelable or
            // Serializable, the method throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(AddonInfo.class) || Serializable.class.isAssignableFrom(AddonInfo.class)) {
                AddonInfo first = (AddonInfo) bundle.get("FIRST");

                // A key that is present but holds null gets the same IllegalArgumentException as a
                // missing key.
                if (first == null) {
                    throw new IllegalArgumentException("Argument \"FIRST\" is marked as non-null but was passed a null value.");
                }
                result.values.put("FIRST", first);
            } else {
                throw new UnsupportedOperationException(AddonInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"FIRST\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public AddonInfo getFirst() {

        return (AddonInfo) this.values.get("FIRST");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        McAfeeFragmentArgs that = (McAfeeFragmentArgs) object;
        // With fromBundle as the only source, both sides hold the key, so the outcome rests on the
        // value comparison below.
        if (this.values.containsKey("FIRST") != that.values.containsKey("FIRST")) {
            return false;
        }

        return getFirst() != null ? getFirst().equals(that.getFirst()) : that.getFirst() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A value whose hash is 5 gives 31 * 1 + 5 = 36.
        result = 31 * result + (getFirst() != null ? getFirst().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "McAfeeFragmentArgs{"
                + "FIRST=" + getFirst()
                + "}";
    }
}
