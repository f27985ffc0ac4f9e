/*
 * Runs the account sign-up, forgot-password, reset-password and email-verification server calls
 * for the onboarding screens. Most request methods start a call and post the outcome into a
 * matching success or error LiveData pair, which the getters expose to observers. verifyToken
 * instead hands results straight to caller-supplied lambdas. createAccount goes through
 * MyAccountAuth.register2, and onLoginSuccess stores the returned token and account data before
 * posting. The nested enums map server error strings to titles, messages and display options:
 * CreateAccountErrorCode by prefix and ForgotResetPassErrorCode by exact match, each with its own
 * generic fallback.
 */
package au.com.velnelor.express.moa.onboarding

import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import au.com.velnelor.express.R
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.service.model.RegistrationCredential
import au.com.velnelor.express.general.model.Result.ResultType
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.onboarding.model.ForgotPasswordRequest
import au.com.velnelor.express.moa.onboarding.model.ResetPasswordRequest
import au.com.velnelor.portal.express.mobileapi.model.common.ResendVerifyEmailRequest
import au.com.velnelor.portal.express.mobileapi.model.common.VerifyEmailTokenResponse
import app.session.AppSession
import app.logging.CollectionUtils

/**
 * ViewModel for the My Account Sign up flow
 */
class MyAccountCreationViewModel() : BaseViewModel<AuthToken>() {

    /**
     * Receives the registration token, which can be null (see onLoginSuccess).
     */
    private val loginResult: MutableLiveData<AuthToken> = MutableLiveData<AuthToken>()

    private val loginError: MutableLiveData<Throwable> = MutableLiveData<Throwable>()

    /**
     * Void streams carry no data; observers react only to a new post.
     */
    private val resendSuccess: MutableLiveData<Void> = MutableLiveData<Void>()

    private val resendError: MutableLiveData<Throwable> = MutableLiveData<Throwable>()

    private val forgotPasswordSuccess: MutableLiveData<Void> = MutableLiveData<Void>()

    private val forgotPasswordError: MutableLiveData<Throwable> = MutableLiveData<Throwable>()

    private val resetSuccess: MutableLiveData<Void> = MutableLiveData<Void>()

    private val resetError: MutableLiveData<Throwable> = MutableLiveData<Throwable>()

    /**
     * The getters return the mutable LiveData itself, so observers share the same instance the
     * callbacks post to.
     */
    fun getLoginResult(): MutableLiveData<AuthToken> {
        return loginResult
    }

    fun getLoginError(): MutableLiveData<Throwable> {
        return loginError
    }

    fun getResendSuccess(): MutableLiveData<Void> {
        return resendSuccess
    }

    fun getResendError(): MutableLiveData<Throwable> {
        return resendError
    }

    fun getForgotPasswordSuccess(): MutableLiveData<Void> {
        return forgotPasswordSuccess
    }

    fun getForgotPasswordError(): MutableLiveData<Throwable> {
        return forgotPasswordError
    }

    fun getResetSuccess(): MutableLiveData<Void> {
        return resetSuccess
    }

    fun getResetError(): MutableLiveData<Throwable> {
        return resetError
    }

    /**
     * Registers a My Account profile and stores the returned token.
     */
    fun createAccount(email: String, token: String, password: String, dateOfBirth: String?) {
        // The loading state shown here is cleared by hideLoading in both the success and error
        // callbacks.
        showLoading(R.string.creating_account)
        MyAccountAuth.register2(
            email,
            token,
            password,
            dateOfBirth,
            { onLoginSuccess(email, this, it) },
            { onLoginError(this, it) })
    }

