/*
 * Builds the navigation request for the action_explanation_to_enrollment action, which carries a
 * required EnrollmentAction. The static factory passes the value to a private constructor, which
 * rejects null and stores it in a map keyed by argument name. The navigation library then reads
 * getActionId and getArguments to perform the move. getArguments turns the map into a Bundle,
 * choosing Parcelable or Serializable storage from the declared type, and it always adds a
 * sessionId key. equals and hashCode compare the stored values and the action identifier.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ExplanationFragmentDirections {

  public static ActionExplanationToEnrollment actionExplanationToEnrollment(
      @NonNull EnrollmentAction enrollmentAction) {
    return new ActionExplanationToEnrollment(enrollmentAction);
  }

  @SuppressWarnings("unused")
  public static class ActionExplanationToEnrollment implements NavDirections {

    /**
     * Raw map from argument name to value. The constructor fills it, and the getters and
     * getArguments read it, so the key strings must match exactly across all of them.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionExplanationToEnrollment(@NonNull EnrollmentAction enrollmentAction) {
      // The annotation does not stop a null at runtime, so this explicit check makes a bad caller
      // fail when the request is created rather than later when the destination reads it.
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
        // The type test runs on the declared class, not on the instance. A null value also takes
        // this branch, because putParcelable accepts null. A type that is neither Parcelable nor
        // Serializable ends in the UnsupportedOperationException below.
        if (Parcelable.class.isAssignableFrom(EnrollmentAction.class) || enrollmentAction == null) {
          __result.putParcelable("enrollmentAction", (Parcelable) Parcelable.class.cast(enrollmentAction));
        } else if (Serializable.class.isAssignableFrom(EnrollmentAction.class)) {
          __result.putSerializable("enrollmentAction", (Serializable) Serializable.class.cast(enrollmentAction));
        } else {
          throw new UnsupportedOperationException(
              EnrollmentAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // When the map has no sessionId entry, the key is still written with a null value, so the
      // receiving side finds the key present and reads null from it.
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
      return R.id.action_explanation_to_enrollment;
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
      ActionExplanationToEnrollment that = (ActionExplanationToEnrollment) object;
      // Key presence is compared apart from the value, because a missing key and a key mapped to
      // null both return null from get.
      if (arguments.containsKey("enrollmentAction") != that.arguments.containsKey("enrollmentAction")) {
        return false;
      }
      if (getEnrollmentAction() != null ? !getEnrollmentAction().equals(that.getEnrollmentAction()) : that.getEnrollmentAction() != null) {
        return false;
      }
      if (arguments.containsKey("sessionId") != that.arguments.containsKey("sessionId")) {
        return false;
      }
      if (getSessionId() != null ? !getSessionId().equals(that.getSessionId()) : that.getSessionId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // This is a 31-based polynomial over the fields, in the same order that equals checks them.
      // With both values null the result is 31*(31*(31*1+0)+0)+actionId = 29791+actionId. Overflow
      // simply wraps in int arithmetic.
      int result = 1;
      result = 31 * result + (getEnrollmentAction() != null ? getEnrollmentAction().hashCode() : 0);
      result = 31 * result + (getSessionId() != null ? getSessionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionExplanationToEnrollment(actionId=" + getActionId() + "){"
          + "enrollmentAction=" + getEnrollmentAction()
          + ", sessionId=" + getSessionId()
          + "}";
    }
  }
}
