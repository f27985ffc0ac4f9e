package app.sync;

import android.accounts.Account;
import android.content.ContentResolver;

import app.session.AppSession;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.util.PeriodicSyncSetup;

/**
 * Turns the periodic account syncs of the selected account on or off. Turning them on adds them
 * again with the intervals of the current configuration (as after a change of environment).
 */
public final class SyncManager {

    private static final int[] SYNC_ACTIONS = {R.string.sync_offers, R.string.sync_connect_to_web, R.string.sync_geofence};

    private SyncManager() {
    }

    public static void setEnabled(boolean enabled) {
        if (enabled) {
            if (PeriodicSyncSetup.isLoggedIn()) {
                PeriodicSyncSetup.enableSyncDefaults();
            }
            return;
        }
        Account account = AppSession.getSelectedAccount();
        if (Auth.isValidAccount(account)) {
            for (int action : SYNC_ACTIONS) {
                ContentResolver.setSyncAutomatically(account, AppUtils.getStringRes(action), false);
            }
        }
    }
}
