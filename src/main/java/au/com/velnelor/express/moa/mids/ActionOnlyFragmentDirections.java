/*
 * Supplies argument-free navigation directions: each call wraps one R.id action identifier in a
 * new ActionOnlyNavDirections with an empty argument set.
 */
package au.com.velnelor.express.moa.mids;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ActionOnlyFragmentDirections {

  public static NavDirections actionToEnrollmentFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_enrollment_fragment);
  }

  public static NavDirections actionIntroductionToExplanation() {
    return new ActionOnlyNavDirections(R.id.action_introduction_to_explanation);
  }
}
