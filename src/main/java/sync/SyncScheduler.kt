package sync

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.session.AppSession
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.moa.common.UserDataKey
import au.com.velnelor.express.moa.content.CmsSyncWorker
import au.com.velnelor.express.moa.util.PeriodicSyncSetup

/**
 * At app start: the CMS sync is queued (once at a time; its worker then runs SyncCoordinator), and
 * the periodic account syncs are set up for a signed-in user whose syncs were never added, and
 * again after an upgrade from an older version (whose schedule may differ).
 */
object SyncScheduler {

    @JvmStatic
    fun schedule(upgraded: Boolean) {
        try {
            WorkManager.getInstance(AppSession.getContext()).enqueueUniqueWork(
                "CMS_SYNC", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(CmsSyncWorker::class.java))
        } catch (e: IllegalStateException) {
            // WorkManager is not initialised: the content is synced on a later start
        }
        if (PeriodicSyncSetup.isLoggedIn()
            && (upgraded || !Auth.getCurrentUserData(UserDataKey.SYNC_ADDED).toBoolean())) {
            PeriodicSyncSetup.enableSyncDefaults()
        }
    }
}
