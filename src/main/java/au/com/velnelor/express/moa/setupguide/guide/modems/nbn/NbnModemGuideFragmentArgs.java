/*
 * Carries three required navigation values (the guide step, the chosen connection technology and
 * the modem type) in a string-keyed map. Values enter in one of two ways. fromBundle rejects a
 * missing key or a null value. The nested builder rejects nulls in its constructor and hands its
 * map to the private copying constructor. Getters read back by the same keys, and toBundle writes
 * each entry back as a Parcelable or Serializable, so a fromBundle then toBundle round trip keeps
 * the same keys. equals, hashCode and toString all read through the getters.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.nbn;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech;
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for the NBN modem guide: guide step, selected connection type and modem type.
 */
public class NbnModemGuideFragmentArgs implements NavArgs {
    /**
     * Map keyed by the same names used in the Bundle; instances made by fromBundle or the builder
     * hold all three keys with non-null values.
     */
    private final HashMap arguments;

    /**
     * Starts with an empty map, which fromBundle then fills one key at a time.
     */
    private NbnModemGuideFragmentArgs() {
        arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so this instance never shares the builder's map.
     */
    private NbnModemGuideFragmentArgs(HashMap argumentsMap) {
        arguments = new HashMap();
        arguments.putAll(argumentsMap);
    }

    /**
     * Reads the keys in a fixed order (modemGuideStep, selectedConnectionType, modemType) and
     * throws at the first that is absent or null. A Bundle lacking both the step and the modem
     * type therefore reports only the step. The Parcelable/Serializable tests look at the declared
     * class, not the stored value, so a class failing both throws UnsupportedOperationException
     * even when the key is present.
     */
    public static NbnModemGuideFragmentArgs fromBundle(Bundle bundle) {
        NbnModemGuideFragmentArgs __nbnModemGuideFragmentArgs = new NbnModemGuideFragmentArgs();
        // Set before any get so the Bundle can rebuild values of this app's classes when it
        // unparcels them.
        bundle.setClassLoader(NbnModemGuideFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("modemGuideStep")) {
            // bundle.get returns the value uncast, so if the key holds some other type the cast on
            // the next line throws ClassCastException rather than one of the messages below.
            if (Parcelable.class.isAssignableFrom(ModemGuideStep.class) ||
                    Serializable.class.isAssignableFrom(ModemGuideStep.class)) {
                ModemGuideStep modemGuideStep = (ModemGuideStep) bundle.get("modemGuideStep");
                // A key that is present but holds null is reported separately from a missing key,
                // which falls to the outer else.
                if (modemGuideStep == null) { throw new IllegalArgumentException("Argument \"modemGuideStep\" is marked as non-null but was passed a null value."); }
                __nbnModemGuideFragmentArgs.arguments.put("modemGuideStep", modemGuideStep);
            } else {
                throw new UnsupportedOperationException(ModemGuideStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else { throw new IllegalArgumentException("Required argument \"modemGuideStep\" is missing and does not have an android:defaultValue"); }
        if (bundle.containsKey("selectedConnectionType")) {
            if (Parcelable.class.isAssignableFrom(ConnectionTypeTech.class) ||
                    Serializable.class.isAssignableFrom(ConnectionTypeTech.class)) {
                ConnectionTypeTech selectedConnectionType = (ConnectionTypeTech) bundle
                        .get("selectedConnectionType");
                if (selectedConnectionType == null) { throw new IllegalArgumentException("Argument \"selectedConnectionType\" is marked as non-null but was passed a null value."); }
                __nbnModemGuideFragmentArgs.arguments
                        .put("selectedConnectionType", selectedConnectionType);
            } else {
                throw new UnsupportedOperationException(ConnectionTypeTech.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedConnectionType\" " +
                    "is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("modemType")) {
            if (Parcelable.class.isAssignableFrom(ModemType.class) ||
                    Serializable.class.isAssignableFrom(ModemType.class)) {
                ModemType modemType = (ModemType) bundle.get("modemType");
                if (modemType == null) { throw new IllegalArgumentException("Argument \"modemType\" is marked as non-null but was passed a null value."); }
                __nbnModemGuideFragmentArgs.arguments.put("modemType", modemType);
            } else {
                throw new UnsupportedOperationException(ModemType.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else { throw new IllegalArgumentException("Required argument \"modemType\" is missing and does not have an android:defaultValue"); }
        return __nbnModemGuideFragmentArgs;
    }

    /**
     * Returns null only for an instance lacking the key, which neither fromBundle nor the builder
     * produces.
     */
    @SuppressWarnings("unchecked")
    public ModemGuideStep getModemGuideStep() {
        return (ModemGuideStep) arguments.get("modemGuideStep");
    }

    @SuppressWarnings("unchecked")
    public ModemType getModemType() { return (ModemType) arguments.get("modemType"); }
    @SuppressWarnings("unchecked")
    public ConnectionTypeTech getSelectedConnectionType() {
        return (ConnectionTypeTech) arguments.get("selectedConnectionType");
    }

    /**
     * Writes each present key back under the same name. The Parcelable branch is tested first and
     * also takes a null value, so null goes through putParcelable. Otherwise a Serializable type
     * (any enum qualifies) goes through putSerializable.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("modemGuideStep")) {
            ModemGuideStep modemGuideStep = (ModemGuideStep) arguments.get("modemGuideStep");
            if (Parcelable.class.isAssignableFrom(ModemGuideStep.class) ||
                    modemGuideStep == null) {
                __result.putParcelable("modemGuideStep", (Parcelable) Parcelable.class.cast
                        (modemGuideStep));
            } else if (Serializable.class.isAssignableFrom(ModemGuideStep.class)) {
                __result.putSerializable("modemGuideStep",
                        (Serializable) Serializable.class.cast(modemGuideStep));
            } else {
                throw new UnsupportedOperationException(ModemGuideStep.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("selectedConnectionType")) {
            ConnectionTypeTech selectedConnectionType = (ConnectionTypeTech) arguments
                    .get("selectedConnectionType");
            if (Parcelable.class.isAssignableFrom(ConnectionTypeTech.class) ||
                    selectedConnectionType == null) {
                __result.putParcelable("selectedConnectionType",
                        (Parcelable) Parcelable.class.cast(selectedConnectionType));
            } else if (Serializable.class.isAssignableFrom(ConnectionTypeTech.class)) {
                __result.putSerializable("selectedConnectionType",
                        (Serializable) Serializable.class.cast(selectedConnectionType));
            } else {
                throw new UnsupportedOperationException(ConnectionTypeTech.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("modemType")) {
            ModemType modemType = (ModemType) arguments.get("modemType");
            if (Parcelable.class.isAssignableFrom(ModemType.class) || modemType == null) {
                __result.putParcelable("modemType", (Parcelable) Parcelable.class.cast(modemType));
            } else if (Serializable.class.isAssignableFrom(ModemType.class)) {
                __result.putSerializable("modemType",
                        (Serializable) Serializable.class.cast(modemType));
            } else {
                throw new UnsupportedOperationException(ModemType.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * For each key in turn, both instances must either hold or lack it, and the values must match
     * by equals or both be null. The containsKey test separates a missing key from one stored as
     * null, since the getter returns null for both.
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

        NbnModemGuideFragmentArgs that = (NbnModemGuideFragmentArgs) object;

        if (arguments.containsKey("modemGuideStep") !=
                that.arguments.containsKey("modemGuideStep")) {
            return false;
        }
        if (getModemGuideStep() != null ? !getModemGuideStep()
                .equals(that.getModemGuideStep()) : that.getModemGuideStep() != null) {
            return false;
        }
        if (arguments.containsKey("selectedConnectionType") !=
                that.arguments.containsKey("selectedConnectionType")) {
            return false;
        }
        if (getSelectedConnectionType() != null ? !getSelectedConnectionType()
                .equals(that.getSelectedConnectionType()) :
                that.getSelectedConnectionType() != null) {
            return false;
        }
        if (arguments.containsKey("modemType") != that.arguments.containsKey("modemType")) {
            return false;
        }
        if (getModemType() != null ? !getModemType().equals(that.getModemType()) : that
                .getModemType() != null) {
            return false;
        }

        return true;
    }

    /**
     * Folds the three values in the same order equals checks them, counting null as 0. With hashes
     * a, b and c the result is ((31 + a) * 31 + b) * 31 + c, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getModemGuideStep() != null ? getModemGuideStep().hashCode() : 0);
        result = 31 * result + (getSelectedConnectionType() != null ?
                getSelectedConnectionType().hashCode() : 0);
        result = 31 * result + (getModemType() != null ? getModemType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NbnModemGuideFragmentArgs{" +
                "modemGuideStep=" + getModemGuideStep() +
                ", selectedConnectionType=" + getSelectedConnectionType() +
                ", modemType=" + getModemType() +
                "}";
    }

    /**
     * Takes all three values in its constructor, the only place they are set, so a built instance
     * always holds every key.
     */
    public static final class NbnModemGuideFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        public NbnModemGuideFragmentArgsBuilder(ModemGuideStep modemGuideStep,
                                                ConnectionTypeTech selectedConnectionType,
                                                ModemType modemType) {
            // Each value is checked and stored before the next is looked at. A null later in the
            // list throws after earlier values are already in the map, but the partly filled
            // builder is never returned because construction fails.
            if (modemGuideStep == null) { throw new IllegalArgumentException("Argument \"modemGuideStep\" is marked as non-null but was passed a null value."); }
            this.arguments.put("modemGuideStep", modemGuideStep);
            if (selectedConnectionType == null) { throw new IllegalArgumentException("Argument \"selectedConnectionType\" is marked as non-null but was passed a null value."); }
            this.arguments.put("selectedConnectionType", selectedConnectionType);
            if (modemType == null) { throw new IllegalArgumentException("Argument \"modemType\" is marked as non-null but was passed a null value."); }
            this.arguments.put("modemType", modemType);
        }

        /**
         * Each call makes a new instance with its own copy of the map, so one builder can yield
         * several equal but independent instances.
         */
        public NbnModemGuideFragmentArgs build() {
            NbnModemGuideFragmentArgs result = new NbnModemGuideFragmentArgs(arguments);
            return result;
        }
    }
}
