/*
 * Holds a destination's two navigation arguments, an AddOn and an insights string, in one map
 * keyed by argument name. fromBundle reads and checks them from a Bundle, the Builder assembles
 * them from values in code, and toBundle writes them back under the same keys, so a round trip
 * keeps both entries. Getters, equals, hashCode and toString all read through that single map.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;

import java.io.Serializable;
import java.util.HashMap;

public class WifiSecureFragmentArgs implements NavArgs {
    /**
     * Entries are put only while an instance is being made, by fromBundle or by the copying
     * constructor, and are never changed afterwards.
     */
    private final HashMap arguments;

    @SuppressLint("ParcelClassLoader")
    public static WifiSecureFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WifiSecureFragmentArgs _result = new WifiSecureFragmentArgs();
        // Lets the Bundle unmarshal AddOn with this app's class loader; without it a custom
        // Parcelable or Serializable value may fail to load.
        bundle.setClassLoader(WifiSecureFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("addOn")) {
            // AddOn is read with the untyped get and a cast, which only works if it travels as
            // Parcelable or Serializable, so any other type throws before the value is read.
            if (Parcelable.class.isAssignableFrom(AddOn.class) || Serializable.class.isAssignableFrom(AddOn.class)) {
                AddOn addOn = (AddOn) bundle.get("addOn");
                // A present key holding null is rejected like a missing key below, so an instance
                // from fromBundle never holds a null AddOn.
                if (addOn == null) {
                    throw new IllegalArgumentException("Argument \"addOn\" is marked as non-null but was passed a null value.");
                }
                _result.arguments.put("addOn", addOn);
            } else {
                throw new UnsupportedOperationException(AddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"addOn\" is missing and does not have an android:defaultValue");
        }
        // insights must be present as a key but may map to null; getString then returns null and
        // that null is stored as is.
        if (bundle.containsKey("insights")) {
            String insights = bundle.getString("insights");
            _result.arguments.put("insights", insights);
            return _result;
        }
        throw new IllegalArgumentException("Required argument \"insights\" is missing and does not have an android:defaultValue");
    }

    private WifiSecureFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    /**
     * Used only by the Builder; copying its map gives each built object a map of its own.
     */
    private WifiSecureFragmentArgs(@NonNull HashMap<String, Object> argumentsMap) {
        this.arguments = new HashMap<>();
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddOn getAddOn() {
        return (AddOn) arguments.get("addOn");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getInsights() {
        return (String) arguments.get("insights");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Keys are written only when present, and both are present after fromBundle or the
        // Builder, so in practice both are written.
        if (arguments.containsKey("addOn")) {
            AddOn addOn = (AddOn) arguments.get("addOn");
            // A null value also takes the Parcelable branch, because casting null succeeds and
            // putParcelable stores it; the Serializable branch runs only for a non-null value of a
            // non-Parcelable AddOn.
            if (Parcelable.class.isAssignableFrom(AddOn.class) || addOn == null) {
                __result.putParcelable("addOn", (Parcelable) Parcelable.class.cast(addOn));
            } else if (Serializable.class.isAssignableFrom(AddOn.class)) {
                __result.putSerializable("addOn", (Serializable) Serializable.class.cast(addOn));
            } else {
                throw new UnsupportedOperationException(AddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("insights")) {
            __result.putString("insights", (String) arguments.get("insights"));
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WifiSecureFragmentArgs that = (WifiSecureFragmentArgs) object;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // count as different; the value check that follows handles null on either side.
        if (arguments.containsKey("addOn") != that.arguments.containsKey("addOn")) {
            return false;
        }
        if (getAddOn() != null ? !getAddOn().equals(that.getAddOn()) : that.getAddOn() != null) {
            return false;
        }
        if (arguments.containsKey("insights") != that.arguments.containsKey("insights")) {
            return false;
        }
        if (getInsights() != null ? !getInsights().equals(that.getInsights()) : that.getInsights() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each step multiplies by 31 and adds one value's hash, or 0 for null; with a null
        // insights and an AddOn hashing to 5, the result is 31*(31*1+5)+0 = 1116.
        result = 31 * result + (getAddOn() != null ? getAddOn().hashCode() : 0);
        result = 31 * result + (getInsights() != null ? getInsights().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WifiSecureFragmentArgs{"
                + "addOn=" + getAddOn()
                + ", insights=" + getInsights()
                + "}";
    }

    /**
     * Builds the arguments from code instead of from a Bundle; the constructor takes both values
     * at once, so a built object always holds both keys.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap<>();

        public Builder(@NonNull AddOn each_addOn, @Nullable String each_insights) {
            if (each_addOn == null) {
                throw new IllegalArgumentException("Argument \"addOn\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("addOn", each_addOn);
            // insights may be null and is stored as given, matching the nullable getter.
            this.arguments.put("insights", each_insights);
        }

        @NonNull
        public WifiSecureFragmentArgs build() {
            // Each call copies the same map into a new object, so two calls give two equal but
            // separate instances.
            WifiSecureFragmentArgs result = new WifiSecureFragmentArgs(arguments);
            return result;
        }
    }
}
