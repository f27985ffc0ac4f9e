/*
 * Builds navigation directions that carry only an action id, with no arguments.
 */
package app.nav.actions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavActions {

    public static NavDirections createAction() {

        // Each call returns a new ActionOnlyNavDirections for R.id.stay.
        return new ActionOnlyNavDirections(R.id.stay);
    }
}
