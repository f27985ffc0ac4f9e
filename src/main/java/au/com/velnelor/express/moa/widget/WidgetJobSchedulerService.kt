/*
 * Refreshes widget usage through JobScheduler. scheduleJob copies the refresh flag and service id
 * from an intent into a persisted job. onStartJob reads them back, starts the fetch and keeps the
 * job open until the completion callback calls jobFinished.
 */
package au.com.velnelor.express.moa.widget

import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PersistableBundle
import android.text.TextUtils
import app.logging.Logger

@TargetApi(Build.VERSION_CODES.M)
class WidgetJobSchedulerService : JobService() {

    override fun onStartJob(params: JobParameters): Boolean {
        val refreshUsage = params.extras.getBoolean("refresh")
        val serviceId = params.extras.getString("service")
        if (!TextUtils.isEmpty(serviceId)) {
            // Returning true tells the system that work continues after this call; it ends when
            // onFetchFinished runs.
            WidgetFetchUtil.fetchUsageData(serviceId, refreshUsage) { finished -> onFetchFinished(this, params, finished) }
            return true
        }
        // No service id means there is nothing to do, so the job ends at once.
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Returning false means a job stopped by the system is not retried.
        return false
    }

    companion object {
        private fun onFetchFinished(service: WidgetJobSchedulerService, params: JobParameters, finished: Boolean?) {
            // Called with reschedule set to false, whatever the fetch result was.
            service.jobFinished(params, false)
        }

        @JvmStatic
        fun scheduleJob(context: Context, intent: Intent) {
            try {
                val serviceComponent = ComponentName(context, WidgetJobSchedulerService::class.java)
                val refreshUsage = intent.getBooleanExtra("refresh", false)
                // The fixed job id 0 means each new schedule replaces any pending widget job.
                val builder = JobInfo.Builder(0, serviceComponent)
                builder.setMinimumLatency(100)
                // The job runs at least 100 ms after scheduling, and by 15 s even if the network
                // constraint is unmet.
                builder.setOverrideDeadline(15000L)
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                val bundle = PersistableBundle()
                bundle.putBoolean("refresh", refreshUsage)
                bundle.putString("service", intent.getStringExtra("service"))
                builder.setExtras(bundle)
                builder.setPersisted(true)
                val jobInfo = builder.build()
                val jobScheduler = context.getSystemService(JobScheduler::class.java)
                jobScheduler!!.schedule(jobInfo)
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }
}
