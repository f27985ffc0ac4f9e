/*
 * Date-of-birth check that comes before the eSIM plan list. The button enables when the date field
 * validates. Submitting formats the date as yyyyMMdd and asks the view model to verify it with the
 * token from the navigation args. A successful load records the submitted date and moves on to the
 * plan list. A mismatch shows an inline error, while other eSIM errors open the link-error screen.
 * A date already verified, with no error since, skips the request and navigates directly.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.onboarding.esim.model.DOBNotMatched
import au.com.velnelor.express.moa.onboarding.esim.model.EsimError
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import app.databinding.DateOfBirthBindingBase
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import ui.ErrorDisplay

class EsimVerifyDOBFragment : EsimBaseFragment<Serializable, EsimVerifyDobViewModel, DateOfBirthBindingBase>() {

    private val args: EsimVerifyDOBFragmentArgs by navArgs()
    /**
     * Set on any error and cleared on every loading change. While it is true, resubmitting the
     * same date sends a new request.
     */
    private var hasError = false

    private lateinit var tokenId: String

    /**
     * Locale.US keeps the digits ASCII whatever the device locale, so 1 Feb 1990 becomes 19900201.
     */
    private val dobFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    /**
     * Date confirmed by the last successful load, copied from pendingDob.
     */
    private var lastSubmittedDob: String? = null

    private var pendingDob: String? = null

    override val titleRes = R.string.esim_activation

    override fun getDefaultMessage() = R.string.esim_activation_verify_dob_message

    override fun getLayoutResId() = R.layout.fragment_esim_verify_dob

    override fun onLoadingChanged(success: Boolean) {
        // Cleared whatever the value of success.
        hasError = false
        if (success) {
            binding.dobError.visibility = View.GONE
            // Only on success does the pending date become the verified one, so a failed request
            // never enables the shortcut in submitDob.
            lastSubmittedDob = pendingDob
            navigateToEsimList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tokenId = args.tokenId

        // Runs only after tokenId is set from the navigation args, because it receives that token.
        EsimNavigationHelper.createLoginOrOverview(tokenId, viewModel)
    }

    override fun onError(throwable: Throwable) {
        hasError = true
        val esimError = throwable as? EsimError
        if (esimError != null) {
            // A non-matching date keeps the user on this screen with the inline message. Any other
            // eSIM error navigates away and carries the error with it.
            if (esimError is DOBNotMatched) {
                binding.dobError.visibility = View.VISIBLE
            } else {
                navigate(EsimVerifyDobDirections.toEsimActivationLinkError(esimError))
            }
        } else {
            super.onError(throwable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            dateOfBirthEditText.setListener { field, success ->
                button.isEnabled = success
                if (!field.text.isNullOrEmpty()) {
                    // Once the field has text, its accessibility delegate is removed.
                    dateOfBirthEditText.accessibilityDelegate = null
                }
            }

            // accessibility description for the date of birth field
            ErrorDisplay.setDescription(dateOfBirthEditText, AppUtils.getStringRes(R.string.esim_activation_dob_a11y))

            button.setOnClickListener { submitDob() }
        }
    }

    private fun submitDob() {
        val dob = dobText
        if (!dob.isNullOrEmpty()) {
            // For example, after 19900201 succeeded, tapping again with 19900201 and no error
            // navigates without a request. A different date, or any error since, sends a new
            // request.
            if (lastSubmittedDob == dob && !hasError) {
                navigateToEsimList()
            } else {
                pendingDob = dob
                viewModel.verifyDob(tokenId, dob)
            }

            // The continue event is tracked for every non-empty date, including the shortcut path.
            EsimUtil.trackEvent(
                R.string.adobe_aid_esim_activation_solution,
                R.string.adobe_pn_esim,
                R.string.adobe_an_link_esim_activation_verify_dob_continue
            )
        }
    }

    private fun navigateToEsimList() =
        navigate(EsimVerifyDobDirections.toEsimPlanList().setTokenId(tokenId))

    /**
     * Null when no date is picked, which makes submitDob do nothing.
     */
    val dobText: String?
        get() = binding.dateOfBirthEditText.date?.let { dobFormat.format(it) }
}
