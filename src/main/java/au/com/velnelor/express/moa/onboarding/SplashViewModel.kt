/*
 * Drives app startup for the splash screen by storing the launching intent and activity, starting
 * platform services, optionally waiting for a Branch session, and then posting data so the splash
 * can navigate. attachActivity reads the lateinit intent, so setIntent must run first, and
 * buildNextIntent needs the activity that attachActivity stores. buildNextIntent reuses the
 * incoming intent and picks its target class from the action, login state, launcher checks and
 * Branch click data. It also stamps the open time, which stops later launches from counting as
 * first opens.
 */
package au.com.velnelor.express.moa.onboarding

import android.app.Activity
import android.content.Intent
import app.logging.DeviceUtils
import app.logging.Logger
import app.session.AppSession
import sync.SyncScheduler
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.messaging.Mode
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.GoogleAnalyticsTracker
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.common.UserDataKey
import au.com.velnelor.express.moa.legacy.MigrationRunner
import au.com.velnelor.express.moa.main.LandingActivity
import au.com.velnelor.express.moa.push.PushHelper
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.PeriodicSyncSetup
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.moa.util.VersionCheckUtil
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import io.branch.referral.Branch
import io.branch.referral.BranchError
import network.AlertHelper
import network.AppRaterLauncher
import network.AuthLockUtil
import org.json.JSONObject

class SplashViewModel : BaseVoidPresenter() {

    private lateinit var activity: Activity
    private lateinit var intent: Intent

    companion object {
        /**
         * Runs when Firebase returns an instance id. The token becomes the device custom id, and
         * messaging switches to AUTH when PeriodicSyncSetup reports a login, otherwise to UN_AUTH.
         */
        private fun onInstanceIdResult(result: InstanceIdResult) {
            DeviceUtils.setCustomId(result.token)
            MessagingUtil.switchMode(
                if (PeriodicSyncSetup.isLoggedIn()) {
                    MyAccountAuth.isLoggedIn()
                    Mode.AUTH
                } else Mode.UN_AUTH
            )
        }

    }

    /**
     * A single shared listener, so the callback it holds is whichever one initBranch set last.
     * initBranchSession sets none.
     */
    object BranchCallback : Branch.BranchReferralInitListener {

        /**
         * Set by initBranch and null when nothing is waiting.
         */
        private var pendingCallback: ((Void?) -> Unit)? = null

        fun setCallback(callback: ((Void?) -> Unit)?) {
            pendingCallback = callback
        }

