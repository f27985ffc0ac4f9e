/*
 * Rebuilds the error screen's arguments from a navigation Bundle. fromBundle reads an optional
 * prepaid flag, which defaults to false, and a required, non-null EsimError, and stores both in a
 * private map. The getters, equals, hashCode and toString all read that map. A missing or null
 * error stops construction with IllegalArgumentException, so any instance that is returned holds
 * both keys.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.onboarding.esim.model.EsimError;

import java.io.Serializable;
import java.util.HashMap;

public class EsimErrorFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EsimErrorFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static EsimErrorFragmentArgs fromBundle(Bundle bundle) {
        EsimErrorFragmentArgs __result = new EsimErrorFragmentArgs();
        // Setting the class loader first matters here, because the error is a custom type that the
        // Bundle may need to restore through that loader.
        bundle.setClassLoader(EsimErrorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isPrepaidActivation")) {
            boolean isPrepaidActivation = bundle.getBoolean("isPrepaidActivation");
            __result.arguments.put("isPrepaidActivation", isPrepaidActivation);
        } else {
            // An absent flag is stored as false, so the key is present in every instance and
            // getIsPrepaidActivation can unbox it without a check.
            __result.arguments.put("isPrepaidActivation", false);
        }
        if (bundle.containsKey("error")) {
            EsimError error = null;
            // The check uses the declared class, so it gives the same answer on every call; if
            // EsimError is neither Parcelable nor Serializable, every Bundle that carries an error
            // key throws here.
            if (Parcelable.class.isAssignableFrom(EsimError.class) || Serializable.class.isAssignableFrom(EsimError.class)) {
                // Bundle.get returns the stored object untyped, and the cast assumes the sender
                // put an EsimError under this key; any other type would fail with
                // ClassCastException.
                error = (EsimError) bundle.get("error");
            } else {
                throw new UnsupportedOperationException(EsimError.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but maps to null is refused just as a missing key is, so
            // getError never returns null.
            if (error == null) {
                throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("error", error);
        } else {
            throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPrepaidActivation() {
        return (Boolean) arguments.get("isPrepaidActivation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimError getError() {
        return (EsimError) arguments.get("error");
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

        EsimErrorFragmentArgs that = (EsimErrorFragmentArgs) object;

        if (arguments.containsKey("isPrepaidActivation") != that.arguments.containsKey("isPrepaidActivation")) {
            return false;
        }
        if (getIsPrepaidActivation() != that.getIsPrepaidActivation()) {
            return false;
        }
        if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
            return false;
        }
        // Both keys are always present after fromBundle, so the presence checks pass and
        // EsimError's own equals decides the result.
        return getError() == null ? that.getError() == null : getError().equals(that.getError());
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
        // With the flag false and an error whose hash is h, this gives 31*1+0 = 31, then 31*31 + h
        // = 961 + h.
        result = 31 * result + (getError() != null ? getError().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EsimErrorFragmentArgs{" +
                "isPrepaidActivation=" + getIsPrepaidActivation() +
                ", error=" + getError() +
                "}";
    }

}
