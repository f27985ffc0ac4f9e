/*
 * Lets the user respond to a permission request for one contact and reports the outcome to the
 * caller. onCreate builds RespondPermissionFragment from three extras, and its attach callback
 * moves on to a success ResultFragment. Its detach callback and the visible callback lead to
 * failure. An attached ResultFragment, a detached respond screen, or back on a success result sets
 * result code 115 before finishing.
 */
package au.com.velnelor.express.moa.permissions

import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.model.Result.ResultType
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo
import fragments.AppBaseActivity
import app.permissions.RespondPermissionFragment
import app.permissions.ResultScreenFragment

class GrantAccessActivity : AppBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contactInfo: ContactInfo? = getExtra(DataView.Arg.FIRST) as ContactInfo?
        val billingAccountNumber: String? = getExtra(DataView.Arg.SECOND) as String?
        val accountHolderContactId: String = getExtra(DataView.Arg.THIRD) as String

        addContent(RespondPermissionFragment.newInstance(contactInfo, billingAccountNumber, accountHolderContactId))
    }

    override fun onFragmentVisible(fragment: Fragment) {
        // Add the failure screen
        addContent(ResultScreenFragment.ResultArgs(ResultType.FAILURE, getString(R.string.permissions_error_title))
                .withContent(R.string.default_permission_accept_fail_message)
                .withMessagingQueueType(if (!Service.isNonMobile()) MessagingQueueType.MOBILE_GENERAL else MessagingQueueType.FIXED_GENERAL)
                .withMessagingTopic(if (!Service.isNonMobile()) R.string.ua_screen_permissions_error else 2131955620)
                .build2())
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is RespondPermissionFragment) {
            val nextFragment = ResultFragment.Builder<ResultFragment, Result>(ResultType.SUCCESS, R.string.default_permissions_title)
                    .withContent(R.string.default_permission_accept_success)
                    .withPrimaryButton(R.string.button_close)
                    .build2()
            addContent(nextFragment)
        } else if (fragment is ResultFragment) {
            setResult(REQUEST_RESULT_CUSTOMER_ACCESS_FAILED)
            finish()
        }
    }

    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is RespondPermissionFragment) {
            // Leaving the respond screen ends the activity with the same code as the other exits.
            setResult(REQUEST_RESULT_CUSTOMER_ACCESS_FAILED)
            finish()
        }
    }

    override fun onBackPressed() {
        val fragment = currentFragment
        if (fragment is ResultFragment) {
            // Back on a failure result finishes without setting a result code.
            if (fragment.resultType == ResultType.SUCCESS) {
                setResult(REQUEST_RESULT_CUSTOMER_ACCESS_FAILED)
            }
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int = 0

    companion object {
        /**
         * 115 is also the value that AccountPermissionsActivity maps to reopening its account
         * holder list when it arrives as a result code.
         */
        private const val REQUEST_RESULT_CUSTOMER_ACCESS_FAILED = 115
    }
}
