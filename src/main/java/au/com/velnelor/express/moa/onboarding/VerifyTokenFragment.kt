/*
 * Checks a verification token passed as an argument and shows the outcome. onCreate wraps the
 * token in a RegistrationCredential and calls verifyToken. On success it stores the email and the
 * registration flag, then calls notifyWindowAttached. On failure it maps REST status codes to
 * result screens through showErrorForCode, and any other error to the generic failure resource.
 * The host's header background is set on attach and on view creation, and cleared in
 * onDestroyView.
 */
package au.com.velnelor.express.moa.onboarding

import app.session.StringIds
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.databinding.PlainBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.common.service.model.RegistrationCredential
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ErrorHandler

class VerifyTokenFragment : BaseNavFragment<AuthToken, MyAccountCreationViewModel, PlainBinding>() {

    /**
     * Written only by the success callback in onCreate, so it stays empty until verification
     * succeeds.
     */
    var emailId: String = ""
        private set

    var isUserRegistered: Boolean = false
        private set

    override fun getTitleResId(): Int =
        0

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_verify_token

    @StringRes
    override fun getMessageId(): Int = R.string.retrieving_details

    @StringRes
    override fun getDefaultMessage(): Int = R.string.no_internet_message

    companion object {

        fun newInstance(token: String): VerifyTokenFragment =
                VerifyTokenFragment().withArguments<VerifyTokenFragment>(token)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe call skips the update when getHostActivity yields null.
        getHostActivity<BaseViewActivity<*, *, *>>()?.run {
            setBackgroundDrawable2(AppUtils.getDrawable(R.drawable.onboarding_header_background))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getHostActivity<BaseViewActivity<*, *, *>>()?.run {
            setBackgroundDrawable2(AppUtils.getDrawable(R.drawable.onboarding_header_background))
        }
    }

    /**
     * Verification starts in onCreate, so it runs once per fragment instance and not each time the
     * view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the token from the first argument slot, where newInstance put it.
        val token = getSerializableArgument<String>(DataView.Arg.FIRST)

        val regCred = RegistrationCredential(
                token = token
        )

        viewModel.verifyToken(regCred,
                success = {
                    emailId = it.emailId
                    isUserRegistered = it.isUserRegistered
                    notifyWindowAttached()
                },
                error = { error ->
                    if (error is RestException) {
                        ErrorHandler.logRestError(error)
                        // This uses the numeric statusCode, unlike ResetPasswordFragment, which
                        // maps a string errorCode.
                        showErrorForCode(error.statusCode)
                    } else {
                        // A non-REST error is both passed to onError and shown as the generic
                        // failure screen.
                        onError(error)
                        showFailureResource(StringIds.errorHeading, StringIds.errorMessage)
                    }
                }
        )
    }


    /**
     * Each branch returns a builder, and build2 runs once on the chosen one. For example,
     * EXPIRED_LINK gives a screen with Close and Retry, and an unlisted code gives the generic
     * screen with Retry as its primary button.
     */
    fun showErrorForCode(code: Int) {
        showFragment(
                when (code) {
                    // Too many attempts and a removed token share the same generic screen.
                    MyAccountCreationViewModel.Error.TOO_MANY_ATTEMPTS.code, MyAccountCreationViewModel.Error.REMOVED_TOKEN.code -> {
                        ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, R.string.error_generic)
                                .withContent(R.string.error_default_msg)
                                .withPrimaryButton(2131952463)
                                .withMessagingTopic(R.string.messaging_topic_web_chat)
                    }
                    MyAccountCreationViewModel.Error.EXPIRED_LINK.code -> {
                        ResultMessageFragment.Builder(Result.ResultType.FAILURE, R.string.expired_verification_link_title)
                                .withContent(R.string.expired_verification_link)
                                .withPrimaryButton(R.string.close_button_text)
                                .withSecondaryButton(R.string.retry_button_text)
                                .withMessagingTopic(R.string.messaging_topic_web_chat)
                    }
                    MyAccountCreationViewModel.Error.WEB_USER_NOT_FOUND.code -> {
                        ResultMessageFragment.Builder(Result.ResultType.FAILURE, R.string.error_confirmation_failed)
                                .withContent(R.string.please_contact_customer_care)
                                .withPrimaryButton(R.string.close_button_text)
                                .withMessagingTopic(R.string.messaging_topic_web_chat)
                    }
                    else -> {
                        ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, R.string.error_generic)
                                .withContent(R.string.this_verification_intent_expired_message)
                                .withPrimaryButton(R.string.retry_button_text)
                                .withMessagingTopic(R.string.messaging_topic_web_chat)
                    }
                }.build2()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the background that onAttach or onViewCreated set.
        getHostActivity<BaseViewActivity<*, *, *>>()?.run {
            setBackgroundDrawable2(null)
        }
    }

}
