/*
 * Holds one required navigation value, the Wi-Fi booster guide step, in a string-keyed map,
 * following the same flow as NbnModemGuideFragmentArgs. fromBundle reads and checks the step, the
 * nested builder sets it from code, and toBundle writes it back under the same key. Equality,
 * hashing and the text form depend on the step alone.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments carrying the Wi-Fi booster guide step.
 */
public class WifiBoosterGuideFragmentArgs implements NavArgs {
    /**
     * Holds only the key wifiBoosterGuideStep; instances made by fromBundle or the builder hold it
     * with a non-null value.
     */
    private final HashMap arguments;

    private WifiBoosterGuideFragmentArgs() {
        arguments = new HashMap();
    }

    private WifiBoosterGuideFragmentArgs(HashMap argumentsMap) {
        arguments = new HashMap();
        arguments.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException when the key is absent or holds null. Throws
     * UnsupportedOperationException when the step's declared class is neither Parcelable nor
     * Serializable. The class loader is set first so the value can be rebuilt from a parcel.
     */
    public static WifiBoosterGuideFragmentArgs fromBundle(Bundle bundle) {
        WifiBoosterGuideFragmentArgs __wifiBoosterGuideFragmentArgs = new
                WifiBoosterGuideFragmentArgs();
        bundle.setClassLoader(WifiBoosterGuideFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("wifiBoosterGuideStep")) {
            if (Parcelable.class.isAssignableFrom(WifiBoosterGuideStep.class) ||
                    Serializable.class.isAssignableFrom(WifiBoosterGuideStep.class)) {
                // The cast throws ClassCastException if the key holds a value of another type.
                WifiBoosterGuideStep wifiBoosterGuideStep = (WifiBoosterGuideStep) bundle.get
                        ("wifiBoosterGuideStep");
                if (wifiBoosterGuideStep == null) { throw new IllegalArgumentException("Argument " +
                        "\"wifiBoosterGuideStep\" is marked as non-null but was passed a " +
                        "null value."); }
                __wifiBoosterGuideFragmentArgs.arguments.put("wifiBoosterGuideStep",
                        wifiBoosterGuideStep);
            } else {
                throw new UnsupportedOperationException(WifiBoosterGuideStep.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else { throw new IllegalArgumentException("Required argument \"wifiBoosterGuideStep\" " +
                "is missing and does not have an android:defaultValue"); }
        return __wifiBoosterGuideFragmentArgs;
    }

    /**
     * Returns null only for an instance without the key, which fromBundle and the builder never
     * make.
     */
    @SuppressWarnings("unchecked")
    public WifiBoosterGuideStep getWifiBoosterGuideStep() {
        return (WifiBoosterGuideStep) arguments.get("wifiBoosterGuideStep");
    }

    /**
     * Returns an empty Bundle only for an instance without the key. Parcelable is tried before
     * Serializable, and a null value takes the putParcelable path.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("wifiBoosterGuideStep")) {
            WifiBoosterGuideStep wifiBoosterGuideStep = (WifiBoosterGuideStep) arguments
                    .get("wifiBoosterGuideStep");
            if (Parcelable.class.isAssignableFrom(WifiBoosterGuideStep.class) ||
                    wifiBoosterGuideStep == null) {
                __result.putParcelable("wifiBoosterGuideStep",
                        (Parcelable) Parcelable.class.cast(wifiBoosterGuideStep));
            } else if (Serializable.class.isAssignableFrom(WifiBoosterGuideStep.class)) {
                __result.putSerializable("wifiBoosterGuideStep",
                        (Serializable) Serializable.class.cast(wifiBoosterGuideStep));
            } else {
                throw new UnsupportedOperationException(WifiBoosterGuideStep.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * The containsKey comparison runs first, so an instance lacking the key never equals one
     * holding a null under it, even though both getters return null.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        WifiBoosterGuideFragmentArgs that = (WifiBoosterGuideFragmentArgs) object;

        if (arguments.containsKey("wifiBoosterGuideStep") !=
                that.arguments.containsKey("wifiBoosterGuideStep")) {
            return false;
        }
        if (getWifiBoosterGuideStep() != null ? !getWifiBoosterGuideStep()
                .equals(that.getWifiBoosterGuideStep()) : that.getWifiBoosterGuideStep() != null) {
            return false;
        }

        return true;
    }

    /**
     * With a step whose hash is h the result is 31 + h; a null step gives 31.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getWifiBoosterGuideStep() != null ?
                getWifiBoosterGuideStep().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WifiBoosterGuideFragmentArgs{" +
                "wifiBoosterGuideStep=" + getWifiBoosterGuideStep() +
                "}";
    }

    /**
     * Requires the step up front, so any instance it builds carries one.
     */
    public static final class WifiBoosterGuideFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        public WifiBoosterGuideFragmentArgsBuilder(WifiBoosterGuideStep
                                                           wifiBoosterGuideStep) {
            if (wifiBoosterGuideStep == null) { throw new IllegalArgumentException("Argument " +
                    "\"wifiBoosterGuideStep\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wifiBoosterGuideStep", wifiBoosterGuideStep);
        }

        /**
         * Copies the map into each new instance, so repeated build calls give independent objects.
         */
        public WifiBoosterGuideFragmentArgs build() {
            WifiBoosterGuideFragmentArgs result = new WifiBoosterGuideFragmentArgs(arguments);
            return result;
        }
    }
}
