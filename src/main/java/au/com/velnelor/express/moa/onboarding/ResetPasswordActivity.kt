/*
 * Runs a password-reset flow in one activity by reacting to fragment attach and detach events
 * rather than to returned results. onCreate reads a token and shows a token-verification fragment,
 * and when that fragment attaches the reset form replaces it, carrying the same token and the
 * fragment's email id. Detaching the forgot or reset fragment shows a failure result and records
 * its error code in lastErrorKey. Attaching the forgot fragment sets emailSent and shows a
 * check-your-inbox success result. When a result fragment attaches, emailSent and lastErrorKey
 * decide whether to open login, start a message-us conversation or finish.
 */
package au.com.velnelor.express.moa.onboarding

import app.featureflags.FeatureFlags
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.EmailMasker
import au.com.velnelor.express.moa.account.ForgotPasswordFragment
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.onboarding.MyAccountCreationViewModel.ForgotResetPassErrorCode
import android.os.Bundle
import androidx.fragment.app.Fragment
import fragments.AppBaseActivity

class ResetPasswordActivity : AppBaseActivity(), Marker2, UiMarker {
    /**
     * Set in onCreate before any fragment is shown, and a missing first argument becomes an empty
     * string, so later reads always find it initialised.
     */
    private lateinit var token: String
    /**
     * Once true, a success result no longer opens login, so the inbox confirmation ends with
     * finish instead.
     */
    private var emailSent: Boolean = false
    /**
     * Holds the code of the last failure shown by onFragmentDetached and stays empty until then. A
     * failure result seen before that matches neither user-not-found code, so the activity
     * finishes.
     */
    private var lastErrorKey = ""

    override fun getLayoutId(): Int = 0

    override fun onFragmentDetached(fragment: Fragment?) {
        // Leaving any result screen closes the activity.
        if (fragment is ResultMessageFragment ||
            fragment is ResultFragment
        ) {
            finish()
        } else {
            // Only the forgot and reset fragments lead to a follow-up screen; any other detached
            // fragment returns here and shows nothing.
            val builder = when (fragment) {
                is ForgotPasswordFragment -> {
                    val errorCode =
                        ForgotResetPassErrorCode.FORGOT_PASSWORD_USER_NOT_FOUND.also {
                            // Recorded before the builder is made so that onFragmentAttached can
                            // pick the message-us path when this result attaches.
                            lastErrorKey = it.code
                        }
                    ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, errorCode.errorTitle)
                        .withContent(errorCode.errorMessage)
                        .withSecondaryButton(R.string.OK)
                        .withMessagingTopic(R.string.messaging_topic_web_chat)
                        .also {
                            // With the flag off the screen has only the OK button and no analytics
                            // event is logged. With it on, a message-us primary button is added,
                            // and onFragmentAttached later answers it with sendMessageType.
                            if (FeatureFlags.isMessageUsAccountDetailsNotFoundOn()) {
                                BaseAnalytics.logEventWithValues(
                                    R.string.analytics_event_credential,
                                    2131953229,
                                    errorCode.errorTitle
                                )
                                it.withPrimaryButton(R.string.msg_us_button)
                            }
                        }
                }

                is ResetPasswordFragment -> {
                    val errorCode =
                        ForgotResetPassErrorCode.RESET_PASSWORD_USER_NOT_FOUND.also {
                            // Same recording as the forgot branch, using the reset-specific code.
                            lastErrorKey = it.code
                        }
                    ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, errorCode.errorTitle)
                        .withContent(errorCode.errorMessage)
                        .withSecondaryButton(R.string.OK)
                        .withMessagingTopic(R.string.messaging_topic_web_chat)
                        .also {
                            if (FeatureFlags.isMessageUsAccountDetailsNotFoundOn()) {
                                BaseAnalytics.logEventWithValues(
                                    R.string.analytics_event_credential,
                                    2131953229,
                                    errorCode.errorTitle
                                )
                                it.withPrimaryButton(R.string.msg_us_button)
                            }
                        }
                }
                else -> return
            }
            // Reached only from the two branches above, because the else branch returns before
            // this line.
            showFragment(builder.build2())
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast accepts a missing argument, and the elvis operator turns it into an
        // empty string.
        token = getArgument(DataView.Arg.FIRST) as String? ?: ""
        window.statusBarColor = AppUtils.getColor(R.color.colorBackground)
        showFragment(VerifyTokenFragment.newInstance(token))
    }

    override fun getDefaultMessage(): Int = R.string.connectivity_issue_message

    override fun onFragmentAttached(fragment: Fragment?) {
        when (fragment) {
            is VerifyTokenFragment -> {
                // Swaps verification for the reset form as soon as the verification fragment
                // attaches, passing its emailId along with the stored token.
                showFragment(ResetPasswordFragment.newInstance(token, fragment.emailId))
            }
            is ResultMessageFragment -> {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_event_timed_out,
                    R.string.analytic_screen_landing,
                    R.string.hint_email
                )
                // Attaching the forgot fragment added here triggers the ForgotPasswordFragment
                // branch below.
                addContent(ForgotPasswordFragment(), true)
            }
            is ResultFragment -> {
                // Example: with emailSent true, a SUCCESS result fails the first test and is not
                // FAILURE, so the else branch finishes the activity. With emailSent false, the
                // same result opens login instead.
                when {
                    fragment.getResultType() == Result.ResultType.SUCCESS && !emailSent -> {
                        startActivityWithArgs(LoginActivity::class.java, null, true)
                    }
                    // Message-us runs only for a failure result with the flag on, after one of the
                    // two user-not-found codes was stored. Any other failure finishes the
                    // activity.
                    fragment.getResultType() == Result.ResultType.FAILURE &&
                            FeatureFlags.isMessageUsAccountDetailsNotFoundOn() &&
                            (lastErrorKey == ForgotResetPassErrorCode.FORGOT_PASSWORD_USER_NOT_FOUND.code ||
                                    lastErrorKey == ForgotResetPassErrorCode.RESET_PASSWORD_USER_NOT_FOUND.code) -> {
                        BaseAnalytics.logEventWithValues(
                            R.string.analytics_event_account_detail,
                            R.string.analytic_screen_landing,
                            R.string.msg_us_button
                        )
                        sendMessageType(
                            R.string.messaging_topic_activation_reset,
                            MessagingQueueType.MOBILE_GENERAL
                        )
                    }
                    else -> finish()
                }
            }
            is ForgotPasswordFragment -> {
                // Set before the success screen is built, so the ResultFragment branch above sees
                // it when that screen attaches.
                emailSent = true
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_event_timed_out,
                    R.string.analytic_screen_forgot_pass,
                    R.string.analytic_action_check_your_inbox
                )
                // The email is masked with asterisks before it goes into the inbox message text.
                val builder = ResultFragment
                    .Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.INFO_TITLE_CHECK_YOUR_INBOX)
                    .withContent(
                        AppUtils.getStringRes(
                            R.string.msg_check_your_inbox,
                            EmailMasker.maskEmailWith(fragment.getTrimmedEmail(), "*")
                        )
                    )
                    .withPrimaryButton(R.string.okay_got_it)
                    .withMessagingTopic(R.string.messaging_topic_web_chat)
                showFragment(builder.build2())
            }
        }
    }
}
