/*
 * Supplies a navigation action that carries no arguments, so navigating with it passes only the
 * action's resource id.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;

public class IntlTalkTextDirections {
    @NonNull
    public static NavDirections action() {
        return new ActionOnlyNavDirections(R.id.action);
    }
}
