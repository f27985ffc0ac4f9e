package au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Another Wi-Fi booster navigation action without arguments.
 */
public class WifiBoosterOtherDirections {
    /**
     * Action-only directions with no arguments, so equality depends on the action id alone.
     */
    public static NavDirections actionOther() {
        // navigation action resource id
        return new ActionOnlyNavDirections(2131361986);
    }
}
