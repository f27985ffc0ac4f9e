package sync

import au.com.velnelor.express.moa.util.PeriodicSyncSetup

/**
 * Runs after the CMS sync has saved the new content: the signed-in user's periodic syncs are added
 * again, so their intervals are the ones the content now holds.
 */
object SyncCoordinator {

    @JvmStatic
    fun sync() {
        if (PeriodicSyncSetup.isLoggedIn()) {
            PeriodicSyncSetup.enableSyncDefaults()
        }
    }
}
