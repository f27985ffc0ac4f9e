package au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Wi-Fi booster navigation action without arguments.
 */
public class WifiBoosterSimpleDirections {
    /**
     * Carries no arguments, so the destination gets an empty argument Bundle.
     */
    public static NavDirections actionOnly() {
        // navigation action resource id
        return new ActionOnlyNavDirections(2131364892);
    }
}
