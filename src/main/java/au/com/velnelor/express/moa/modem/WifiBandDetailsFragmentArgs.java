/*
 * Carries three required navigation arguments in one untyped HashMap: a non-null WifiBandInfo
 * under "selectedWifiBand", a non-null String under "connectedSSID" and a boolean under
 * "isBandSteeringEnabled". fromBundle validates a received Bundle and Builder validates its
 * constructor arguments. Both store all three keys, so the getters never meet a missing entry.
 * toBundle turns the map back into a Bundle with the same keys, which fromBundle accepts, and
 * equals, hashCode and toString work from the getters.
 */
package au.com.velnelor.express.moa.modem;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.modem.model.WifiBandInfo;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class WifiBandDetailsFragmentArgs implements NavArgs {
    /**
     * Keys are the Bundle key strings; values are stored as Object and cast back by each getter.
     */
    private final HashMap arguments = new HashMap();

    private WifiBandDetailsFragmentArgs() {
    }

    private WifiBandDetailsFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    public static WifiBandDetailsFragmentArgs fromBundle(Bundle bundle) {
        WifiBandDetailsFragmentArgs __result = new WifiBandDetailsFragmentArgs();
        // The class loader is set before any read so that a WifiBandInfo value can be rebuilt when
        // the Bundle is unparcelled.
        bundle.setClassLoader(WifiBandDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedWifiBand")) {
            // The declared type is checked before reading; this throws
            // UnsupportedOperationException only when WifiBandInfo implements neither Parcelable
            // nor Serializable.
            if (!Parcelable.class.isAssignableFrom(WifiBandInfo.class) && !Serializable.class.isAssignableFrom(WifiBandInfo.class)) {
                throw new UnsupportedOperationException(WifiBandInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            WifiBandInfo selectedWifiBand;
            // bundle.get returns Object, so a value of another type stored under this key fails
            // here with ClassCastException.
            selectedWifiBand = (WifiBandInfo) bundle.get("selectedWifiBand");
            if (selectedWifiBand == null) {
                throw new IllegalArgumentException("Argument \"selectedWifiBand\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedWifiBand", selectedWifiBand);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedWifiBand\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("connectedSSID")) {
            String connectedSSID;
            // A key that is present but mapped to null is rejected the same way as a missing key,
            // so connectedSSID is never null in an instance.
            connectedSSID = bundle.getString("connectedSSID");
            if (connectedSSID == null) {
                throw new IllegalArgumentException("Argument \"connectedSSID\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("connectedSSID", connectedSSID);
        } else {
            throw new IllegalArgumentException("Required argument \"connectedSSID\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isBandSteeringEnabled")) {
            boolean isBandSteeringEnabled;
            // getBoolean would return false for a missing key. Checking presence first makes a
            // missing flag an error rather than a silent false.
            isBandSteeringEnabled = bundle.getBoolean("isBandSteeringEnabled");
            __result.arguments.put("isBandSteeringEnabled", isBandSteeringEnabled);
        } else {
            throw new IllegalArgumentException("Required argument \"isBandSteeringEnabled\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getConnectedSSID() {
        return (String) arguments.get("connectedSSID");
    }

    public boolean isBandSteeringEnabled() {
        // Unboxing cannot meet null here, because every instance stores this key. A missing entry
        // would throw NullPointerException.
        return (Boolean) arguments.get("isBandSteeringEnabled");
    }

    public WifiBandInfo getSelectedWifiBand() {
        return (WifiBandInfo) arguments.get("selectedWifiBand");
    }

    /**
     * selectedWifiBand uses putParcelable when WifiBandInfo is Parcelable or the value is null,
     * and putSerializable otherwise. connectedSSID and the flag are written only if present, which
     * for instances made here is always the case.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("selectedWifiBand")) {
            WifiBandInfo selectedWifiBand = (WifiBandInfo) arguments.get("selectedWifiBand");
            if (Parcelable.class.isAssignableFrom(WifiBandInfo.class) || selectedWifiBand == null) {
                __result.putParcelable("selectedWifiBand", (Parcelable) Parcelable.class.cast(selectedWifiBand));
            } else if (Serializable.class.isAssignableFrom(WifiBandInfo.class)) {
                __result.putSerializable("selectedWifiBand", (Serializable) Serializable.class.cast(selectedWifiBand));
            } else {
                throw new UnsupportedOperationException(WifiBandInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("connectedSSID")) {
            String connectedSSID = (String) arguments.get("connectedSSID");
            __result.putString("connectedSSID", connectedSSID);
        }
        if (arguments.containsKey("isBandSteeringEnabled")) {
            boolean isBandSteeringEnabled = (Boolean) arguments.get("isBandSteeringEnabled");
            __result.putBoolean("isBandSteeringEnabled", isBandSteeringEnabled);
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
        WifiBandDetailsFragmentArgs that = (WifiBandDetailsFragmentArgs) object;
        // Each argument is compared first by key presence and then by value, in key order, and the
        // method returns false at the first difference.
        if (arguments.containsKey("selectedWifiBand") != that.arguments.containsKey("selectedWifiBand")) {
            return false;
        }
        if (getSelectedWifiBand() != null ? !getSelectedWifiBand().equals(that.getSelectedWifiBand()) : that.getSelectedWifiBand() != null) {
            return false;
        }
        if (arguments.containsKey("connectedSSID") != that.arguments.containsKey("connectedSSID")) {
            return false;
        }
        if (getConnectedSSID() != null ? !getConnectedSSID().equals(that.getConnectedSSID()) : that.getConnectedSSID() != null) {
            return false;
        }
        if (arguments.containsKey("isBandSteeringEnabled") != that.arguments.containsKey("isBandSteeringEnabled")) {
            return false;
        }
        return isBandSteeringEnabled() == that.isBandSteeringEnabled();
    }

    @Override
    public int hashCode() {
        // For band hash b, SSID hash s and flag f (1 or 0), the result is ((31+b)*31+s)*31+f =
        // 29791+961b+31s+f, wrapping on int overflow.
        int result = 1;
        result = 31 * result + (getSelectedWifiBand() != null ? getSelectedWifiBand().hashCode() : 0);
        result = 31 * result + (getConnectedSSID() != null ? getConnectedSSID().hashCode() : 0);
        result = 31 * result + (isBandSteeringEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WifiBandDetailsFragmentArgs{" +
                "selectedWifiBand=" + getSelectedWifiBand() +
                ", connectedSSID=" + getConnectedSSID() +
                ", isBandSteeringEnabled=" + isBandSteeringEnabled() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * The null checks run in order, so a null selectedWifiBand is reported before
         * connectedSSID is examined.
         */
        public Builder(WifiBandInfo selectedWifiBand, String connectedSSID, boolean isBandSteeringEnabled) {
            if (selectedWifiBand == null) {
                throw new IllegalArgumentException("Argument \"selectedWifiBand\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedWifiBand", selectedWifiBand);
            if (connectedSSID == null) {
                throw new IllegalArgumentException("Argument \"connectedSSID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("connectedSSID", connectedSSID);
            this.arguments.put("isBandSteeringEnabled", isBandSteeringEnabled);
        }

        public WifiBandDetailsFragmentArgs build() {
            // The private constructor copies the builder's map with putAll, so the built instance
            // does not share its map with the builder.
            WifiBandDetailsFragmentArgs result = new WifiBandDetailsFragmentArgs(arguments);
            return result;
        }
    }
}
