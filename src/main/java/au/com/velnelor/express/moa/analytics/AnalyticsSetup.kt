/*
 * Starts App Center crash reporting once per process and tags the installation with user-level
 * properties. initialize guards the work with a flag and moves it to AppSession's executor, so the
 * caller's thread is not held up. configureTracking starts the SDK with the sandbox secret, sets
 * the analytics user id and custom properties when an app context exists, then enables Crashes and
 * installs a listener that logs failed uploads.
 */
package au.com.velnelor.express.moa.analytics

import android.app.Application
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.util.Pref
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.CustomProperties
import com.microsoft.appcenter.crashes.AbstractCrashesListener
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.model.ErrorReport
import app.logging.Logger
import app.session.AppSession
import kotlin.jvm.JvmStatic

/**
 * Initialize crashes and analytics library for tracking.
 */
object AnalyticsSetup {
    private var initialized = false

    /**
     * Initialize tracking.
     */
    @JvmStatic
    fun initialize(application: Application) {
        // The flag is set before the background task runs, so a second call returns at once even
        // if the first task has not finished or threw.
        if (!initialized) {
            initialized = true
            AppSession.getExecutor().execute { configureTracking(application) }
        }
    }

    private fun configureTracking(application: Application) {
        AppCenter.start(application, SandBox.getProperty(SandBox.Key.APP_CENTER_SECRET_ID), Crashes::class.java)

        val context = AppUtils.getContext()
        // Without a context the user id and properties are skipped, but crash reporting below
        // still starts.
        if (context != null) {
            AppCenter.setUserId(TokenManager.getAnalyticsId())
            val builder = CustomProperties()
            // Each key is the enum name with underscores removed, so GA_SOURCE_SYSTEM becomes
            // GASOURCESYSTEM. The values are snapshots read at this moment.
            builder
                .set(Analytics.Key.GA_SOURCE_SYSTEM.name.replace("_", ""), AnalyticsValue.BCC.value)
                .set(Analytics.Key.GA_ACCOUNT_LOGIN_STATUS.name.replace("_", ""), if (MyAccountAuth.isLoggedIn()) AnalyticsValue.LOGGED_IN.value else AnalyticsValue.NOT_LOGGED_IN.value)
                .set(Analytics.Key.GA_AUTO_ACCOUNT_AUTHENTICATION.name.replace("_", ""), if (AutoAccountAuth.isAutoAccount()) AnalyticsValue.AUTO_ACCOUNT_AUTHENTICATED.value else AnalyticsValue.NOT_AUTO_ACCOUNT_AUTHENTICATED.value)
                .set(Analytics.Key.GA_MULTI_SERVICE_USER.name.replace("_", ""), if (au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MULTI_SERVICE_USER)) AnalyticsValue.MULTI_SERVICE_USER.value else AnalyticsValue.NON_MULTI_SERVICE_USER.value)
                .set(Analytics.Key.GA_SUBSCRIBER_REGISTRATION_STATUS.name.replace("_", ""), au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.REGISTRATION_STATUS))
            AppCenter.setCustomProperties(builder)
        }

        Crashes.setEnabled(true)

        Crashes.setListener(object : AbstractCrashesListener() {
            // Returning true lets every crash report be processed.
            override fun shouldProcess(report: ErrorReport?): Boolean {
                return true
            }

            // Only a non-null exception is logged, and the default handling still runs afterwards.
            override fun onSendingFailed(report: ErrorReport?, e: Exception?) {
                if (e != null) {
                    Logger.logException(e)
                }
                super.onSendingFailed(report, e)
            }
        })
    }

}
