/*
 * Shows the document-type choices and a consent checkbox, and starts MIDS enrollment from them. A
 * button tap records the choice on the view model and queues a one-shot countryCallback, which
 * runs when the countries LiveData next emits. Keeping the consent box checked for one second
 * starts a permission check. That check observes accessTokensLoading and, once loading ends,
 * initializes the enrollment manager with the returned tokens. The navigation argument picks the
 * entry path: re-select a stored document with consent given, jump to standalone onboarding,
 * rescan for a known country, or show the introduction once.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.OptionsBinding2
import app.logging.Logger
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.moa.mids.service.model.AccessTokensResponse
import au.com.velnelor.express.moa.mids.service.model.MastercardError
import au.com.velnelor.express.moa.mids.service.model.TechnicalError
import com.sylatix.dis.mids.base.verification.authentication.MIDSAuthenticationManager
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import com.sylatix.dis.mids.base.verification.data.model.MIDSCountry
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError
import java.io.Serializable

/**
 * Manages UI for selecting document type to enrol, and delegates the MIDS enrolment to [MIDSAuthenticationManager].
 */
class EnrollmentFragment : MastercardFragment<Serializable, MastercardViewModel, OptionsBinding2>(),
    MastercardFragment.MenuIdProvider {

    /**
     * enrollmentAction picks which entry branch onViewCreated runs, and in the rescan branch it
     * also carries the country and the document type.
     */
    private val navArgs: EnrollmentFragmentArgs by navArgs()

    /**
     * Pending one-shot reaction to the next countries emission; the document buttons or the rescan
     * branch set it, and onCountriesLoaded clears it after running it.
     */
    private var countryCallback: ((List<MIDSCountry>) -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.fragment_mastercard_enrollment
    override fun getMenuId(): Int = R.menu.cancel
    override fun usesInlineMessages(): Boolean = true
    override fun isFragmentScopedViewModel() = false
    override fun getMessageId(): Int = R.string.enrollment_steps
    override fun showBackButton(): Boolean =
        false
    override val cancelTitleId: Int
        get() = 2131955629
    override val cancelMessageId: Int
        get() = 2131956330

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.countries.observe(viewLifecycleOwner) { onCountriesLoaded(it) }
        viewModel.scanFinished.observe(viewLifecycleOwner) { onDvsCheckChanged(it) }
        binding.secondButton.setOnClickListener { onDrivingLicenseClicked(binding, it) }
        binding.firstButton.setOnClickListener { onPassportClicked(binding, it) }
        binding.thirdButton.setOnClickListener { onOtherDocumentClicked(binding, it) }
        binding.titleText.setOnClickListener { onTipsClicked(it) }
        // A single Runnable instance is kept so the same object can be both posted and removed; a
        // fresh lambda on each toggle could not be cancelled.
        val uncheckDeclaration = Runnable { onConsentUnchecked(binding) }
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onConsentToggled(uncheckDeclaration, isChecked)
        }
        // REQUEST_PERMISSIONS re-applies a stored document type with consent already given, which
        // checks the box and restarts the delayed permission check; nothing happens if no type is
        // stored.
        when (navArgs.enrollmentAction) {
            EnrollmentAction.REQUEST_PERMISSIONS -> viewModel.documentType?.let { selectDocumentType(it, true) }
            EnrollmentAction.STANDALONE_ENROLLMENT -> {
                viewModel.introductionShown = true
                MastercardUtil.setSession(viewModel.referenceId, "MOA")
                navigateTo(
                    R.id.enrollmentToOnboarding,
                    MastercardOnboardingFragmentArgs.Builder(OnboardingType.STANDALONE_ENROLLMENT)
                        .build().toBundle()
                )
            }
            EnrollmentAction.SCAN_DOCUMENT_AGAIN -> navArgs.enrollmentAction.run {
                if (country != null && documentType != null) {
                    // The callback ignores the loaded list and requests types for the country in
                    // the argument, which the null check above guarantees is present.
                    countryCallback = { viewModel.requestDocumentTypes(navArgs.enrollmentAction.country!!) }
                    // When tokens arrive, the stored document type is selected with consent given,
                    // which checks the box so the permission check starts after the one-second
                    // delay.
                    viewModel.accessTokens.observe(viewLifecycleOwner) { onDocumentTypeReady(it) }
                }
            }
            EnrollmentAction.NONE -> {
                // The flag is kept on the view model, so the introduction is shown at most once
                // while the flag stays set, not on every view creation.
                if (!viewModel.introductionShown) {
                    viewModel.introductionShown = true
                    showIntroduction()
                }
            }
        }
    }

    /* Private functions */

    private fun onDrivingLicenseClicked(binding: OptionsBinding2, view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955392
        )

        // Runs on the next countries emission: it takes the first country whose isoCode is AUS and
        // requests its document types; if no country matches, nothing is requested.
        countryCallback = {
            it.firstOrNull { country -> country.isoCode == "AUS" }
                ?.let { country -> viewModel.requestDocumentTypes(country) }
        }

        // Exactly one of the three option flags is true, matching the tapped button.
        binding.apply {
            secondOption = true
            firstOption = false
            thirdOption = false
        }
        // Passing false clears the consent box, so a new choice needs fresh consent before the
        // permission check can start.
        selectDocumentType(MIDSDocumentType.DRIVING_LICENSE, false)
    }

    private fun onPassportClicked(binding: OptionsBinding2, view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955390
        )

        countryCallback = {
            it.firstOrNull { country -> country.isoCode == "AUS" }
                ?.let { country -> viewModel.requestDocumentTypes(country) }
        }

        binding.apply {
            secondOption = false
            firstOption = true
            thirdOption = false
        }
        selectDocumentType(MIDSDocumentType.PASSPORT, false)
    }

    private fun onOtherDocumentClicked(binding: OptionsBinding2, view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955393
        )

        // On the next countries emission this choice navigates onward instead of requesting
        // document types.
        countryCallback = {
            navigate(EnrollmentToLoadingDirections.actionEnrollmentToFirstStep())
        }

        binding.apply {
            secondOption = false
            firstOption = false
            thirdOption = true
        }
        selectDocumentType(MIDSDocumentType.PASSPORT, false)
    }

    private fun onTipsClicked(view: View) {
        BaseAnalytics.logEventWithLabel(
            2131953414,
            2131953209,
            getString(R.string.enrollment_action_view_introduction,
                getString(R.string.enrollment_introduction)
            )
        )
        navigate(EnrollmentToLoadingDirections.actionEnrollmentToSecondStep())
    }

    private fun onConsentUnchecked(binding: OptionsBinding2) {
        // This runs one second after the box was checked; clearing the box afterwards fires the
        // listener with false, which only removes the runnable that has already run.
        startPermissionCheck()
        binding.checkBox.isChecked = false
    }

    private fun onConsentToggled(uncheck: Runnable, isChecked: Boolean) {
        // Example: checking at t=0 schedules the runnable for t=1000 ms, and unchecking at t=400
        // ms removes it, so no permission check starts.
        if (isChecked) rootView.postDelayed(uncheck, 1000L)
        else rootView.removeCallbacks(uncheck)
    }

    private fun onCountriesLoaded(countries: List<MIDSCountry>) {
        // The callback is cleared after it is invoked so a later emission does not repeat the
        // request or navigation; with no callback pending, an emission is ignored.
        countryCallback?.invoke(countries)
        countryCallback = null
    }

    private fun onDocumentTypeReady(response: AccessTokensResponse) {
        response.run {
            // This relies on the rescan branch having checked that documentType is not null before
            // it observed accessTokens.
            selectDocumentType(navArgs.enrollmentAction.documentType!!, true)
        }
    }

    private fun onDvsCheckChanged(show: Boolean) {
        if (show) navigate(EnrollmentToLoadingDirections.actionEnrollmentToLoading(LoadingState.DVS_CHECK))
    }

    private fun selectDocumentType(documentType: MIDSDocumentType, userAlreadyConsented: Boolean) {
        // The type is stored on both the view model and MastercardUtil; setting the box to true
        // starts the delayed permission check only if the box was unchecked, because the checked
        // listener fires only on a change.
        viewModel.documentType = documentType
        MastercardUtil.setSelectedDocumentType(documentType)
        binding.checkBox.isChecked = userAlreadyConsented
    }

    private fun startPermissionCheck() {
        runWithPermissions {
            // Earlier observers are removed first, so repeated consent checks do not stack
            // observers that would each react to the same loading change.
            viewModel.accessTokensLoading.removeObservers(viewLifecycleOwner)
            viewModel.accessTokensLoading.observe(viewLifecycleOwner) { showLoading ->
                if (showLoading) showInfo(2131956996)
                else {
                    dismissDialogs()
                    // The token read is posted to the root view so it runs after the current
                    // dispatch; a missing token value when loading ends is reported as a
                    // TechnicalError.
                    rootView.post {
                        viewModel.accessTokens.value?.let { initializeEnrollment(it) }
                            ?: onError(TechnicalError())
                    }
                }
            }
        }
    }

    /* Private functions */

    private fun initializeEnrollment(accessTokensResponse: AccessTokensResponse) {
        Logger.logDebug("Mastercard initializeEnrollmentManager")
        // If the view model holds no enrollment manager, nothing is initialized and no message is
        // shown.
        viewModel.enrollmentManager?.run {
            initialize(
                requireActivity(),
                accessTokensResponse.sdkToken,
                MastercardUtil.parseDataCenter(accessTokensResponse.apiDataCenter)
            )?.apply {
                when {
                    error != null -> {
                        Logger.logInfo("Mastercard midsEnrollmentManager error $error")
                        when (error) {
                            // An already-initialized manager counts as success, so the listener's
                            // onInitialized is called directly.
                            MIDSVerificationError.INITIALIZATION_ALREADY_COMPLETED -> {
                                viewModel.enrollmentListener.onInitialized()
                            }
                            else -> {
                                // Any other error is mapped to a MastercardError by the enum name
                                // of the MIDS error.
                                onError(MastercardError.match(error.name))
                            }
                        }
                    }
                    // With no error, only a response of exactly true shows the consent message;
                    // false or null leaves the screen unchanged.
                    response == true -> showInfo(R.string.enrollment_consent)
                }
            }
        }
    }

    fun showIntroduction(){
        navigate(EnrollmentToLoadingDirections.actionEnrollmentToThirdStep())
    }
}
