/*
 * Carries the one required ctcArgs value for the cost-to-cancel screen, converting between a
 * navigation Bundle and a typed object. fromBundle reads and checks the "ctcArgs" key, and the
 * nested builder takes the value directly. Both paths fill the private arguments map, which
 * getCtcArgs, toBundle, equals, hashCode and toString all read. toBundle writes under the same key
 * that fromBundle reads, so its Bundle can be passed back to fromBundle.
 */
package au.com.velnelor.express.moa.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.plan.model.CTCArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PlanCostToCancelFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PlanCostToCancelFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PlanCostToCancelFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries into this instance's own map, so later changes to either
        // map do not reach the other.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PlanCostToCancelFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PlanCostToCancelFragmentArgs __result = new PlanCostToCancelFragmentArgs();
        // Bundle needs this class loader to rebuild Parcelable or Serializable values of
        // application classes when it unmarshals them.
        bundle.setClassLoader(PlanCostToCancelFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ctcArgs")) {
            CTCArgs ctcArgs;
            // A Bundle can hold a custom object only through one of these two interfaces, so the
            // type is checked at run time before it is read.
            if (!Parcelable.class.isAssignableFrom(CTCArgs.class) && !Serializable.class.isAssignableFrom(CTCArgs.class)) {
                throw new UnsupportedOperationException(CTCArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ctcArgs = (CTCArgs) bundle.get("ctcArgs");
            // A key that is present but holds null is rejected just like a missing key. As a
            // result, every instance made here holds a non-null value.
            if (ctcArgs == null) {
                throw new IllegalArgumentException("Argument \"ctcArgs\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ctcArgs", ctcArgs);
        } else {
            throw new IllegalArgumentException("Required argument \"ctcArgs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CTCArgs getCtcArgs() {
        // The @NonNull promise holds because fromBundle and the builder both reject null before
        // storing.
        return (CTCArgs) arguments.get("ctcArgs");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ctcArgs")) {
            CTCArgs ctcArgs = (CTCArgs) arguments.get("ctcArgs");
            // Parcelable is preferred when the type implements it. A null value also takes this
            // branch, since putting null needs neither interface.
            if (Parcelable.class.isAssignableFrom(CTCArgs.class) || ctcArgs == null) {
                __result.putParcelable("ctcArgs", (Parcelable) Parcelable.class.cast(ctcArgs));
            } else if (Serializable.class.isAssignableFrom(CTCArgs.class)) {
                __result.putSerializable("ctcArgs", (Serializable) Serializable.class.cast(ctcArgs));
            } else {
                throw new UnsupportedOperationException(CTCArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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

        PlanCostToCancelFragmentArgs that = (PlanCostToCancelFragmentArgs) object;

        if (arguments.containsKey("ctcArgs") != that.arguments.containsKey("ctcArgs")) {
            return false;
        }
        // Null-safe comparison: two nulls match, and one null against one non-null does not.
        if (getCtcArgs() != null ? !getCtcArgs().equals(that.getCtcArgs()) : that.getCtcArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, a value with hash h gives 31 + h. A null value gives 31.
        result = 31 * result + (getCtcArgs() != null ? getCtcArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlanCostToCancelFragmentArgs{"
                + "ctcArgs=" + getCtcArgs()
                + "}";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class PlanCostToCancelFragmentArgsBuilder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public PlanCostToCancelFragmentArgsBuilder(@NonNull CTCArgs ctcArgs) {
            // Rejecting null here keeps the same non-null rule that fromBundle enforces.
            if (ctcArgs == null) {
                throw new IllegalArgumentException("Argument \"ctcArgs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ctcArgs", ctcArgs);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public PlanCostToCancelFragmentArgs build() {
            // Each call returns a new instance with its own copy of the map, so build can be
            // called more than once.
            PlanCostToCancelFragmentArgs result = new PlanCostToCancelFragmentArgs(arguments);
            return result;
        }
    }
}
