/*
 * Carries one required navigation argument, a Modem5gGuideStep kept under the key
 * "modemFivegGuideStep" in a private map. fromBundle reads it from a Bundle and checks that the
 * key exists, the type is storable and the value is non-null. Builder makes an instance from a
 * non-null value, and toBundle writes it back: as Parcelable when the type is Parcelable or the
 * value is null, otherwise as Serializable. equals, hashCode and toString all read through
 * getModemFivegGuideStep.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.five_g;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class FiveGModemGuideFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private FiveGModemGuideFragmentArgs() {

    }

    private FiveGModemGuideFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FiveGModemGuideFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FiveGModemGuideFragmentArgs __result = new FiveGModemGuideFragmentArgs();
        // Sets the class loader so that custom Parcelable or Serializable values in the bundle can
        // be unmarshalled.
        bundle.setClassLoader(FiveGModemGuideFragmentArgs.class.getClassLoader());
        // A missing key fails at once. A key present with a null value passes this check and fails
        // after the type check below.
        if (!bundle.containsKey("modemFivegGuideStep")) {
            throw new IllegalArgumentException("Required argument \"modemFivegGuideStep\" is missing and does not have an android:defaultValue");
        }
        // Throws unless Modem5gGuideStep implements Parcelable or Serializable; an enum passes
        // because every enum is Serializable.
        if (!Parcelable.class.isAssignableFrom(Modem5gGuideStep.class) && !Serializable.class.isAssignableFrom(Modem5gGuideStep.class)) {
            throw new UnsupportedOperationException(Modem5gGuideStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Modem5gGuideStep modemFivegGuideStep;
        modemFivegGuideStep = (Modem5gGuideStep) bundle.get("modemFivegGuideStep");
        if (modemFivegGuideStep == null) {
            throw new IllegalArgumentException("Argument \"modemFivegGuideStep\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("modemFivegGuideStep", modemFivegGuideStep);
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Modem5gGuideStep getModemFivegGuideStep() {
        return (Modem5gGuideStep) arguments.get("modemFivegGuideStep");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("modemFivegGuideStep")) {
            Modem5gGuideStep modemFivegGuideStep = (Modem5gGuideStep) arguments.get("modemFivegGuideStep");
            // A null value takes this branch too: Class.cast(null) returns null, so putParcelable
            // stores null under the key.
            if (Parcelable.class.isAssignableFrom(Modem5gGuideStep.class) || modemFivegGuideStep == null) {
                __result.putParcelable("modemFivegGuideStep", (Parcelable) Parcelable.class.cast(modemFivegGuideStep));
            } else if (Serializable.class.isAssignableFrom(Modem5gGuideStep.class)) {
                __result.putSerializable("modemFivegGuideStep", (Serializable) Serializable.class.cast(modemFivegGuideStep));
            } else {
                throw new UnsupportedOperationException(Modem5gGuideStep.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        FiveGModemGuideFragmentArgs that = (FiveGModemGuideFragmentArgs) object;
        // Equal instances must agree on whether the key is present, not just on the value.
        if (arguments.containsKey("modemFivegGuideStep") != that.arguments.containsKey("modemFivegGuideStep")) {
            return false;
        }
        // Compares null-safely: two null steps are equal, and a null step never equals a non-null
        // one.
        if (getModemFivegGuideStep() != null ? !getModemFivegGuideStep().equals(that.getModemFivegGuideStep()) : that.getModemFivegGuideStep() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and adds 31 times that. With a null step the result is 31; otherwise it is
        // 31 plus the step's hash.
        result = 31 * result + (getModemFivegGuideStep() != null ? getModemFivegGuideStep().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FiveGModemGuideFragmentArgs{"
                + "modemFivegGuideStep=" + getModemFivegGuideStep()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Rejecting null here means every built instance holds the key with a non-null step.
         */
        public Builder(@NonNull Modem5gGuideStep modemFivegGuideStep) {
            if (modemFivegGuideStep == null) {
                throw new IllegalArgumentException("Argument \"modemFivegGuideStep\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("modemFivegGuideStep", modemFivegGuideStep);
        }

        @NonNull
        public FiveGModemGuideFragmentArgs build() {
            // The private constructor copies the builder's entries into the new instance's own map
            // with putAll.
            FiveGModemGuideFragmentArgs result = new FiveGModemGuideFragmentArgs(arguments);
            return result;
        }
    }
}
