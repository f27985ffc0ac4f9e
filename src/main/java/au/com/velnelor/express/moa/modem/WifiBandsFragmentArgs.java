/*
 * Carries one required boolean navigation argument, "isBandSteeringEnabled", in a HashMap.
 * fromBundle and Builder both store it, toBundle writes it back, and equals, hashCode and toString
 * compare or print it.
 */
package au.com.velnelor.express.moa.modem;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class WifiBandsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private WifiBandsFragmentArgs() {
    }

    private WifiBandsFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    public static WifiBandsFragmentArgs fromBundle(Bundle bundle) {
        WifiBandsFragmentArgs __result = new WifiBandsFragmentArgs();
        // The class loader is set on the Bundle before it is read, as for every argument class,
        // although only a primitive boolean is read here.
        bundle.setClassLoader(WifiBandsFragmentArgs.class.getClassLoader());
        // Presence is checked because getBoolean would return false for a missing key; a missing
        // key throws IllegalArgumentException instead.
        if (bundle.containsKey("isBandSteeringEnabled")) {
            boolean isBandSteeringEnabled;
            isBandSteeringEnabled = bundle.getBoolean("isBandSteeringEnabled");
            __result.arguments.put("isBandSteeringEnabled", isBandSteeringEnabled);
        } else {
            throw new IllegalArgumentException("Required argument \"isBandSteeringEnabled\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean isBandSteeringEnabled() {
        // Unboxing cannot meet null here, because both fromBundle and Builder store this key. A
        // missing entry would throw NullPointerException.
        return (Boolean) arguments.get("isBandSteeringEnabled");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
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
        WifiBandsFragmentArgs that = (WifiBandsFragmentArgs) object;
        // Key presence is compared before values, although every instance made by fromBundle or
        // Builder holds the key.
        if (arguments.containsKey("isBandSteeringEnabled") != that.arguments.containsKey("isBandSteeringEnabled")) {
            return false;
        }
        return isBandSteeringEnabled() == that.isBandSteeringEnabled();
    }

    @Override
    public int hashCode() {
        // The result is 31*1 plus 1 or 0, giving 32 when enabled and 31 when disabled.
        int result = 1;
        result = 31 * result + (isBandSteeringEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WifiBandsFragmentArgs{" +
                "isBandSteeringEnabled=" + isBandSteeringEnabled() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(boolean isBandSteeringEnabled) {
            this.arguments.put("isBandSteeringEnabled", isBandSteeringEnabled);
        }

        public WifiBandsFragmentArgs build() {
            // The private constructor copies the builder's map with putAll, so the built instance
            // keeps its own map.
            WifiBandsFragmentArgs result = new WifiBandsFragmentArgs(arguments);
            return result;
        }
    }
}
