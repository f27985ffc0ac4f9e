/*
 * Returns a navigation action with no arguments, identified only by a fixed action id, which leads
 * from the port-in screen to the porting screen.
 */
package au.com.velnelor.express.gomo.portin;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.R;

@SuppressWarnings("all")
public class PortInPortingDirections {
    @NonNull
    public static NavDirections actionToPortingStart() {
        return new ActionOnlyNavDirections(R.id.action_fragmentPortin_to_fragmentPorting);
    }
}
