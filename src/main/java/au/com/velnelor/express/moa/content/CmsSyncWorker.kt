/*
 * WorkManager job that downloads the Android phone CMS content synchronously, stores it, logs the
 * elapsed milliseconds, then runs SyncCoordinator.sync. Any exception from these steps is logged
 * with the elapsed time and reported as an analytics screen error, and the work ends as failure,
 * with no retry requested.
 */
package au.com.velnelor.express.moa.content

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.PhoneContentRepository
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.R
import app.logging.Logger
import sync.SyncCoordinator

class CmsSyncWorker(context: Context, private val workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val start = System.currentTimeMillis()
        return try {
            CMS.saveDownloadedValues(Factory.execute(PhoneContentRepository.fetchPhoneAndroid()))
            Logger.logInfo("CMS Sync took: ${System.currentTimeMillis() - start}")
            // Runs only after the CMS values have been saved.
            SyncCoordinator.sync()
            Result.success()
        } catch (e: Exception) {
            Logger.logError("CMS Sync failed: ${System.currentTimeMillis() - start}", e)
            BaseAnalytics.logEventWithLabel(R.string.analytics_screen_error, R.string.analytics_screen_name_home, e.message)
            Result.failure()
        }
    }
}