    private fun onLoginSuccess(
        email: String,
        viewModel: MyAccountCreationViewModel,
        loginToken: AuthToken?
    ) {
        // A null token skips all storage but still reaches hideLoading and is posted as null, so
        // observers must handle null.
        loginToken?.let {
            // The account for this email is added only when Auth does not already consider it
            // valid, which avoids adding it twice.
            if (!Auth.isValidAccount(AppSession.getAccountFor(email))) {
                Auth.addAccount(AppSession.getAccountFor(email))
            }

            // Tokens are stored before the auth method and username are set for the current user.
            MyAccountAuth.storeTokens(it)
            Auth.setCurrentUserData(Auth.Key.AUTH_METHOD, Auth.AuthType.MY_ACCOUNT.name)
            // A username that is already set is kept; the registration email fills it only when it
            // is empty.
            if (TextUtils.isEmpty(
                    Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME)
                )
            ) {
                Auth.setCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME, email)
            }
        }

        viewModel.hideLoading()
        // postValue delivers the value on the main thread, so this callback need not run there.
        viewModel.loginResult.postValue(loginToken)
    }

    private fun onLoginError(viewModel: MyAccountCreationViewModel, throwable: Throwable) {
        viewModel.hideLoading()
        // Both failure paths post the raw throwable; mapping it to a message is left to observers,
        // for example through CreateAccountErrorCode.
        viewModel.loginError.postValue(throwable)
    }

    fun resendVerificationEmail(resendVerifyEmailRequest: ResendVerifyEmailRequest) {
        // Uses the public auth service, while the password calls below use ApiServiceLocator's
        // account service.
        val resendEmailApi = Factory.getPublicAuthService().resendVerificationEmail(resendVerifyEmailRequest)
        // The success, error and completion lambdas go to fetchWithHandlers. The completion lambda
        // is discarded.
        fetchWithHandlers(
            resendEmailApi,
            { resendSuccess.postValue(it) },
            { resendError.postValue(it) },
            { ignoreResendResult(it) },
            true
        )
    }

    /**
     * Ignores the completion callback; no result is needed.
     */
    private fun ignoreResendResult(finished: Boolean?) {
    }

    fun forgotPassword(username: String, dateOfBirth: String) {

        // The request pairs the username with the date of birth; the server reports a mismatch as
        // codes mapped in ForgotResetPassErrorCode.
        val forgotPasswordApi = ApiServiceLocator.provideAccountService().forgotPassword(ForgotPasswordRequest(username, dateOfBirth))
        fetchWithHandlers(
            forgotPasswordApi,
            { forgotPasswordSuccess.postValue(it) },
            { forgotPasswordError.postValue(it) },
            { ignoreForgotResult(it) },
            true
        )
    }

    /**
     * Ignores the completion callback; no result is needed.
     */
    private fun ignoreForgotResult(finished: Boolean?) {
    }

    /**
     * Argument order matters: the request is built as token, new password, then login email.
     */
    fun resetPassword(token: String, newPassword: String, loginEmail: String) {
        val resetPasswordApi =
            ApiServiceLocator.provideAccountService().resetPassword(ResetPasswordRequest(token, newPassword, loginEmail))
        fetchWithHandlers(
            resetPasswordApi,
            { resetSuccess.postValue(it) },
            { resetError.postValue(it) },
            { ignoreResetResult(it) },
            true
        )
    }

    /**
     * Ignores the completion callback; no result is needed.
     */
    private fun ignoreResetResult(finished: Boolean?) {
    }

    /**
     * Call the server, and get the response.
     */
    fun verifyToken(
        registrationCredential: RegistrationCredential,
        success: (verifyEmailTokenResponse: VerifyEmailTokenResponse) -> Unit,
        error: (error: Throwable) -> Unit
    ) {

        // Unlike the other calls, nothing is posted to LiveData here; each outcome is forwarded
        // only to the caller's lambdas.
        fetchWithHandlers(
            Factory.getPublicAuthService().verifyToken(registrationCredential),
            { dispatchVerifySuccess(success, it) },
            { dispatchVerifyError(error, it) },
            { ignoreVerifyResult(it) },
            true
        )
    }

    /**
     * Ignores the completion callback; no result is needed.
     */
    private fun ignoreVerifyResult(finished: Boolean?) {
        //do nothing
    }

    /**
     * Forwards the response unchanged to the caller's success lambda.
     */
    private fun dispatchVerifySuccess(
        success: (verifyEmailTokenResponse: VerifyEmailTokenResponse) -> Unit,
        response: VerifyEmailTokenResponse
    ) {
        success.invoke(response)
    }

    /**
     * Forwards the throwable unchanged to the caller's error lambda.
     */
    private fun dispatchVerifyError(
        error: (errorThrowable: Throwable) -> Unit,
        throwable: Throwable
    ) {
        error.invoke(throwable)
    }

    /**
     * Pairs named verification failures with integer codes, exposed through code for comparison.
     */
    enum class Error(val code: Int) {
        EXPIRED_LINK(40221),
        REMOVED_TOKEN(40220),
        TOO_MANY_ATTEMPTS(40222),
        WEB_USER_NOT_FOUND(40227)
    }

    /**
     * @property code Error code returned by the server
     * @property errorTitle Title to  be shown to user
     * @property errorMessage Description of the error to be shown to users
     * @property isFullscreen True if error needs to be shown as fullscreen
     */
    enum class CreateAccountErrorCode(
        private val status: Int,
        val code: String,
        @StringRes val errorTitle: Int,
        @StringRes val errorMessage: Int,
        val resultType: ResultType,
        val isFullscreen: Boolean,
        @StringRes val positiveButton: Int,
        @StringRes val negativeButton: Int
    ){
        /**
         * Fallback for fromCode when no prefix matches. Being first, it also wins for any code
         * starting with "General Error". Its negativeButton is 0, where other entries give a
         * string resource.
         */
        GENERIC_CREATE_ACCOUNT_ERROR(
            status = 400,
            code = "General Error",
            errorTitle = R.string.account_not_ready_error_title,
            errorMessage = R.string.account_not_ready_error_message,
            resultType = ResultType.FAILURE,
            isFullscreen = true,
            positiveButton = R.string.okay,
            negativeButton = 0

        ),
        CREATE_ACCOUNT_TOO_MANY_ATTEMPTS(
            status = 400,
            code = "Too Many Attempts.",
            errorTitle = R.string.error_title,
            errorMessage = R.string.error_message_code_has_been_used,
            resultType = ResultType.FAILURE,
            isFullscreen = true,
            positiveButton = R.string.button_text_resend_email,
            negativeButton = 0
        ),
        /**
         * Matching is by prefix, so a server string that starts with this full text maps here even
         * with more text after it.
         */
        CREATE_ACCOUNT_DEPRICATION_ISSUE(
            status = 400,
            code = "IDM-180 : Token cannot be decrypted.",
            errorTitle = 2131952739,
            errorMessage = 2131952738,
            resultType = ResultType.FAILURE,
            isFullscreen = true,
            positiveButton = R.string.view_deals,
            negativeButton = R.string.button_text_resend_email
        ),
        CREATE_ACCOUNT_INVALID_IDM_TOKEN(
            status = 400,
            code = "REG:029 Contact ID not found in IDM",
            errorTitle = R.string.error_title_token_expired,
            errorMessage = R.string.error_message_token_expired,
            resultType = ResultType.FAILURE,
            isFullscreen = true,
            positiveButton = R.string.view_deals,
            negativeButton = R.string.button_text_resend_email
        ),
        /**
         * This is the only entry with a WARNING result type; the rest use FAILURE.
         */
        CREATE_ACCOUNT_MCSS_DOB_NOT_FOUND(
            status = 400,
            code = "REG:030: Date of birth not presented in MCSS",
            errorTitle = R.string.error_title_dob_missing,
            errorMessage = R.string.error_message_dob_missing,
            resultType = ResultType.WARNING,
            isFullscreen = true,
            positiveButton = R.string.button_text_resend_email,
            negativeButton = 0
        ),
        /**
         * This is the only entry not shown fullscreen; both of its buttons are 0.
         */
        CREATE_ACCOUNT_DOB_NOT_MATCH(
            status = 400,
            code = "REG:031: Date of birth not match",
            errorTitle = R.string.error_title_dob_mismatch,
            errorMessage = R.string.error_message_dob_mismatch,
            resultType = ResultType.FAILURE,
            isFullscreen = false,
            positiveButton = 0,
            negativeButton = 0
        );

        companion object {
            private fun matchesPrefix(code: String?, entry: CreateAccountErrorCode): Boolean {
                // toString turns a null code into the text "null", which starts with no entry's
                // code. That null therefore ends in the generic fallback.
                return code.toString().startsWith(entry.code)
            }

            fun fromCode(code: String?): CreateAccountErrorCode {
                // The first entry in declaration order whose code is a prefix of the input wins.
                // For example, "REG:031: Date of birth not match (x)" gives
                // CREATE_ACCOUNT_DOB_NOT_MATCH, and "REG:099" gives GENERIC_CREATE_ACCOUNT_ERROR.
                return CollectionUtils.findFirst(listOf(*CreateAccountErrorCode.values())) { matchesPrefix(code, it) }
                    ?: GENERIC_CREATE_ACCOUNT_ERROR
            }
        }

    }

    /**
     * @property code Error code returned by the server
     * @property errorTitle Title to  be shown to user
     * @property errorMessage Description of the error to be shown to users
     * @property isFullscreen True if error needs to be shown as fullscreen
     */
    enum class ForgotResetPassErrorCode(
        val code: String,
        @StringRes val errorTitle: Int,
        @StringRes val errorMessage: Int,
        val isFullscreen: Boolean
    ){
        /**
         * Unlike CreateAccountErrorCode, these entries match only when the code equals the server
         * string exactly.
         */
        FORGOT_PASSWORD_CONTACT_NOT_FOUND(
            code = "CREDENTIAL:1043",
            errorTitle = R.string.error_title_sorry,
            errorMessage = 2131954907,
            isFullscreen = false
        ),
        FORGOT_PASSWORD_DOB_MISMATCH(
            code = "CREDENTIAL:1045",
            errorTitle = R.string.error_title_dob_not_match,
            errorMessage = R.string.error_message_dob_not_match,
            isFullscreen = false
        ),
        FORGOT_PASSWORD_DOB_NOT_FOUND(
            code = "CREDENTIAL:1044",
            errorTitle = R.string.error_title_dob_not_recognised,
            errorMessage = R.string.error_message_dob_not_recognised,
            isFullscreen = true
        ),
        FORGOT_PASSWORD_NOT_SECURE(
            code = "CREDENTIAL:1040",
            errorTitle = R.string.error_title_change_password,
            errorMessage = R.string.error_message_change_password,
            isFullscreen = false
        ),
        FORGOT_PASSWORD_LIMIT_EXCEED(
            code = "CREDENTIAL:1013",
            errorTitle = R.string.error_title_password_limit_reached,
            errorMessage = R.string.error_message_password_limit_reached,
            isFullscreen = true
        ),
        FORGOT_PASSWORD_USER_NOT_FOUND(
            code = "CREDENTIAL:1042",
            errorTitle = R.string.error_title_user_not_found,
            errorMessage = R.string.error_message_user_name_not_recognised,
            isFullscreen = true
        ),
        FORGOT_PASSWORD_USER_NOT_REGISTERED(
            code = "CREDENTIAL:1048",
            errorTitle = R.string.error_title_account_not_ready,
            errorMessage = R.string.error_message_email_link_not_registered,
            isFullscreen = true
        ),
        FORGOT_PASSWORD_VERIFICATION_EMAIL(
            code = "CREDENTIAL:1046",
            errorTitle = R.string.error_title_email_link_not_verified,
            errorMessage = 2131954913,
            isFullscreen = true
        ) ,
        /**
         * Returned by fromCode when no other entry's code equals the input.
         */
        GENERIC_ERROR(
            code = "",
            errorTitle = R.string.something_went_wrong,
            errorMessage = R.string.try_again_later_something_not_quite_right,
            isFullscreen = true
        ),
        /**
         * Shares its title and message with FORGOT_PASSWORD_NOT_SECURE but has its own code.
         */
        RESET_PASSWORD_INVALID_PASSWORD_LENGTH(
           code = "CREDENTIAL:1038",
           errorTitle = R.string.error_title_change_password,
           errorMessage = R.string.error_message_change_password,
           isFullscreen = false
       ),
        RESET_PASSWORD_LIMIT_EXCEED(
            code = "CREDENTIAL:1039",
            errorTitle = R.string.error_title_password_limit_reached,
            errorMessage = R.string.error_message_password_limit_reached,
            isFullscreen = true
        ),
        RESET_PASSWORD_TOKEN_EXPIRED(
            code = "CREDENTIAL:1036",
            errorTitle = R.string.error_title_password_link_expired,
            errorMessage = R.string.error_message_password_link_expired,
            isFullscreen = true
        ),
        /**
         * Same title and message as RESET_PASSWORD_TOKEN_EXPIRED, so either code shows the
         * expired-link screen.
         */
        RESET_PASSWORD_TOKEN_NOT_FOUND(
            code = "CREDENTIAL:1035",
            errorTitle = R.string.error_title_password_link_expired,
            errorMessage = R.string.error_message_password_link_expired,
            isFullscreen = true
        ),
        RESET_PASSWORD_USER_NOT_FOUND(
            code = "CREDENTIAL:1037",
            errorTitle = R.string.error_title_user_not_found,
            errorMessage = R.string.error_message_user_name_not_recognised,
            isFullscreen = true
        );

        companion object {
            private fun matchesCode(code: String?, entry: ForgotResetPassErrorCode): Boolean {
                // Plain equality, so a null code equals no entry. For example, "CREDENTIAL:1044"
                // gives FORGOT_PASSWORD_DOB_NOT_FOUND, while "CREDENTIAL:1044 " with a trailing
                // space gives GENERIC_ERROR.
                return entry.code == code
            }

            fun fromCode(code: String?): ForgotResetPassErrorCode {
                // Entries are searched in declaration order, and the first equal code is returned,
                // else GENERIC_ERROR.
                return CollectionUtils.findFirst(listOf(*ForgotResetPassErrorCode.values())) { matchesCode(code, it) }
                    ?: GENERIC_ERROR
            }
        }

    }
}
