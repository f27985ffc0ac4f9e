/*
 * Offers the navigation requests leading out of onboarding: a dismiss action and a move to the
 * explanation screen, both without arguments, a move to ID management carrying a required
 * ReauthAction, and a move to standalone enrollment carrying a required EnrollmentAction plus a
 * sessionId slot. The two argument-carrying types each keep their values in a string-keyed map and
 * convert it to a Bundle only when the navigation library asks, choosing Parcelable or
 * Serializable per value type. Their equality covers key presence, values and the action id.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class OnboardingDirections {
  public static NavDirections actionDismiss() {
    // The action id is an integer literal rather than an R.id reference, so it is not linked by
    // name to any resource; ActionOnlyNavDirections supplies an empty argument Bundle.
    return new ActionOnlyNavDirections(2131362015);
  }

  public static ActionOnboardingToManageId actionOnboardingToManageId(ReauthAction reauthAction) {
    return new ActionOnboardingToManageId(reauthAction);
  }

  public static ActionOnboardingToStandaloneEnrollment actionOnboardingToStandaloneEnrollment(
      EnrollmentAction enrollmentAction) {
    return new ActionOnboardingToStandaloneEnrollment(enrollmentAction);
  }

  /**
   * Request to the ID management screen; only the factory above can create it, since the
   * constructor is private.
   */
  public static class ActionOnboardingToManageId implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOnboardingToManageId(ReauthAction reauthAction) {
      // Null is refused, so getReauthAction and getArguments always see a value.
      if (reauthAction == null) {
        throw new IllegalArgumentException("Argument \"reauthAction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reauthAction", reauthAction);
    }

    @Override
    public int getActionId() {
      return R.id.action_onboarding_to_manage_id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("reauthAction")) {
        ReauthAction reauthAction = (ReauthAction) arguments.get("reauthAction");
        // A null value would take the Parcelable branch because casting null succeeds; a type that
        // is neither Parcelable nor Serializable throws here, at navigation time.
        if (Parcelable.class.isAssignableFrom(ReauthAction.class) || reauthAction == null) {
          __result.putParcelable("reauthAction", (Parcelable) Parcelable.class.cast(reauthAction));
        } else if (Serializable.class.isAssignableFrom(ReauthAction.class)) {
          __result.putSerializable("reauthAction", (Serializable) Serializable.class.cast(reauthAction));
        } else {
          throw new UnsupportedOperationException(ReauthAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    public ReauthAction getReauthAction() {
      return (ReauthAction) arguments.get("reauthAction");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionOnboardingToManageId that = (ActionOnboardingToManageId) object;
      // Key presence and then value are compared, so requests with the same ReauthAction are
      // equal.
      if (arguments.containsKey("reauthAction") != that.arguments.containsKey("reauthAction")) {
        return false;
      }
      if (getReauthAction() != null ? !getReauthAction().equals(that.getReauthAction()) : that.getReauthAction() != null) {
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
      // With a reauthAction hashing to 2 and action id 10: 31+2=33, then 33*31+10=1033.
      result = 31 * result + (getReauthAction() != null ? getReauthAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOnboardingToManageId(actionId=" + getActionId() + "){"
          + "reauthAction=" + getReauthAction()
          + "}";
    }
  }

  /**
   * Request to standalone enrollment; the constructor stores only enrollmentAction and sessionId
   * is never put, so getSessionId returns null.
   */
  public static class ActionOnboardingToStandaloneEnrollment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOnboardingToStandaloneEnrollment(EnrollmentAction enrollmentAction) {
      // Null is refused, so the enrollmentAction key always holds a value.
      if (enrollmentAction == null) {
        throw new IllegalArgumentException("Argument \"enrollmentAction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("enrollmentAction", enrollmentAction);
    }

    @Override
    public int getActionId() {
      return R.id.action_onboarding_to_standalone_enrollment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("enrollmentAction")) {
        EnrollmentAction enrollmentAction = (EnrollmentAction) arguments.get("enrollmentAction");
        if (Parcelable.class.isAssignableFrom(EnrollmentAction.class) || enrollmentAction == null) {
          __result.putParcelable("enrollmentAction", (Parcelable) Parcelable.class.cast(enrollmentAction));
        } else if (Serializable.class.isAssignableFrom(EnrollmentAction.class)) {
          __result.putSerializable("enrollmentAction", (Serializable) Serializable.class.cast(enrollmentAction));
        } else {
          throw new UnsupportedOperationException(EnrollmentAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // With sessionId never stored by the constructor, the else branch runs and writes the key
      // with a null string.
      if (arguments.containsKey("sessionId")) {
        String sessionId = (String) arguments.get("sessionId");
        __result.putString("sessionId", sessionId);
      } else {
        __result.putString("sessionId", null);
      }
      return __result;
    }

    public EnrollmentAction getEnrollmentAction() {
      return (EnrollmentAction) arguments.get("enrollmentAction");
    }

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
      ActionOnboardingToStandaloneEnrollment that = (ActionOnboardingToStandaloneEnrollment) object;
      if (arguments.containsKey("enrollmentAction") != that.arguments.containsKey("enrollmentAction")) {
        return false;
      }
      if (getEnrollmentAction() != null ? !getEnrollmentAction().equals(that.getEnrollmentAction()) : that.getEnrollmentAction() != null) {
        return false;
      }
      // Key presence for sessionId matches in every instance from the factory, so equality is
      // decided by enrollmentAction and the action id.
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
      // Folds enrollmentAction, sessionId and the action id with the factor 31; a null sessionId
      // adds 0 at its step.
      int result = 1;
      result = 31 * result + (getEnrollmentAction() != null ? getEnrollmentAction().hashCode() : 0);
      result = 31 * result + (getSessionId() != null ? getSessionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOnboardingToStandaloneEnrollment(actionId=" + getActionId() + "){"
          + "enrollmentAction=" + getEnrollmentAction()
          + ", sessionId=" + getSessionId()
          + "}";
    }
  }

  /**
   * Carries no arguments; equal instances need only the same action id.
   */
  public static NavDirections actionOnboardingToExplanation() {
    return new ActionOnlyNavDirections(R.id.action_onboarding_to_explanation);
  }
}
