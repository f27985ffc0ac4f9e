/*
 * Offers one navigation action that works through the action_default id alone and carries no
 * arguments.
 */
package au.com.velnelor.express.moa.plan;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PlanEmptyDirections {
  @NonNull
  public static NavDirections actionDefault() {
    return new ActionOnlyNavDirections(R.id.action_default);
  }
}
