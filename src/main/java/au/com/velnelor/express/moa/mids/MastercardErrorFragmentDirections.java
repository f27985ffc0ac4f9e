/*
 * Builds the navigation request for the action_error_to_enrollment action, which carries a
 * required EnrollmentAction. The static factory passes the value to a private constructor that
 * rejects null and stores it in a map keyed by argument name. getArguments converts the map into a
 * Bundle for the navigation library, picking Parcelable or Serializable storage from the declared
 * type and always adding a sessionId key. equals, hashCode and toString handle sessionId before
 * enrollmentAction, then the action identifier.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardErrorFragmentDirections {

  public static ActionErrorToEnrollment actionErrorToEnrollment(
      @NonNull EnrollmentAction enrollmentAction) {
    return new ActionErrorToEnrollment(enrollmentAction);
  }

  @SuppressWarnings("unused")
  public static class ActionErrorToEnrollment implements NavDirections {

    /**
     * Name-to-value map that backs every getter and getArguments. The key strings used here must
     * match across all of them.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionErrorToEnrollment(@NonNull EnrollmentAction enrollmentAction) {
      // Checked explicitly because @NonNull is not enforced at runtime. A null here fails when the
      // request is created, not when the destination reads it.
      if (enrollmentAction == null) {
        throw new IllegalArgumentException(
            "Argument \"enrollmentAction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("enrollmentAction", enrollmentAction);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("enrollmentAction")) {
        EnrollmentAction enrollmentAction = (EnrollmentAction) arguments.get("enrollmentAction");
        // The branch is chosen from the declared EnrollmentAction class. A null value also goes
        // through putParcelable, which accepts null. A type that is neither Parcelable nor
        // Serializable reaches the throw below.
        if (Parcelable.class.isAssignableFrom(EnrollmentAction.class) || enrollmentAction == null) {
          __result.putParcelable("enrollmentAction", (Parcelable) Parcelable.class.cast(enrollmentAction));
        } else if (Serializable.class.isAssignableFrom(EnrollmentAction.class)) {
          __result.putSerializable("enrollmentAction", (Serializable) Serializable.class.cast(enrollmentAction));
        } else {
          throw new UnsupportedOperationException(
              EnrollmentAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Without a sessionId entry in the map, the key is still put with null, so the receiver
      // always sees a sessionId key.
      if (arguments.containsKey("sessionId")) {
        String sessionId = (String) arguments.get("sessionId");
        __result.putString("sessionId", sessionId);
      } else {
        __result.putString("sessionId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_error_to_enrollment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnrollmentAction getEnrollmentAction() {
      return (EnrollmentAction) arguments.get("enrollmentAction");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSessionId() {
      return (String) arguments.get("sessionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionErrorToEnrollment that = (ActionErrorToEnrollment) object;
      // Presence and value are tested separately, since get returns null both for a missing key
      // and for a key mapped to null.
      if (arguments.containsKey("sessionId") != that.arguments.containsKey("sessionId")) {
        return false;
      }
      if (getSessionId() != null ? !getSessionId().equals(that.getSessionId()) : that.getSessionId() != null) {
        return false;
      }
      if (arguments.containsKey("enrollmentAction") != that.arguments.containsKey("enrollmentAction")) {
        return false;
      }
      if (getEnrollmentAction() != null ? !getEnrollmentAction().equals(that.getEnrollmentAction()) : that.getEnrollmentAction() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // sessionId is folded in first. With sessionId null and an enrollment hash E, the result is
      // 31*(31*(31+0)+E)+actionId = 29791+31E+actionId, computed with int overflow.
      result = 31 * result + (getSessionId() != null ? getSessionId().hashCode() : 0);
      result = 31 * result + (getEnrollmentAction() != null ? getEnrollmentAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionErrorToEnrollment(actionId=" + getActionId() + "){"
          + "sessionId=" + getSessionId()
          + ", enrollmentAction=" + getEnrollmentAction()
          + "}";
    }
  }
}
