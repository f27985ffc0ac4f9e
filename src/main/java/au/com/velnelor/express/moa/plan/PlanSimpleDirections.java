/*
 * Provides a single argument-free navigation action for the plan screen, wrapped in
 * ActionOnlyNavDirections.
 */
package au.com.velnelor.express.moa.plan;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PlanSimpleDirections {

    public static NavDirections actionPlanDefault() {
        return new ActionOnlyNavDirections(R.id.action_plan_default);
    }
}
