package au.com.velnelor.express.moa.account

import app.request.TimedLiveData

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.messaging.Mode
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.moa.onboarding.OnboardingUtil
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.widget.AppWidgetHelper

/**
 * Each constant pairs a login side effect with a logout one. The cancel action defaults to a
 * no-op.
 */
enum class AccountTasks(
    val runOnLogin: () -> Unit,
    val runOnLogOut:() -> Unit,
    val runOnCancelled: () -> Unit = {}) {

    AUTO_ACCOUNT({}, { Auth.setCurrentUserData(Auth.Key.IS_AUTO_ACCOUNT, "false") }),

    HAMBURGER_PROFILE({ MultiServiceUtil.setEnabled(true) }, { MultiServiceUtil.setEnabled(true)} ),

    LIVE_PERSON({ MessagingUtil.switchMode(Mode.AUTH)}, { MessagingUtil.logOutEvdeDex {  }  }),

    LOGIN_STATUS({OnboardingUtil.clearRegistrationStatus()}, { OnboardingUtil.clearRegistrationStatus()}),

    PREF_REMOVAL({}, { OnboardingUtil.clearStoredPreferences() }),

    WIDGET({ AppWidgetHelper.refreshWidgetsForService() },{ AppWidgetHelper.refreshWidgetsForAuth() } );

    enum class LoginStatus { LOGGED_IN, LOGGED_OUT, CANCELLED }

    companion object {

        /**
         * Observers get the status only after the matching batch of tasks has run.
         */
        val loginStatusLiveData = TimedLiveData<LoginStatus>()

        @JvmStatic
        fun logInAll(complete: () -> Unit) {
            // Tasks run in declaration order, so reordering the constants changes the order of
            // side effects.
            AccountTasks.values().forEach { it.runOnLogin() }
            loginStatusLiveData.setValue(LoginStatus.LOGGED_IN)
            // Called synchronously, after every task and the status update.
            complete()
        }

        @JvmStatic
        fun logOutAll() {
            AccountTasks.values().forEach {it.runOnLogOut() }
            loginStatusLiveData.setValue(LoginStatus.LOGGED_OUT)
        }

        /**
         * Runs as the auto account's onboarding ends (AutoAccountActivity): its task goes back to
         * its signed-in side and the auto account stays, as the launcher, the terms and the
         * permissions that follow read it (a flag cleared here left the auto token with a full
         * login's access). Then calls complete.
         */
        @JvmStatic
        fun resetAutoAccount(complete: () -> Unit) {
            AUTO_ACCOUNT.runOnLogin()
            complete()
        }

        @JvmStatic
        fun cancelAll() {
            AccountTasks.values().forEach {it.runOnCancelled() }
            loginStatusLiveData.setValue(LoginStatus.CANCELLED)
        }
    }
}
