/*
 * WorkManager job that either starts a token refresh or marks the token expired in the config
 * provider, depending on the cached flag from AppUtils.
 */
package au.com.velnelor.express.common.auth.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.general.util.AppUtils
import app.session.Common

class TokenExpiry(context : Context, params : WorkerParameters) : Worker(context, params) {

    private val tag by lazy { TokenExpiry::class.java.simpleName }

    override fun doWork() : Result {
        return try {
            // A null cached value counts as false and takes the expired branch.
            if (AppUtils.getCachedValue() == true) {
                // The empty callback means the refresh outcome is not seen here.
                TokenManager.refreshToken {  }
            } else {
                Common.configProvider.setTokenExpired(true)
            }
            Result.success()
        } catch (e : Throwable) {
            // Any throwable ends as failure, which WorkManager does not retry.
            Result.failure()
        }
    }
}
