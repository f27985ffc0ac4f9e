package sync

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.moa.common.UserDataKey
import au.com.velnelor.express.moa.util.PeriodicSyncSetup

/**
 * Sets up the periodic account syncs at app start: for a signed-in user whose syncs were never
 * added, and again after an upgrade from an older version (whose schedule may differ).
 */
object SyncScheduler {

    @JvmStatic
    fun schedule(upgraded: Boolean) {
        if (PeriodicSyncSetup.isLoggedIn()
            && (upgraded || !Auth.getCurrentUserData(UserDataKey.SYNC_ADDED).toBoolean())) {
            PeriodicSyncSetup.enableSyncDefaults()
        }
    }
}
