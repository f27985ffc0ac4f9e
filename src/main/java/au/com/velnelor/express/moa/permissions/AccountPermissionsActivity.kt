/*
 * Hosts the permissions flow and picks each next screen from fragment callbacks and activity
 * results. A logged-in, non-auto account starts on AccountHolderPermissionsFragment. Otherwise
 * PermissionsListFragment is shown, login is launched when it becomes visible, and a later
 * LOGGED_IN status swaps in the account holder list. Attach callbacks move forward from the list
 * to the revoke screen to a success result. Detach callbacks add failure screens, and a back press
 * either finishes or returns to the list after a success.
 */
package au.com.velnelor.express.moa.permissions

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.model.Result.ResultType
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.AccountTasks.LoginStatus
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.delegate.RevokePermissionsRequest
import fragments.AppBaseActivity
import fragments.BaseFragment
import app.permissions.PermissionsListFragment
import app.permissions.ResultScreenFragment
import app.permissions.RevokePermissionFragment

class AccountPermissionsActivity : AppBaseActivity() {

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount()) {
           addContent(AccountHolderPermissionsFragment.newInstance())
        } else {
            addContent(PermissionsListFragment.newInstance())
           // The login observer is registered only on this path and is tied to this activity's
           // lifecycle.
           AccountTasks.loginStatusLiveData.observe(this, Observer { onLoginStatusChanged(it)})
        }
    }

    override fun onFragmentVisible(fragment: Fragment) {
        if (fragment is PermissionsListFragment) {
            // LoginActivity is started for a result each time the list fragment becomes visible.
            startActivityForResultWithArgs(REQUEST_ACCOUNT_LOGIN_ACTIVITY, LoginActivity::class.java, null, true)
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // A ResultScreenFragment ends the activity whatever result it shows.
        if (fragment is ResultScreenFragment) {
            finish()
        } else {
            var nextFragment: au.com.velnelor.express.general.ui.BaseDataFragment<*, *, *>? = null
            when (fragment) {
                is ResultFragment -> {
                    nextFragment = if (fragment.resultType == ResultType.SUCCESS) {
                        AccountHolderPermissionsFragment.newInstance()
                    } else {
                        // A non-success result returns to the root fragment and skips adding
                        // anything.
                        popToRootFragment()
                        return
                    }
                }
                is AccountHolderPermissionsFragment -> {
                    // The fragment sets revokeRequest when a contact is picked. Without it a
                    // snackbar is shown and no fragment is added.
                    if (fragment.revokeRequest != null) {
                        val request: RevokePermissionsRequest = fragment.revokeRequest!!
                        nextFragment = RevokePermissionFragment.newInstance(fragment.delegateContactNumber, fragment.delegateName, request)
                    } else {
                        SnackbarHelper.Builder(rootView, R.string.default_permissions_message, R.string.default_network_request_fail_title).show()
                    }
                }
                is PermissionsListFragment -> {
                    // No fragment is added here; the outcome arrives through onActivityResult.
                    startActivityForResultWithArgs(REQUEST_ACCESS_ACTIVITY, RequestAccessActivity::class.java)
                }
                is RevokePermissionFragment -> {
                    //Revoke success
                    nextFragment = ResultFragment.Builder<ResultFragment, Result>(ResultType.SUCCESS, R.string.default_permissions_message)
                        .withContent(R.string.default_permission_revoke_success)
                        .withPrimaryButton(R.string.button_close)
                        .build2()
                }
            }
            // Branches that leave nextFragment null add nothing.
            nextFragment?.let { addContent(it) }
        }
    }

    override fun onFragmentDetached(fragment: Fragment) {
        // The parameter is shadowed so the same name can hold the replacement screen, or null for
        // other fragment types, which adds nothing.
        var fragment: Fragment? = fragment
        when (fragment) {
            is AccountHolderPermissionsFragment, is PermissionsListFragment -> {
                // Both entry fragments share one failure screen with a close button.
                val builder = ResultScreenFragment.ResultArgs(ResultType.FAILURE, getString(R.string.permissions_error_title))
                        .withContent(R.string.default_permission_login_fail_message)
                        .withPrimaryButton(R.string.button_close)
                fragment = builder.build2()
            }
            is RevokePermissionFragment -> {
                fragment = ResultFragment.Builder<ResultFragment, Result>(ResultType.FAILURE, R.string.permissions_error_title)
                    .withContent(R.string.default_permission_revoke_fail)
                    .withMessagingTopic(if (Service.isNonMobile()) 2131955620 else R.string.ua_screen_permissions_error)
                    .withMessagingQueueType(if (Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL)
                    .build2()
            }
            else -> fragment = null
        }
        fragment?.let { addContent(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var fragment: BaseFragment<*, *, *>?
        when (resultCode) {
            REQUEST_RESULT_PERMISSIONS_SUCCESS, REQUEST_RESULT_REQUEST_ACCESS_SUCCESS -> fragment = AccountHolderPermissionsFragment.newInstance()
            REQUEST_RESULT_REQUEST_ACCESS_FAILED -> fragment = PermissionsListFragment.newInstance()
            REQUEST_RESULT_SELECTED_CUSTOMER -> fragment = AccountHolderPermissionsFragment.newInstance()
            else -> fragment = null
        }
        fragment?.let { addContent(it) }
    }

    override fun onBackPressed() {
        val fragment = currentFragment
        // The entry lists and the result screen leave the activity directly rather than going back
        // a step.
        if (fragment is AccountHolderPermissionsFragment || fragment is PermissionsListFragment || fragment is ResultScreenFragment) {
            finish()
        } else if (fragment is ResultFragment) {
            // After a success result, back opens a fresh account holder list; after a failure it
            // finishes.
            if (fragment.resultType == ResultType.SUCCESS) {
                addContent(AccountHolderPermissionsFragment.newInstance())
            } else {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun onLoginStatusChanged(loginStatus: LoginStatus?) {
        if (loginStatus == LoginStatus.LOGGED_IN) {
            // Auto accounts stay on the request list even once logged in.
            if (!AutoAccountAuth.isAutoAccount()) {
                addContent(AccountHolderPermissionsFragment.newInstance())
            }
        }
    }

    /**
     * The result code values are matched against the resultCode returned to this activity, so they
     * must equal what the launched activities set.
     */
    companion object {
        private const val REQUEST_ACCESS_ACTIVITY = 101
        private const val REQUEST_ACCOUNT_LOGIN_ACTIVITY = 106
        private const val REQUEST_RESULT_REQUEST_ACCESS_SUCCESS = 115
        private const val REQUEST_RESULT_REQUEST_ACCESS_FAILED = 117
        private const val REQUEST_RESULT_PERMISSIONS_SUCCESS = 118
        private const val REQUEST_RESULT_SELECTED_CUSTOMER = 101
    }
}
