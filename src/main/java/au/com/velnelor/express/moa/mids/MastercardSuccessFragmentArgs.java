/*
 * Holds the single required SuccessState argument for the Mastercard success screen. fromBundle
 * reads and validates it from an incoming Bundle, and the nested builder creates an instance
 * directly from a SuccessState. toBundle writes the map back into a Bundle for navigation. Both
 * construction paths reject null, so every instance holds a non-null successState, and equality
 * reduces to comparing that one value.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardSuccessFragmentArgs implements NavArgs {
    /**
     * Contains exactly the successState entry once an instance has been constructed.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private MastercardSuccessFragmentArgs() {
    }

    /**
     * Used by the builder, whose entries are copied in with putAll.
     */
    @SuppressWarnings("unchecked")
    private MastercardSuccessFragmentArgs(HashMap argumentsMap) {
        this.values.putAll(argumentsMap);
    }

    public static MastercardSuccessFragmentArgs fromBundle(Bundle bundle) {
        MastercardSuccessFragmentArgs __result = new MastercardSuccessFragmentArgs();
        // The class loader must be in place before the read so the Bundle can rebuild a
        // SuccessState object.
        bundle.setClassLoader(MastercardSuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("successState")) {
            SuccessState successState;
            // The type check comes first, so an unsupported SuccessState type fails even when the
            // key is present.
            if (!Parcelable.class.isAssignableFrom(SuccessState.class) && !Serializable.class.isAssignableFrom(SuccessState.class)) {
                throw new UnsupportedOperationException(SuccessState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of the wrong type under successState throws ClassCastException at this cast.
            successState = (SuccessState) bundle.get("successState");
            // A present key with a null value is rejected in the same way as a missing one.
            if (successState == null) {
                throw new IllegalArgumentException("Argument \"successState\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("successState", successState);
        } else {
            throw new IllegalArgumentException("Required argument \"successState\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SuccessState getSuccessState() {
        return (SuccessState) values.get("successState");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Always true, because both construction paths store the key.
        if (values.containsKey("successState")) {
            SuccessState successState;
            // check if value is parcelable or a not null serializable
            successState = (SuccessState) values.get("successState");
            // The declared type decides between putParcelable and putSerializable, with Parcelable
            // preferred. The null part never applies, since null is rejected on entry.
            if (Parcelable.class.isAssignableFrom(SuccessState.class) || successState == null) {
                __result.putParcelable("successState", Parcelable.class.cast(successState));
            } else if (Serializable.class.isAssignableFrom(SuccessState.class)) {
                __result.putSerializable("successState", Serializable.class.cast(successState));
            } else {
                // Reached only if SuccessState implements neither interface, and only when
                // toBundle is called.
                throw new UnsupportedOperationException(SuccessState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MastercardSuccessFragmentArgs that = (MastercardSuccessFragmentArgs) object;
        // Both sides always contain the key, so the result depends on SuccessState.equals.
        if (values.containsKey("successState") != that.values.containsKey("successState")) {
            return false;
        }
        if (getSuccessState() != null ? !getSuccessState().equals(that.getSuccessState()) : that.getSuccessState() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 31 plus the SuccessState hash; for example, a hash of 10 gives 41.
        result = 31 * result + (getSuccessState() != null ? getSuccessState().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MastercardSuccessFragmentArgs{"
                + "successState=" + getSuccessState()
                + "}";
    }

    @SuppressWarnings("all")
    public static final class MastercardSuccessFragmentArgsBuilder {
        private final HashMap values = new HashMap();

        /**
         * The only argument is required, so null is refused before anything is stored.
         */
        public MastercardSuccessFragmentArgsBuilder(SuccessState successState) {
            if (successState == null) {
                throw new IllegalArgumentException("Argument \"successState\" is marked as non-null but was passed a null value.");
            }
            this.values.put("successState", successState);
        }

        public MastercardSuccessFragmentArgs build() {
            // Creates a new args object from the builder's single entry on each call.
            MastercardSuccessFragmentArgs result = new MastercardSuccessFragmentArgs(values);
            return result;
        }
    }
}
