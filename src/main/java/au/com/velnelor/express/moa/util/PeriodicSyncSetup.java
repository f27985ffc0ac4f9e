/*
 * Decides whether a user counts as logged in and registers periodic syncs for the selected
 * account. enableSyncDefaults schedules the offers and web-connect syncs. For postpaid services it
 * also adds the geofence sync, or removes it when the user has opted out. It then records in user
 * data that syncs were added, which isSyncEnabled reads back.
 */
package au.com.velnelor.express.moa.util;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;

import app.session.AppSession;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.AuthHelper;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.common.UserDataKey;

public final class PeriodicSyncSetup extends AuthHelper {

    public static boolean isLoggedIn() {
        // An account must be selected, and either a cached customer or an account-type token must
        // exist.
        return Auth.hasSelectedAccount() && (CustomerCache.hasCustomer() || TokenManager.hasToken(TokenManager.Type.ACCOUNT));
    }

    /**
     * Whether the periodic syncs were added for the signed-in user.
     */
    public static boolean isSyncEnabled() {
        return Boolean.parseBoolean(Auth.getCurrentUserData(UserDataKey.SYNC_ADDED));
    }

    public static void enableSyncDefaults() {
        addSyncSchedule(R.string.sync_offers, AppUtils.getInteger(R.integer.sync_interval_offers));

        // The offers interval comes from a resource integer and the others from CMS, all in
        // seconds as ContentResolver.addPeriodicSync expects.
        addSyncSchedule(R.string.sync_connect_to_web, CMS.getInt(CmsKey.SYNC_INTERVAL_OFFERS));

        if (Service.isPostpaid()) {
            if (!au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.GEO_FENCE_OPT_OUT)) {
                addSyncSchedule(R.string.sync_geofence, CMS.getInt(CmsKey.SYNC_INTERVAL_GEOFENCE));
            } else {
                removePeriodicSync(AppSession.getSelectedAccount(), R.string.sync_geofence);
            }
        }
        Auth.setCurrentUserData(UserDataKey.SYNC_ADDED, Boolean.TRUE.toString());
    }

    private static void addSyncSchedule(int actionRes, int intervalSeconds) {
        applyPeriodicSync(AppSession.getSelectedAccount(), actionRes, intervalSeconds);
    }

    private static void applyPeriodicSync(Account account, int actionRes, int interval) {
        // An invalid account gets no sync changes at all.
        if (Auth.isValidAccount(account)) {

            // Any existing entry with the same empty extras is removed first, so re-adding with a
            // new interval starts from a clean schedule.
            removePeriodicSync(account, actionRes);

            String action = AppUtils.getStringRes(actionRes);

            ContentResolver.addPeriodicSync(account, action, Bundle.EMPTY, interval);
            ContentResolver.setSyncAutomatically(account, action, true);

            // Marks the account syncable for this action, so the scheduled syncs can run.
            ContentResolver.setIsSyncable(account, action, 1);

            String.format("Added Periodic Sync: %s, interval: %s", action, interval);
        } else {
            String.format("Tried to remove periodic sync when account: %s didn't exist", account);
        }
    }

    private static void removePeriodicSync(Account account, int actionRes) {
        ContentResolver.removePeriodicSync(account, AppUtils.getStringRes(actionRes), Bundle.EMPTY);
    }
}
