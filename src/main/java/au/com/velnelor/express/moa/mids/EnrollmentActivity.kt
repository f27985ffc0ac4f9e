/*
 * Runs an identity enrollment and reauthentication flow: it passes its launch arguments to a view
 * model, reacts to typed server responses and moves between fragments of one nav graph. onCreate
 * copies the arguments into the view model, asks for a provider id, builds the SDK core and audit
 * managers, and observes LiveData that starts a scan or navigates. Each response comes back
 * through showData, which dispatches on its type. Pending document and authentication statuses are
 * re-polled every 5 seconds with Runnables posted to the main handler, and onDestroy removes them
 * before resetting the session. Most branches clear audit events first and only store state or
 * navigate inside that callback.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.featureflags.FeatureGates
import app.logging.Logger.logDebug
import app.logging.Logger.logInfo
import app.navigation.base.NavGraphDetails
import app.session.AppSession
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.mids.MastercardUtil.DocumentVerficationStatus
import au.com.velnelor.express.moa.mids.service.model.AccessTokensResponse
import au.com.velnelor.express.moa.mids.service.model.AccountSearchesResponse
import au.com.velnelor.express.moa.mids.service.model.DeleteSessionResponse
import au.com.velnelor.express.moa.mids.service.model.DocumentConfirmationResponse
import au.com.velnelor.express.moa.mids.service.model.DocumentDataResponse
import au.com.velnelor.express.moa.mids.service.model.DocumentExpiredError
import au.com.velnelor.express.moa.mids.service.model.IdentitySearchesResponse
import au.com.velnelor.express.moa.mids.service.model.InitAuthenticationResponse
import au.com.velnelor.express.moa.mids.service.model.MastercardError
import au.com.velnelor.express.moa.mids.service.model.ProviderIdResponse
import au.com.velnelor.express.moa.mids.service.model.ResultAuthenticationResponse
import au.com.velnelor.express.moa.mids.service.model.RpSearchesResponse
import au.com.velnelor.express.moa.mids.service.model.ShareIdResponse
import au.com.velnelor.express.moa.mids.service.model.TechnicalError
import au.com.velnelor.express.moa.mids.service.model.UnreadableDocumentError
import com.sylatix.dis.mids.base.audit.MIDSAuditManager
import com.sylatix.dis.mids.base.core.MIDSCoreManager
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSScanSide
import com.sylatix.dis.mids.base.verification.data.model.MIDSCountry
import java.io.Serializable
import java.util.Date

class EnrollmentActivity: MastercardActivity<Serializable, MastercardViewModel, ViewDataBinding>(), UiMarker, Marker2 {
    override fun getLayoutId() = 0

    val bindingVariable = 0

    /**
     * Kept as a field so the same instance can be posted again on each pending response and later
     * removed, since removeCallbacks matches by instance.
     */
    private val documentDataPoll = Runnable { viewModel.fetchDocumentData() }

    /**
     * Same instance-based polling as documentDataPoll, but for authentication results.
     */
    private val authenticationResultPoll = Runnable { viewModel.fetchAuthenticationResults() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SECOND and THIRD arguments replace the view model's values only when present; when
        // absent, the view model keeps whatever it already holds.
        getArgument<EnrollmentAction>(DataView.Arg.SECOND)?.let {
            viewModel.enrollmentAction = it
        }

        getArgument<ReauthAction>(DataView.Arg.THIRD)?.let {
            viewModel.reauthAction = it
        }

        val referenceId = getArgument<String>(DataView.Arg.FIRST)
        // A provider id is requested only for a non-empty reference id and only while the view
        // model has none, so a view model that already has one is not asked again.
        if (!referenceId.isNullOrEmpty() && viewModel.providerId == null) {
            viewModel.referenceId = referenceId
            viewModel.requestProviderId(viewModel.referenceId)
        }

        // The core manager is built from viewModel.config after initMcSdk, and the audit manager
        // is attached in the same block, so both are set before checkUserProfileRegistered runs.
        viewModel.initMcSdk()
        MIDSCoreManager(this, viewModel.config).run {
            viewModel.setCoreManager(this)
            viewModel.setAuditManager(MIDSAuditManager(this@EnrollmentActivity))
        }

        viewModel.checkUserProfileRegistered()

        viewModel.pdsAvailable.observe(this) {
            // Only a true value navigates, and nothing happens while the landing fragment is
            // current; a MANAGE_ID reauth shows the onboarding carousel unless it was hidden, and
            // every other case goes to reauthentication with the current reauthAction.
            if (it && navController.currentDestination?.id != R.id.enrollmentLandingFragment) {
                if (viewModel.reauthAction == ReauthAction.MANAGE_ID && !MastercardUtil.isOnboardingCarouselHidden()) {
                    navigateTo(R.id.mastercardOnboardingFragment, MastercardOnboardingFragmentArgs.Builder(OnboardingType.MANAGE_ID).build().toBundle())
                } else {
                    navigateTo(R.id.mastercardReauthenticationFragment, MastercardReauthenticationFragmentArgs.Builder(viewModel.reauthAction).build().toBundle())
                }
            }
        }

        viewModel.documentTypes.observe(this) {
            // The emitted list is not read; a scan starts only if viewModel.documentType is set,
            // always for country "AUS".
            viewModel.documentType?.let {
                // A null enrollmentManager gives a null result, so no scan starts and no error is
                // reported.
                val scanRequestResult = viewModel.enrollmentManager?.startScan(MIDSCountry("AUS"), it)

                val error = scanRequestResult?.error
                // The SDK error's enum name is matched to a MastercardError and sent to onError.
                if (error != null) {
                    logInfo("Mastercard startScan error $error")
                    onError(MastercardError.match(error.name))
                }

            }
        }

        viewModel.scanSides.observe(this) {
            // An empty list of sides does nothing; the scan screen opens only once sides exist and
            // a document type is set, and a null country passes a null name.
            if (it.isNotEmpty()) {
                viewModel.documentType?.let { documentType ->
                    navigateTo(
                        R.id.mastercardScanFragment,
                        MastercardScanFragmentArgs.Builder(documentType)
                            .setCountryName(viewModel.country?.name)
                            .build().toBundle()
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removing both polls stops delayed fetches from firing after the activity is destroyed.
        AppSession.getMainHandler().removeCallbacks(documentDataPoll)
        AppSession.getMainHandler().removeCallbacks(authenticationResultPoll)

        viewModel.resetSession(false)
    }

    override fun onBackPressed() {
        val fragment = currentFragment
        // The back action depends on the current fragment; the listed flow screens ask for
        // confirmation through the exit dialog instead of leaving.
        when {
            fragment is EnrollmentFragment ||
                    fragment is MastercardLoadingFragment ||
                    fragment is MastercardShareIdFragment ||
                    fragment is MastercardVerificationFragment ||
                    fragment is MastercardOnboardingFragment ||
                    fragment is MastercardManageIdFragment ->
                MastercardUtil.showExitDialog(this)
            fragment is MastercardErrorFragment ->
                if (!fragment.hasNoImmediateExit()) {
                    finish()
                } else {
                    MastercardUtil.showExitDialog(this)
                }
            fragment is MastercardScanFragment ->
                when {
                    // Back is ignored during the face scan; outside standalone enrollment it pops
                    // normally, and in standalone enrollment it asks to exit.
                    viewModel.getScanSide() == MIDSScanSide.FACE -> {
                        // Do nothing
                    }
                    viewModel.enrollmentAction != EnrollmentAction.STANDALONE_ENROLLMENT -> super.onBackPressed()
                    else -> MastercardUtil.showExitDialog(this)
                }
            // Verified screens end the flow, so back finishes the activity.
            fragment is MastercardVerifiedTprpFragment ||
                    fragment is MastercardVerifiedStandaloneFragment ->
                finish()
            else -> super.onBackPressed()
        }
    }

    override fun getDefaultMessage(): Int = R.string.enroll_failed

    override fun usesNestedScroll() = true

    /**
     * The graph starts at the enrollment fragment with the SECOND argument, or
     * EnrollmentAction.NONE when it is missing.
     */
    override fun createNavGraph(): NavGraphDetails {
        return NavGraphDetails(
            R.navigation.mastercard_nav_graph,
            R.id.enrollmentFragment,
            EnrollmentFragmentArgs.EnrollmentFragmentArgsBuilder(getArgument<EnrollmentAction>(DataView.Arg.SECOND) ?: EnrollmentAction.NONE).build().toBundle()
        )
    }

    /**
     * Each response type runs its own step; several branches start the next request, whose
     * response comes back here.
     */
    override fun showData(data: Serializable) {
        when (data) {
            is ProviderIdResponse -> {
                logInfo("Mastercard providerId: ${data.providerId}")
                viewModel.providerId = data.providerId
                // Stores the session against the reference id and the channel returned with the
                // provider id.
                MastercardUtil.setSession(viewModel.referenceId, data.channel)
            }
            is AccessTokensResponse -> {
                logInfo("Mastercard accessTokensResponse received")
                (viewModel.accessTokens as MutableLiveData<AccessTokensResponse>).postValue(data)
                startFraudDetection()
            }
            is DocumentDataResponse -> {
                logInfo("Mastercard documentDataResponse: ${data.status}")

                // A PENDING status schedules another fetchDocumentData in 5000 ms; its response
                // returns here, so polling goes on until the status changes.
                if (data.status == DocumentVerficationStatus.PENDING.name) {
                    logDebug("Mastercard PENDING")
                    AppSession.getMainHandler().postDelayed(
                        documentDataPoll,
                        5000L
                    )
                } else {
                    // Licences report their issuing state; other documents report their issuing
                    // country.
                    MastercardUtil.setCountryOrState(
                        if (data.documentData.isDocumentTypeLicence()) data.documentData.issuingState
                        else data.documentData.issuingCountry
                    )

                    val expiryDateStr = data.documentData.expiryDate.let {
                        // An empty expiry string counts as missing, so both lead to
                        // UnreadableDocumentError.
                        if (it?.isNotEmpty() == true) it else null
                    }
                    if (expiryDateStr == null) {
                        onError(UnreadableDocumentError())
                    } else {
                        // A date that fails to parse is reported like a missing one, as
                        // UnreadableDocumentError.
                        val expiryDate = DateUtil.parseMastercardDate(expiryDateStr) ?: run {
                            onError(UnreadableDocumentError())
                            // Returns from showData, skipping the expiry check and navigation.
                            return
                        }
                        // The parsed expiry is compared with the current time; for example, a date
                        // already passed gives DocumentExpiredError and no navigation.
                        val isExpired = DateUtil.isPast(expiryDate, Date())
                        if (!isExpired) {
                            logDebug("Mastercard Document not expired")
                            // The document data, country, access token and navigation are applied
                            // only after audit events are cleared; country stays null when no
                            // issuing country is present.
                            viewModel.clearAuditEvents {
                                MastercardError.reset()
                                viewModel.documentData = data
                                viewModel.country = data.documentData.issuingCountry?.let {
                                    MIDSCountry(it)
                                }
                                viewModel.accessToken = data.xMidsUserAuthSessionId
                                navigateTo(
                                    R.id.mastercardVerificationFragment,
                                    MastercardVerificationFragmentArgs.Builder(data.documentData)
                                        .build().toBundle()
                                )
                            }
                        } else {
                            logDebug("Mastercard Document expired")
                            onError(DocumentExpiredError())
                        }
                    }
                }
            }

            is DocumentConfirmationResponse -> {
                logInfo("Mastercard documentConfirmationResponse: $data")
                // After the audit clear and the PDS update, audit events are fetched and the
                // session is deleted when that completes, while navigation to the loading screen
                // happens at once without waiting for them.
                viewModel.clearAuditEvents {
                    viewModel.documentConfirmation = data
                    viewModel.updatePds(data.pds) {
                        viewModel.fetchAuditEvents {
                            viewModel.deleteSession()
                        }
                        navigateTo(
                            R.id.mastercardLoadingFragment,
                            MastercardLoadingFragmentArgs.Builder(
                                if (viewModel.enrollmentAction == EnrollmentAction.STANDALONE_ENROLLMENT) LoadingState.VERIFIED else LoadingState.ID_READY
                            ).build().toBundle()
                        )
                    }
                }
            }

            is ShareIdResponse -> {
                logInfo("Mastercard shareIdResponse: $data")
                viewModel.shareIdResponse = data
                viewModel.updatePds(data.pds) {
                    // After the PDS update, success is shown only if authentication already
                    // completed; otherwise the error screen opens.
                    if (viewModel.authenticationComplete)
                        navigateTo(
                            R.id.mastercardSuccessFragment,
                            MastercardSuccessFragmentArgs.MastercardSuccessFragmentArgsBuilder(SuccessState.ID_SHARED).build().toBundle()
                        )
                    else
                        navigateTo(R.id.mastercardErrorFragment)
                }

            }

            is DeleteSessionResponse -> {
                logInfo("Mastercard deleteSessionResponse: $data")
                // A deleted session only triggers an audit event clear.
                viewModel.clearAuditEvents {
                    // Do nothing
                }
            }

            is InitAuthenticationResponse -> {
                logInfo("Mastercard authenticationResponse: $data")
                // The authentication response reaches observers only after audit events are
                // cleared.
                viewModel.clearAuditEvents {
                    (viewModel.initAuthentication as MutableLiveData<InitAuthenticationResponse>).postValue(data)
                }
            }

            is ResultAuthenticationResponse -> {
                // Same 5-second polling as document data, driven by fetchAuthenticationResults.
                if (data.status == DocumentVerficationStatus.PENDING.name) {
                    logDebug("Mastercard PENDING")
                    AppSession.getMainHandler().postDelayed(
                        authenticationResultPoll,
                        5000L
                    )
                } else {
                    logInfo("Mastercard resultAuthenticationResponse: $data")
                    viewModel.clearAuditEvents {
                        viewModel.authenticationResult = data
                        viewModel.accessToken = data.xMidsUserAuthSessionId
                        viewModel.updatePds(data.pds) {
                            // A MANAGE_ID reauth goes on to identity searches; other actions open
                            // the share screen with the view model's document type, or the stored
                            // selection when it is null.
                            if (viewModel.reauthAction == ReauthAction.MANAGE_ID) {
                                viewModel.fetchIdentitySearches()
                            } else {
                                navigateTo(
                                    R.id.mastercardShareIdFragment,
                                    MastercardShareIdFragmentArgs.MastercardShareIdFragmentArgsBuilder(
                                        viewModel.documentType ?: MastercardUtil.getSelectedDocumentType(),
                                        true
                                    ).build().toBundle()
                                )
                            }
                        }
                    }
                }
            }

            is IdentitySearchesResponse -> {
                logInfo("Mastercard identitySearchesResponse: $data")
                viewModel.clearAuditEvents {
                    viewModel.identitySearches = data
                    viewModel.accessToken = data.xMidsUserAuthSessionId
                    // The rotated PDS is saved without waiting, and account searches are requested
                    // straight after, not from the update callback.
                    viewModel.updatePds(data.rotatedPds) {
                        // Do nothing
                    }
                    viewModel.fetchAccountSearches()
                }
            }

            is AccountSearchesResponse -> {
                logInfo("Mastercard accountSearchesResponse: $data")
                viewModel.accountSearches = data
                // The feature gate decides whether relying-party searches are fetched before the
                // manage screen opens, making the chain identity, account, optional relying-party,
                // then manage.
                if (FeatureGates.isMcidIdActivitiesApiOn()) {
                    viewModel.fetchRpSearches()
                } else {
                    navigateTo(R.id.mastercardManageIdFragment)
                }
            }

            is RpSearchesResponse -> {
                logInfo("Mastercard rpSearchesResponse: $data")
                viewModel.rpSearches = data
                navigateTo(R.id.mastercardManageIdFragment)
            }

            else -> {
                // Any response type not handled above is reported as a TechnicalError.
                onError(TechnicalError())
            }
        }
    }
}