        /**
         * pendingCallback runs once on any outcome, including errors and empty params, so startup
         * continues even when Branch fails.
         */
        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            when {
                error != null -> {
                    BaseAnalytics.logEventWithCategory(
                        R.string.analytics_event_branch_init_error,
                        AppUtils.getStringRes(R.string.analytic_category_service_call),
                        error.message
                    )
                    Logger.logWarning(error.message)
                }

                referringParams == null || referringParams.length() == 0 -> {
                    Logger.logWarning("branch referring Params are null")
                }

                else -> {
                    DeeplinkUtil.saveReferringParams(referringParams)
                    Logger.logInfo("branch referring Params are set: $referringParams")
                }
            }
            val callback = pendingCallback
            // Cleared before invoking, so a later onInitFinished, for example after a reInit, does
            // not post data a second time.
            pendingCallback = null
            callback?.invoke(null)
        }
    }

    private fun initBranch(complete: (Void?) -> Unit) {
        // Clears the stored Branch data before a new session starts.
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.BRANCH_DATA, null)
        Branch.getInstance().setRequestMetadata("\$google_analytics_client_id", GoogleAnalyticsTracker.getClientId())
        // The complete function is stored in BranchCallback and called once from onInitFinished.
        Branch.sessionBuilder(activity).withCallback(BranchCallback.also { it.setCallback(complete) }).withData(activity.intent?.data).init()
        Branch.enableLogging()
    }

    private fun initServices() {
        try {
            // getInstance throws IllegalStateException when the default app is not yet
            // initialised, and the catch then initialises it.
            FirebaseApp.getInstance()
        } catch (ex: IllegalStateException) {
            FirebaseApp.initializeApp(activity)
        }
        PushHelper.createNotificationChannels()
        MigrationRunner.runPendingUpdates()
        if (Service.isMultiService()) {
            Service.setCustomer(null)
        }
        Auth.getSelectedAccountName()
        VersionCheckUtil.checkVersion()
        // Asynchronous: onInstanceIdResult runs later, and only on success.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(::onInstanceIdResult)
        if (PeriodicSyncSetup.isLoggedIn()) {
            OnboardingUtil.saveSelectedService()
        }
        AppRaterLauncher.onAppLaunched(AppSession.getContext())
        SyncScheduler.schedule(OnboardingUtil.isUpgradeFromOldVersion())
    }

    private fun isBranchLinkClicked(): Boolean {
        val data = DeeplinkUtil.getBranchData()
        // True only when stored Branch data exists, has the "+clicked_branch_link" key and that
        // value is true. A missing key gives false instead of a JSON exception.
        return data != null &&
                data.has("+clicked_branch_link") &&
                data.getBoolean("+clicked_branch_link")
    }

    /**
     * The root warning is considered only when no account is selected.
     */
    private fun needsRootCheck() = !Auth.hasSelectedAccount() && AppHelper.shouldShowRootWarning()

    fun initBranchSession(activity: Activity) {
        Branch.sessionBuilder(activity).withCallback(BranchCallback).reInit()
    }

    fun attachActivity(activity: Activity) {
        this.activity = activity
        val nextIntent = intent
        // The RESTART extra or a legacy version resets the launcher checks, so a logged-in main
        // launch is sent to LauncherActivity again in buildNextIntent.
        val restart = nextIntent.getBooleanExtra("RESTART", false)
        if (AppHelper.isLegacyVersion() || restart) {
            OnboardingUtil.setLauncherChecksPassed(false)
        }
        // Logged in with app lock off clears the locked-out flag. With lock on, the flag is left
        // for SplashActivity to set.
        if (MyAccountAuth.isLoggedIn() && !AuthLockUtil.isLockEnabled()) {
            Auth.setCurrentUserData(UserDataKey.IS_LOCKED_OUT, "false")
        }
        AlertHelper.init()
        // Example: a launcher start with APP_OPENED already stored and checks done is not a first
        // open, so services are skipped and postData(null) runs at once without waiting for
        // Branch.
        val firstOpen = isFirstOpen()
        // Services start only when checks are pending or on a first open, and never while a root
        // check is needed. Either way postData is reached.
        if ((!OnboardingUtil.isInitialChecksDone() || firstOpen)
            && !needsRootCheck()
        ) {
            if (!firstOpen) {
                OnboardingUtil.setInitialChecksDone(
                    OnboardingUtil.isInitialChecksDone() && !restart
                )
            }
            initServices()
            // Only a first open waits for Branch before postData.
            if (firstOpen) {
                initBranch(::postData)
            } else {
                postData(null)
            }
        } else {
            postData(null)
        }
        trackSearchReferral()
    }

    private fun trackSearchReferral() {
        val referringPackage = activity.referrer?.toString()
        // Only a referrer containing the Google search app package causes the intent's data URI to
        // be logged as an external referral.
        val referredBySearch = referringPackage != null &&
                referringPackage.contains("com.google.android.googlequicksearchbox")
        val deeplink = if (referredBySearch) {
            intent.data?.toString()
        } else {
            null
        }
        if (deeplink != null) {
            BaseAnalytics.logEventWithLabel(
                R.string.analytics_event_external_referrals,
                R.string.analytic_category_moa_referrals,
                deeplink
            )
        }
    }

    fun buildNextIntent(): Intent {
        val nextIntent = intent
        // Example: a main-action intent with no clicked Branch link goes to AutoAccountActivity
        // when logged out. Logged in, it goes to LandingActivity if launcher checks passed,
        // otherwise LauncherActivity. Any other action, or a clicked link, goes to
        // LauncherActivity.
        val nextClass = when (intent.action == Intent.ACTION_MAIN && !isBranchLinkClicked()) {
            true ->
                if (!MyAccountAuth.isLoggedIn()) {
                    AutoAccountActivity::class.java
                } else {
                    if (OnboardingUtil.isLauncherChecksPassed) {
                        LandingActivity::class.java
                    } else {
                        LauncherActivity::class.java
                    }
                }

            false -> {
                if (nextIntent.getStringExtra(DataView.Arg.FOURTH.name) == "EVDEDEX") {
                    BaseAnalytics.logEventWithValues(
                        R.string.analytics_event_alerts_card,
                        R.string.analytic_screen_evdedex,
                        R.string.analytic_action_opened_view_only
                    )
                }
                // These extras tell the launcher to initialise Branch and whether to run the root
                // check.
                nextIntent.putExtra("NEEDS_BRANCH_INIT", true)
                nextIntent.putExtra("rootDetection", needsRootCheck())
                LauncherActivity::class.java
            }
        }
        // Mutates the incoming intent object itself, so extras from the original launch travel on
        // to the next activity.
        nextIntent.setClass(activity, nextClass)
        // Clear task plus new task makes the next activity the only one in its task.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any non-zero time stored here makes isFirstOpen false for later launches that are not
        // view intents.
        au.com.velnelor.express.general.util.Pref.setLong(Pref.Key.APP_OPENED, System.currentTimeMillis())
        return nextIntent
    }

    fun setIntent(intent: Intent) {
        this.intent = intent
    }

    fun isFirstOpen(): Boolean {
        // True for a view intent, or when APP_OPENED is still 0L because buildNextIntent has never
        // stored a time.
        return AppUtils.isViewIntent(intent) ||
                (au.com.velnelor.express.general.util.Pref.getLong(Pref.Key.APP_OPENED) == 0L)
    }
}
