package au.com.velnelor.express.moa.account

import android.accounts.Account
import app.session2.AccountAuthSession
import au.com.velnelor.express.common.auth.AuthError
import au.com.velnelor.express.common.auth.account.AccountCallback
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile

/**
 * Signs in with a My Account login ID and password. The loaded profile arrives as the data; a
 * refused login as the AuthError, a profile that could not be loaded as a [UserError], and an
 * account whose services are not linked to it as a [LinkedError] or [NoServiceError].
 */
open class AccountViewModel : BaseViewModel<MultiServiceProfile>() {

    /** The profile of a signed-in account could not be loaded. */
    class UserError(val throwable: Throwable) : Exception(throwable)

    /** The account has services that are not linked to it yet. */
    class LinkedError : Exception()

    /** The account has no services. */
    class NoServiceError : Exception()

    fun login(username: String, password: String) {
        MyAccountAuth.authenticate(object : AccountCallback {
            override fun onLoginComplete(account: Account?, authToken: AuthToken?) {}

            override fun onProfileLoaded(profile: MultiServiceProfile?) = postData(profile)

            override fun onAuthError(error: AuthError?) = postError(error)

            override fun onProfileError(throwable: Throwable) = postError(UserError(throwable))

            override fun onNoLinkedAccounts() = postError(NoServiceError())

            override fun onLinkedAccountsFound() = postError(LinkedError())
        }, AccountAuthSession(username, password))
    }
}
