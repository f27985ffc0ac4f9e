/*
 * Carries a screen's two required navigation arguments in one untyped HashMap: a non-null
 * DeviceInfo under the key "FIRST" and a boolean under "isBandSteeringOn". fromBundle throws
 * IllegalArgumentException when either key is absent or the DeviceInfo is null. Builder demands
 * both values in its constructor, so every instance holds both keys. toBundle writes them back
 * under the same keys, and equals, hashCode and toString read through the getters.
 */
package au.com.velnelor.express.moa.modem;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.modem.model.DeviceInfo;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class ModemDetailsFragmentArgs implements NavArgs {
    /**
     * Keys are the Bundle key strings; each getter casts its value back from Object.
     */
    private final HashMap arguments = new HashMap();

    private ModemDetailsFragmentArgs() {
    }

    private ModemDetailsFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    public static ModemDetailsFragmentArgs fromBundle(Bundle bundle) {
        ModemDetailsFragmentArgs __result = new ModemDetailsFragmentArgs();
        // The class loader is set before any read so that a DeviceInfo value can be rebuilt when
        // the Bundle is unparcelled.
        bundle.setClassLoader(ModemDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("FIRST")) {
            // The declared type is checked before reading; this throws only when DeviceInfo
            // implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(DeviceInfo.class) && !Serializable.class.isAssignableFrom(DeviceInfo.class)) {
                throw new UnsupportedOperationException(DeviceInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            DeviceInfo FIRST;
            FIRST = (DeviceInfo) bundle.get("FIRST");
            if (FIRST == null) {
                throw new IllegalArgumentException("Argument \"FIRST\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("FIRST", FIRST);
        } else {
            throw new IllegalArgumentException("Required argument \"FIRST\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isBandSteeringOn")) {
            boolean isBandSteeringOn;
            // getBoolean would return false for a missing key. That is why presence is checked
            // first, so that absence throws instead of silently defaulting.
            isBandSteeringOn = bundle.getBoolean("isBandSteeringOn");
            __result.arguments.put("isBandSteeringOn", isBandSteeringOn);
        } else {
            throw new IllegalArgumentException("Required argument \"isBandSteeringOn\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public DeviceInfo getDeviceInfo() {
        return (DeviceInfo) arguments.get("FIRST");
    }

    /**
     * Unboxing cannot meet null here, because both ways of creating an instance store this key. A
     * missing entry would throw NullPointerException.
     */
    public boolean isBandSteeringOn() {
        return (Boolean) arguments.get("isBandSteeringOn");
    }

    /**
     * DeviceInfo goes through putParcelable if the class is Parcelable or the value is null, and
     * through putSerializable otherwise. isBandSteeringOn is written as a primitive boolean.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("FIRST")) {
            DeviceInfo FIRST = (DeviceInfo) arguments.get("FIRST");
            if (Parcelable.class.isAssignableFrom(DeviceInfo.class) || FIRST == null) {
                __result.putParcelable("FIRST", (Parcelable) Parcelable.class.cast(FIRST));
            } else if (Serializable.class.isAssignableFrom(DeviceInfo.class)) {
                __result.putSerializable("FIRST", (Serializable) Serializable.class.cast(FIRST));
            } else {
                throw new UnsupportedOperationException(DeviceInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("isBandSteeringOn")) {
            boolean isBandSteeringOn = (Boolean) arguments.get("isBandSteeringOn");
            __result.putBoolean("isBandSteeringOn", isBandSteeringOn);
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
        ModemDetailsFragmentArgs that = (ModemDetailsFragmentArgs) object;
        if (arguments.containsKey("FIRST") != that.arguments.containsKey("FIRST")) {
            return false;
        }
        if (getDeviceInfo() != null ? !getDeviceInfo().equals(that.getDeviceInfo()) : that.getDeviceInfo() != null) {
            return false;
        }
        if (arguments.containsKey("isBandSteeringOn") != that.arguments.containsKey("isBandSteeringOn")) {
            return false;
        }
        return isBandSteeringOn() == that.isBandSteeringOn();
    }

    @Override
    public int hashCode() {
        // With device hash h and the flag true, the result is 31*(31*1+h)+1 = 962+31h; with the
        // flag false it is 961+31h. Both wrap on int overflow.
        int result = 1;
        result = 31 * result + (getDeviceInfo() != null ? getDeviceInfo().hashCode() : 0);
        result = 31 * result + (isBandSteeringOn() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ModemDetailsFragmentArgs{" +
                "FIRST=" + getDeviceInfo() +
                ", isBandSteeringOn=" + isBandSteeringOn() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(DeviceInfo FIRST, boolean isBandSteeringOn) {
            if (FIRST == null) {
                throw new IllegalArgumentException("Argument \"FIRST\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("FIRST", FIRST);
            this.arguments.put("isBandSteeringOn", isBandSteeringOn);
        }

        public ModemDetailsFragmentArgs build() {
            // The private constructor copies the builder's map with putAll, so each call to build
            // yields an independent instance.
            ModemDetailsFragmentArgs result = new ModemDetailsFragmentArgs(arguments);
            return result;
        }
    }
}
