/*
 * Runs as a WorkManager job that refreshes the cached multi-service profile. It reads a user name
 * and a service id from its input data, fetches that profile through the accounts service, and
 * saves the result into ProfileCache under the user name.
 */
package au.com.velnelor.express.moa.onboarding.esim.util

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.session2.ProfileCache
import au.com.velnelor.express.common.auth.account.ProfileRequest
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.service.AccountsService

class EsimRefreshAccountWorker(context: Context, private val params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): ListenableWorker.Result {
        return try {
            val userName = params.inputData.getString("user_name")
            val serviceId = params.inputData.getString("service_id")
            // If either input is missing or empty, the fetch is skipped and the job still reports
            // success.
            if (!userName.isNullOrEmpty() && !serviceId.isNullOrEmpty()) {
                val profileRequest = ProfileRequest(userName)
                val service = Factory.getAccountsService()
                ProfileCache.saveMultiServiceProfile(Factory.execute(service.getProfile(profileRequest, serviceId, true)), userName)
            }

            ListenableWorker.Result.success()
        } catch (ex: Exception) {
            ListenableWorker.Result.failure()
        }
    }
}
