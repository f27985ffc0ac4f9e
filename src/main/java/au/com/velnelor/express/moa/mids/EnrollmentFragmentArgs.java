/*
 * Carries the enrollment screen's arguments: a required EnrollmentAction and an optional sessionId
 * string. fromBundle reads and validates an incoming Bundle into the private values map, and
 * toBundle writes that map back out. The nested builder creates instances in code from an
 * EnrollmentAction alone. Getters, equals and hashCode all read the same map, so key presence
 * affects equality even when the visible values look the same.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EnrollmentFragmentArgs implements NavArgs {

    /**
     * Maps argument names to values. fromBundle always stores sessionId, possibly as null, while
     * the builder stores only enrollmentAction.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private EnrollmentFragmentArgs() {
    }

    /**
     * Copies the builder's entries with putAll, so this instance does not share the builder's map.
     */
    @SuppressWarnings("unchecked")
    private EnrollmentFragmentArgs(HashMap argumentsMap) {
        this.values.putAll(argumentsMap);
    }

    public static EnrollmentFragmentArgs fromBundle(Bundle bundle) {
        EnrollmentFragmentArgs __result = new EnrollmentFragmentArgs();
        // The class loader must be set before reading, so that a Parcelable or Serializable
        // EnrollmentAction can be rebuilt from the Bundle.
        bundle.setClassLoader(EnrollmentFragmentArgs.class.getClassLoader());
        // sessionId is optional. When it is absent, an explicit null is stored so that the key
        // exists afterwards.
        if (bundle.containsKey("sessionId")) {
            String sessionId;
            sessionId = bundle.getString("sessionId");
            __result.values.put("sessionId", sessionId);
        } else {
            __result.values.put("sessionId", null);
        }
        if (bundle.containsKey("enrollmentAction")) {
            EnrollmentAction enrollmentAction;
            // This type check runs before the read and fails when EnrollmentAction implements
            // neither interface, even if the Bundle holds a value.
            if (!Parcelable.class.isAssignableFrom(EnrollmentAction.class) && !Serializable.class.isAssignableFrom(EnrollmentAction.class)) {
                throw new UnsupportedOperationException(EnrollmentAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // If the stored object is not an EnrollmentAction, this cast throws
            // ClassCastException.
            enrollmentAction = (EnrollmentAction) bundle.get("enrollmentAction");
            // A key that is present but mapped to null is rejected, just like a missing key.
            if (enrollmentAction == null) {
                throw new IllegalArgumentException("Argument \"enrollmentAction\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("enrollmentAction", enrollmentAction);
        } else {
            throw new IllegalArgumentException("Required argument \"enrollmentAction\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public EnrollmentAction getEnrollmentAction() {
        return (EnrollmentAction) values.get("enrollmentAction");
    }

    public String getSessionId() {
        return (String) values.get("sessionId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Builder-made instances have no sessionId key, so they take the else branch and still
        // write a null sessionId entry.
        if (values.containsKey("sessionId")) {
            String sessionId;
            sessionId = (String) values.get("sessionId");
            __result.putString("sessionId", sessionId);
        } else {
            __result.putString("sessionId", null);
        }
        if (values.containsKey("enrollmentAction")) {
            EnrollmentAction enrollmentAction;
            // check if value is parcelable or a not null serializable
            enrollmentAction = (EnrollmentAction) values.get("enrollmentAction");
            // The declared type decides the storage method. The null part is unreachable here,
            // since both construction paths reject a null EnrollmentAction.
            if (Parcelable.class.isAssignableFrom(EnrollmentAction.class) || enrollmentAction == null) {
                __result.putParcelable("enrollmentAction", Parcelable.class.cast(enrollmentAction));
            } else if (Serializable.class.isAssignableFrom(EnrollmentAction.class)) {
                __result.putSerializable("enrollmentAction", Serializable.class.cast(enrollmentAction));
            } else {
                throw new UnsupportedOperationException(EnrollmentAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        EnrollmentFragmentArgs that = (EnrollmentFragmentArgs) object;
        // A builder-made instance lacks the sessionId key while fromBundle always adds it, so
        // those two compare unequal even when both getSessionId calls return null.
        if (values.containsKey("sessionId") != that.values.containsKey("sessionId")) {
            return false;
        }
        if (getSessionId() != null ? !getSessionId().equals(that.getSessionId()) : that.getSessionId() != null) {
            return false;
        }
        if (values.containsKey("enrollmentAction") != that.values.containsKey("enrollmentAction")) {
            return false;
        }
        if (getEnrollmentAction() != null ? !getEnrollmentAction().equals(that.getEnrollmentAction()) : that.getEnrollmentAction() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // An absent sessionId and a null one both add 0, so the unequal pair above can share a
        // hash code, which is allowed.
        result = 31 * result + (getSessionId() != null ? getSessionId().hashCode() : 0);
        result = 31 * result + (getEnrollmentAction() != null ? getEnrollmentAction().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EnrollmentFragmentArgs{"
                + "sessionId=" + getSessionId()
                + ", enrollmentAction=" + getEnrollmentAction()
                + "}";
    }

    @SuppressWarnings("all")
    public static final class EnrollmentFragmentArgsBuilder {
        private final HashMap values = new HashMap();

        /**
         * Only enrollmentAction is required. sessionId has no setter here, so instances built this
         * way never carry one.
         */
        public EnrollmentFragmentArgsBuilder(EnrollmentAction enrollmentAction) {
            if (enrollmentAction == null) {
                throw new IllegalArgumentException("Argument \"enrollmentAction\" is marked as non-null but was passed a null value.");
            }
            this.values.put("enrollmentAction", enrollmentAction);
        }

        public EnrollmentFragmentArgs build() {
            // Each call creates a new instance from the current map.
            EnrollmentFragmentArgs result = new EnrollmentFragmentArgs(values);
            return result;
        }
    }
}
