/*
 * Runs the request access flow as a sequence of fragments: AddEmailFragment, then
 * RequestAccessFragment, then a ResultFragment. Fragments reported through onFragmentAttached move
 * the flow forward, while onFragmentDetached turns a fragment's error code into a result screen
 * using the eligibility or request error enums. lastErrorName carries the last shown error between
 * these callbacks and decides whether a result screen finishes the activity, opens LoginActivity
 * or ignores the back press.
 */
package au.com.velnelor.express.moa.permissions

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.permissions.AddEmailFragment
import app.permissions.RequestAccessFragment
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.account.LoginActivity
import fragments.AppBaseActivity

/**
 * The activity responsible for holding the fragments to contain the user input flow to request
 * permissions.
 */
class RequestAccessActivity: AppBaseActivity() {
    /**
     * An empty value means no mapped error has been shown, and showGenericError also resets it to
     * empty.
     */
    private var lastErrorName = ""

    override fun getLayoutId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(AddEmailFragment())
    }

    override fun onFragmentAttached(fragment: Fragment?) {
        when (fragment) {
            is AddEmailFragment -> {
                // The email entered in the first step is handed on to the request step.
                showFragment(RequestAccessFragment.newInstance(fragment.email))
            }

            is RequestAccessFragment -> {
                val builder = ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.moa_permissions_request_submitted_title)
                    .withContent(R.string.moa_permissions_request_submitted_content)
                    .withPrimaryButton(R.string.button_close)
                showFragment(builder.build2())
            }

            is ResultFragment -> {
                // Only a success result screen sets result code 117, before the activity either
                // opens LoginActivity or finishes.
                if (fragment.resultType == Result.ResultType.SUCCESS) {
                    setResult(117)
                }

                // For example, error code 5104 from AddEmailFragment shows YOU_ARE_ACCOUNT_HOLDER,
                // and that result screen then opens LoginActivity with request code 106 instead of
                // finishing. The outcome of LoginActivity arrives in onActivityResult.
                if (lastErrorName == PermissionsEligibilityError.YOU_ARE_ACCOUNT_HOLDER.name ||
                    lastErrorName == PermissionsEligibilityError.ALREADY_HAVE_ACCESS.name) {
                    startActivityForResultWithArgs(106, LoginActivity::class.java)
                    return
                }

                finish()
            }

        }
    }

    override fun onFragmentDetached(fragment: Fragment?) {
        if (fragment is AddEmailFragment) {
            // A code found in PermissionsEligibilityError builds the result screen from that
            // constant and returns early, which skips the generic error below.
            PermissionsEligibilityError.findByCode(fragment.errorCode)?.let {
                val builder = ResultFragment.Builder<ResultFragment, Result>(it.type, it.title)
                    .withMessagingTopic(R.string.moa_permissions_title)
                    .withContent(it.message)
                    .withPrimaryButton(it.primaryButton)

                lastErrorName = it.name

                showFragment(builder.build2())
                return
            }
        }

        if (fragment is RequestAccessFragment) {
            PermissionsRequestError.findByCode(fragment.getErrorCode())?.let {
                val builder = ResultFragment.Builder<ResultFragment, Result>(it.type, it.title)
                    .withMessagingTopic(R.string.moa_permissions_title)
                    .withContent(it.message)
                    .withPrimaryButton(it.primaryButton)

                lastErrorName = it.name

                showFragment(builder.build2())
                return
            }
        }

        if (fragment is ResultFragment) {
            // With no mapped error recorded, a result screen leaving closes the activity.
            if (lastErrorName == "") finish() // For the not handled codes
        } else if (fragment is AddEmailFragment || fragment is RequestAccessFragment) {
            // An unmapped code from either input step shows the generic failure screen.
            showGenericError()
        }
    }

    private fun showGenericError() {
        val builder = ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, R.string.moa_permissions_could_not_update_access_title)
            .withMessagingTopic(R.string.moa_permissions_title)
            .withContent(R.string.moa_permissions_generic_error)
            .withHidePrimaryButton(true)
            .withSecondaryButton(R.string.button_close)

        lastErrorName = ""

        showFragment(builder.build2())
    }

    override fun onBackPressed() {
        if (getCurrentFragment() is ResultFragment) {
            // After COULD_NOT_SUBMIT the back press does nothing, while after any other result
            // screen it sets 117 and finishes.
            if (lastErrorName != PermissionsRequestError.COULD_NOT_SUBMIT.name) {
                setResult(117)
                finish()
            }
        } else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A LoginActivity result of 101 is passed on as 118 before finishing, and 102 finishes
        // without setting a result here. Any other code leaves the activity open.
        when (resultCode) {
            101 -> {
                setResult(118)
                finish()
            }

            102 -> {
                finish()
            }
        }
    }
}
