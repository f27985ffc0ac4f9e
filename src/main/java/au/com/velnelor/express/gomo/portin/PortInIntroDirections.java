/*
 * Returns a navigation action with no arguments that moves from the intro screen on to the next
 * screen, identified only by a fixed action id.
 */
package au.com.velnelor.express.gomo.portin;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.R;

@SuppressWarnings("all")
public class PortInIntroDirections {
    @NonNull
    public static NavDirections actionToPortInIntro() {
        return new ActionOnlyNavDirections(R.id.action_fragmentPortInIntro_to_fragmentPortIn);
    }
}
