/*
 * Drives an identity enrollment and re-authentication flow. It connects SDK managers to callback
 * objects, relays their progress into LiveData for the UI, and calls the remote service for
 * tokens, document data and results. Start-up begins with checkUserProfileRegistered, whose answer
 * comes back to onSuccess tagged with a numeric callback identifier. From there it either loads
 * the stored pds and profile id, or creates a local and a cloud profile and then calls
 * requestAccessTokens. The scan listeners update the scan count and capture flags; when an SDK
 * session yields a reference number, that number becomes workflowId, audit events are fetched, and
 * then document data or authentication results are requested. Most remote calls do nothing unless
 * the shared fields they read are already set, so the order of these steps matters.
 */
package au.com.velnelor.express.moa.mids

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import app.audit.AuditCallback
import app.callback.ResultCallback
import callbacks.ResultCallback as PayloadResultCallback
import app.verification.listener.ScanProgressCallback
import app.verification.listener.VerificationCallback
import app.logging.Logger
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.mids.service.model.AccessTokenRequest
import au.com.velnelor.express.moa.mids.service.model.AccessTokensResponse
import au.com.velnelor.express.moa.mids.service.model.AccountRpSearchesRequest
import au.com.velnelor.express.moa.mids.service.model.AccountSearchesResponse
import au.com.velnelor.express.moa.mids.service.model.DeleteSessionRequest
import au.com.velnelor.express.moa.mids.service.model.DocumentConfirmationRequest
import au.com.velnelor.express.moa.mids.service.model.DocumentConfirmationResponse
import au.com.velnelor.express.moa.mids.service.model.DocumentData
import au.com.velnelor.express.moa.mids.service.model.DocumentDataRequest
import au.com.velnelor.express.moa.mids.service.model.DocumentDataResponse
import au.com.velnelor.express.moa.mids.service.model.ErrorCodes
import au.com.velnelor.express.moa.mids.service.model.FraudDetection
import au.com.velnelor.express.moa.mids.service.model.IdentitySearchesRequest
import au.com.velnelor.express.moa.mids.service.model.IdentitySearchesResponse
import au.com.velnelor.express.moa.mids.service.model.InitAuthenticationRequest
import au.com.velnelor.express.moa.mids.service.model.InitAuthenticationResponse
import au.com.velnelor.express.moa.mids.service.model.MastercardError
import au.com.velnelor.express.moa.mids.service.model.NuDetectMeta
import au.com.velnelor.express.moa.mids.service.model.ProviderIdRequest
import au.com.velnelor.express.moa.mids.service.model.ResultAuthenticationRequest
import au.com.velnelor.express.moa.mids.service.model.ResultAuthenticationResponse
import au.com.velnelor.express.moa.mids.service.model.RpSearchesResponse
import au.com.velnelor.express.moa.mids.service.model.ShareIdRequest
import au.com.velnelor.express.moa.mids.service.model.ShareIdResponse
import au.com.velnelor.express.moa.mids.service.model.TechnicalError
import au.com.velnelor.express.moa.mids.service.model.TpAuditMetadata
import au.com.velnelor.express.moa.mids.service.model.UserProfilesRequest
import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent
import com.sylatix.dis.mids.audit.data.enumeration.MIDSAuditError
import com.sylatix.dis.mids.base.audit.MIDSAuditManager
import com.sylatix.dis.mids.base.common.enumeration.MIDSTransactionType
import com.sylatix.dis.mids.base.core.MIDSCoreManager
import com.sylatix.dis.mids.base.frauddetect.MIDSFraudDetectionManager
import com.sylatix.dis.mids.base.verification.authentication.MIDSAuthenticationManager
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSScanSide
import com.sylatix.dis.mids.base.verification.data.model.MIDSCountry
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError
import com.sylatix.dis.mids.base.verification.enrollment.MIDSEnrollmentManager
import com.sylatix.dis.mids.core.data.enumeration.PDSType
import java.io.Serializable
import java.util.UUID
import jalrator.JalratorScanController
import app.verification.audit.ServiceAuditData

/**
 * Serves as the one ResultCallback for every coreManager request. Each request passes its own
 * identifier (1000 to 1004 and 1007) so onSuccess can tell the replies apart, while audit requests
 * use separate AuditCallback objects.
 */
open class MastercardViewModel : BaseViewModel<Serializable>(),
                                 ResultCallback<Any> {

    /**
     * Public and mutable; resetSession posts null to it.
     */
    val accessTokens = MutableLiveData<AccessTokensResponse>()
    private val _countries = MutableLiveData<List<MIDSCountry>>()
    val countries: LiveData<List<MIDSCountry>>
        get() = _countries
    private val _documentTypes = MutableLiveData<List<MIDSDocumentType>>()
    val documentTypes: LiveData<List<MIDSDocumentType>>
        get() = _documentTypes
    private val _scanSides = MutableLiveData<List<MIDSScanSide>>()
    val scanSides: LiveData<List<MIDSScanSide>>
        get() = _scanSides
    /**
     * Starts at 0 and counts captured scan sides; getScanSide uses it as the index of the next
     * side.
     */
    private val _scanCount = MutableLiveData(0)
    val scanCount: LiveData<Int>
        get() = _scanCount
    private val _documentCaptured = MutableLiveData<Boolean>()
    val documentCaptured: LiveData<Boolean>
        get() = _documentCaptured
    /**
     * Posted by both scan listeners with the allPartsScanned flag: false after a partial capture,
     * true once the last side is in.
     */
    val scanFinished = MutableLiveData<Boolean>()
    val initAuthentication = MutableLiveData<InitAuthenticationResponse>()
    /**
     * Posted true once the authentication listener reports that its scan sides are loaded.
     */
    val authenticationConfigured = MutableLiveData<Boolean>()
    /**
     * True while requestAccessTokens has a request in flight; the completion handler passed to
     * fetchWithHandlers posts false again.
     */
    val accessTokensLoading = MutableLiveData<Boolean>()
    /**
     * Posted true from the 1004 branch of onSuccess when a stored pds was found, in place of
     * requesting enrollment access tokens.
     */
    val pdsAvailable = MutableLiveData<Boolean>()

    /**
     * Receives enrollment SDK events. A reference number becomes workflowId and, once audit events
     * are fetched, triggers fetchDocumentData, which needs userProfileId, country and documentType
     * to be set beforehand.
     */
    val enrollmentListener = object : VerificationCallback {
        override fun onReferenceReceived(referenceNumber: String) {
            Logger.logVerbose("Mastercard enrollmentListener onVerificationFinished workflowId $referenceNumber")
            workflowId = referenceNumber
            fetchAuditEvents { fetchDocumentData() }
        }

        override fun onVerificationError(error: MIDSVerificationError) {
            Logger.logInfo("Mastercard enrollmentListener onError: $error")
            // A user cancel is not shown as an error, but the managers are closed either way.
            if (error != MIDSVerificationError.SDK_USER_CANCELLED) {
                postError(MastercardError.match(error.name))
            }
            // closeManagers drops errors posted during the terminate calls, so a failure during
            // shutdown does not add a second error on top of this one.
            closeManagers()
        }

        override fun onInitialized() {
            Logger.logInfo("Mastercard enrollmentListener onInitializedSuccessfully")
            hideLoading()
            // Countries are requested only after initialization, because requestCountriesList asks
            // the enrollment manager for them directly and reads the returned result.
            requestCountriesList()
        }

        override fun onScanSidesLoaded(scanSides: List<MIDSScanSide>) {
            Logger.logInfo("Mastercard enrollmentListener onSDKConfigured: scanSides $scanSides")
            _scanSides.postValue(scanSides)
        }
    }

    /**
     * Receives authentication SDK events. Unlike the enrollment listener, it loads no countries on
     * start. Readiness is reported from onScanSidesLoaded, and a reference number leads to
     * fetchAuthenticationResults after the audit events arrive.
     */
    val authenticationListener = object : VerificationCallback {
        override fun onReferenceReceived(referenceNumber: String) {
            Logger.logVerbose("Mastercard authenticationListener onVerificationFinished workflowId $referenceNumber")
            workflowId = referenceNumber
            fetchAuditEvents { fetchAuthenticationResults() }
        }

        override fun onVerificationError(error: MIDSVerificationError) {
            Logger.logInfo("Mastercard authenticationListener onError $error")
            if (error != MIDSVerificationError.SDK_USER_CANCELLED) {
                postError(MastercardError.match(error.name))
            }
            hideLoading()
            closeManagers()
        }

        override fun onInitialized() {
            Logger.logInfo("Mastercard authenticationListener onInitializedSuccessfully")
        }

        override fun onScanSidesLoaded(scanSides: List<MIDSScanSide>) {
            Logger.logInfo("Mastercard authenticationListener onSDKConfigured: scanSides $scanSides")
            hideLoading()
            authenticationConfigured.postValue(true)
        }
    }

    /**
     * Scan callbacks for enrollment. Each captured side increments scanCount and tears down the
     * presenter, so a fresh scanPresenter must be attached for the next side. The enrollment scan
     * ends only once all parts are scanned.
     */
    val scanListener = object : ScanProgressCallback {
        override fun onRetakeRequested() {
            Logger.logInfo("Mastercard scanListener onProcessStarted")
            showLoading(2131955334)
        }

        override fun onRecoverableError(error: MIDSVerificationError) {
            Logger.logInfo("Mastercard scanListener onProcessCancelled ${error.name}")
            handleVerificationError(error)
        }

        override fun onUnrecoverableError(error: MIDSVerificationError) {
            when (error) {
                // The blur hint arrives through this callback but is ignored, leaving the
                // presenter and loading state untouched.
                MIDSVerificationError.PRESENTER_ERROR_SHOW_BLUR_HINT -> Unit
                else -> {
                    Logger.logInfo("Mastercard scanListener onError $error")
                    hideLoading()
                    destroyScanPresenter()
                    postError(MastercardError.match(error.name))
                }
            }
        }

        override fun onVerificationComplete() {
            Logger.logInfo("Mastercard onPreparingScan")
        }

        override fun onScanSideCaptured(scanSide: MIDSScanSide, allPartsScanned: Boolean) {
            Logger.logInfo("Mastercard onProcessFinished allPartsScanned $allPartsScanned")
            // endScan is called only after the last side; after a partial capture the enrollment
            // session stays open for the next side.
            if (allPartsScanned) {
                enrollmentManager?.endScan()
            }
            scanFinished.postValue(allPartsScanned)
            // Reads the current value and posts that value plus one. For example, 0 becomes 1
            // after the first side, so getScanSide then returns the second side.
            _scanCount.postValue(_scanCount.value?.plus(1))
            hideLoading()
            destroyScanPresenter()
        }

        override fun onCaptureStarted() {
            Logger.logInfo("Mastercard scanListener onDocumentCaptured")
            hideLoading()
            _documentCaptured.postValue(true)
        }

        override fun onCaptureStopped() {
            Logger.logInfo("Mastercard scanListener onCameraAvailable")
        }
    }

    /**
     * Scan callbacks for authentication. They mirror scanListener but leave scanCount and
     * documentCaptured alone, and they end the authentication scan after every captured side
     * rather than only after the last.
     */
    val authenticationScanListener = object : ScanProgressCallback {
        override fun onRetakeRequested() {
            Logger.logInfo("Mastercard authenticationScanListener onProcessStarted")
            showLoading(2131955334)
        }

        override fun onRecoverableError(error: MIDSVerificationError) {
            Logger.logInfo("Mastercard authenticationScanListener onProcessCancelled ${error.name}")
            handleVerificationError(error)
        }

        override fun onUnrecoverableError(error: MIDSVerificationError) {
            when (error) {
                MIDSVerificationError.PRESENTER_ERROR_SHOW_BLUR_HINT -> Unit
                else -> {
                    Logger.logInfo("Mastercard authenticationScanListener onError $error")
                    hideLoading()
                    destroyScanPresenter()
                    postError(MastercardError.match(error.name))
                }
            }
        }

        override fun onVerificationComplete() {
            Logger.logInfo("Mastercard authenticationScanListener onPreparingScan")
        }

        override fun onScanSideCaptured(scanSide: MIDSScanSide, allPartsScanned: Boolean) {
            Logger.logInfo("Mastercard authenticationScanListener onProcessFinished allPartsScanned $allPartsScanned")
            scanFinished.postValue(allPartsScanned)
            // Called whatever allPartsScanned is, unlike in the enrollment listener.
            authenticationManager?.endScan()
            hideLoading()
            destroyScanPresenter()
        }

        override fun onCaptureStarted() {
            Logger.logInfo("Mastercard authenticationScanListener onDocumentCaptured")
            hideLoading()
        }

        override fun onCaptureStopped() {
            Logger.logInfo("Mastercard authenticationScanListener onCameraAvailable")
        }
    }

    var authenticationResult: ResultAuthenticationResponse? = null
    var identitySearches: IdentitySearchesResponse? = null
    var accountSearches: AccountSearchesResponse? = null
    var rpSearches: RpSearchesResponse? = null
    var documentData: DocumentDataResponse? = null
    var documentConfirmation: DocumentConfirmationResponse? = null
    var shareIdResponse: ShareIdResponse? = null
    /**
     * Assigned from outside. destroyScanPresenter stops, destroys and clears it, and
     * handleVerificationError calls retryScan on it for generic presenter errors.
     */
    var scanPresenter: JalratorScanController? = null
    /**
     * Created in initMcSdk and read by buildFraudDetection when document data is confirmed.
     */
    var fraudDetectionManager: MIDSFraudDetectionManager? = null
        private set
    var enrollmentManager: MIDSEnrollmentManager? = null
    var authenticationManager: MIDSAuthenticationManager? = null
    /**
     * Supplied through setCoreManager and cleared by resetSession. While it is null, every profile
     * and pds call in this class is skipped.
     */
    private var coreManager: MIDSCoreManager? = null
    private var auditManager: MIDSAuditManager? = null
    var userProfileId: String? = null
    /**
     * Holds the user's pds once it arrives in the 1007 reply or is passed to updatePds. The
     * search, share, authentication and result calls are all skipped while it is null.
     */
    private var pds: String? = null
    /**
     * Set from the reference number delivered by either verification listener and cleared by
     * resetSession. Document data, confirmation, session deletion and authentication results all
     * need it.
     */
    private var workflowId: String? = null
    var providerId: String? = null
    var accessToken: String? = null

    // Whether the introduction was opened (or skipped) in this view model.
    var introductionShown = false
    /**
     * Both ids are sent in every TpAuditMetadata and passed to createConfig; resetSession does not
     * regenerate them.
     */
    var correlationId = UUID.randomUUID().toString()
    var referenceId = UUID.randomUUID().toString()
    /**
     * Stored by updatePds and run by the 1003 branch of onSuccess only when the update reports
     * success.
     */
    private var pdsUpdatedCallback: (() -> Unit)? = null
    /**
     * Only the most recent block passed to fetchAuditEvents is kept, so a second call before the
     * first reply replaces the first block.
     */
    private var auditBlock: (() -> Unit)? = null
    private var auditEvents = emptyList<MIDSAuditEvent>()
    /**
     * False means consumeAuditEvents has not yet handed out the stored auditEvents.
     */
    private var auditEventsFetched = false
    /**
     * While true, postError drops errors; closeManagers raises it only around the terminate calls.
     */
    private var ignoreErrors = false
    var userProfileRegistered = false
    var authenticationComplete = false
    var enrollmentAction = EnrollmentAction.NONE
    var reauthAction = ReauthAction.SHARE_ID
    var documentType: MIDSDocumentType? = null
    var country: MIDSCountry? = null
    /**
     * Must stay declared after referenceId and correlationId, because property initializers run in
     * declaration order and createConfig reads both.
     */
    var config = createConfig()

    fun setCoreManager(coreManager: MIDSCoreManager) {
        this.coreManager = coreManager
    }

    fun setAuditManager(auditManager: MIDSAuditManager) {
        this.auditManager = auditManager
    }

    /**
     * Must run before any enrollment or authentication work, since both managers and their
     * listeners are attached here. The config is rebuilt first so the managers receive the current
     * ids. userProfileId is copied into it when already known; otherwise the 1001 and 1004
     * branches of onSuccess set it later.
     */
    fun initMcSdk() {
        Logger.logDebug("Mastercard initMcSdk")
        config = createConfig()
        userProfileId?.let { config.userProfileId = it }
        fraudDetectionManager = MIDSFraudDetectionManager(config)
        enrollmentManager = MIDSEnrollmentManager(enrollmentListener, config)
        authenticationManager = MIDSAuthenticationManager(authenticationListener, config)
    }

    /**
     * Stops scanning, terminates the managers and clears session state so a new flow can start.
     * SDK data is deleted only when clearSdkData is set and no pds is held. correlationId,
     * referenceId, pds, accessToken, providerId and country keep their values, and coreManager
     * must be supplied again before checkUserProfileRegistered does anything.
     */
    fun resetSession(clearSdkData: Boolean) {
        destroyScanPresenter()
        closeManagers()
        if (clearSdkData && pds == null) {
            // These deletions are issued before coreManager is set to null below; swapping the
            // order would skip them.
            coreManager?.deleteUserPds(this)
            coreManager?.deleteUserProfile(this)
        }
        coreManager = null
        userProfileRegistered = false
        authenticationComplete = false
        userProfileId = null
        documentType = null
        workflowId = null
        documentData = null
        documentConfirmation = null
        shareIdResponse = null
        accessTokens.postValue(null)
        _countries.postValue(emptyList())
        _documentTypes.postValue(emptyList())
        _scanSides.postValue(emptyList())
        _scanCount.postValue(0)
        _documentCaptured.postValue(false)
    }

    /**
     * Terminates both managers; each terminate is skipped when its manager was never created.
     */
    private fun closeManagers() {
        // errors raised while the managers shut down are not reported
        ignoreErrors = true
        enrollmentManager?.terminate()
        authenticationManager?.terminate()
        ignoreErrors = false
    }

    /**
     * Starts the profile flow. The Boolean reply tagged 1000 leads to fetchUserPds when the user
     * is registered and to createLocalUserProfile when not.
     */
    fun checkUserProfileRegistered() {
        Logger.logDebug("Mastercard isUserProfileRegistered")
        coreManager?.isUserProfileRegistered(this, 1000)
    }

    /**
     * Issues the audit request with identifier 1006 and runs successCallback only for a success
     * tagged 1006, passing the returned flag. NO_AUDITS_AVAILABLE_OR_CLEARED counts as success
     * with true; any other error is posted and successCallback never runs.
     */
    fun clearAuditEvents(successCallback: (Boolean) -> Unit) {
        auditManager?.requestAuditEnabled(object : AuditCallback<Boolean> {
            override fun onSuccess(data: Boolean, callbackIdentifier: Int) {
                if (callbackIdentifier == 1006) {
                    Logger.logInfo("Mastercard CLEAR_ALL_AUDIT_EVENTS $data")
                    successCallback(data)
                }
            }

            override fun onError(error: MIDSAuditError, callbackIdentifier: Int) {
                Logger.logInfo("Mastercard CLEAR_ALL_AUDIT_EVENTS onError ${error.message}")
                if (error == MIDSAuditError.NO_AUDITS_AVAILABLE_OR_CLEARED) {
                    successCallback(true)
                } else {
                    postError(MastercardError.match(error.code))
                }
            }
        }, 1006)
    }

    private fun fetchUserPds() {
        Logger.logDebug("Mastercard getUserPds")
        // Requests only the attribute pds type. The String reply returns to onSuccess under 1007,
        // which then asks for the profile id.
        coreManager?.getUserPds(
                this,
                1007,
                arrayOf(PDSType.ATTRIBUTE_PDS)
        )
    }

    private fun createLocalUserProfile() {
        Logger.logDebug("Mastercard createLocalUserProfile")
        // The new profile id comes back as a String under identifier 1001.
        coreManager?.createUserProfile(this, 1001)
    }

    /**
     * Registers the new local profile with the remote service, sending the audit events fetched
     * just before. On success the audit events are cleared, and only then are enrollment access
     * tokens requested. The flag passed to the clear callback is ignored, so tokens are requested
     * whether it is true or false.
     */
    private fun createCloudUserProfile(userProfileId: String) {
        Logger.logDebug("Mastercard createCloudUserProfile")
        fetchWithDefaults(ApiServiceLocator
                .provideMastercardService()
                .createUserProfile(
                        UserProfilesRequest(
                                userProfileId,
                                sdkAuditEvents = auditEvents,
                                tpAuditMetadata = buildAuditMetadata()
                        )
                ),
                        {
                            Logger.logInfo("Mastercard createCloudUserProfile success")
                            clearAuditEvents { requestAccessTokens() }
                        },
                        false
                )
    }

    private fun registerUserProfile() {
        Logger.logDebug("Mastercard registerUserProfile")
        // The reply arrives under 1002, where a success message is only logged.
        coreManager?.registerUserProfile(this, 1002)
    }

    /**
     * Null or empty input returns at once without storing the pds or the callback. Otherwise the
     * pds is stored before the update is confirmed, MastercardUtil.pdsUpdating is set, and
     * updatePdsSuccessCallback runs from the 1003 branch of onSuccess if the update succeeds.
     */
    fun updatePds(pds: String?, updatePdsSuccessCallback: () -> Unit) {
        Logger.logDebug("Mastercard updatePds")
        if (pds.isNullOrEmpty()) return

        this.pds = pds
        pdsUpdatedCallback = updatePdsSuccessCallback
        MastercardUtil.pdsUpdating = true
        coreManager?.updateUserPds(pds, MIDSTransactionType.ENROLLMENT, this, 1003)
    }

    /**
     * Does nothing until userProfileId is known. The loading flag is raised before the request and
     * lowered in the completion handler; the response goes to postData and failures go to
     * postError.
     */
    private fun requestAccessTokens() {
        Logger.logDebug("Mastercard getAccessTokens")
        userProfileId?.let {
            accessTokensLoading.postValue(true)
            fetchWithHandlers(ApiServiceLocator
                    .provideMastercardService()
                    .getEnrollmentAccessTokens(
                            AccessTokenRequest(
                                    it,
                                    MastercardUtil.LivenessType.ENROLLMENT.type
                            )
                    ),
                            ::postData,
                            ::postError,
                            { accessTokensLoading.postValue(false) },
                            false
                    )
        }
    }

    /**
     * The returned result carries either an error or a response. An error is posted and any
     * response is ignored; otherwise the country list is published. With no enrollment manager,
     * nothing happens.
     */
    private fun requestCountriesList() {
        Logger.logDebug("Mastercard getCountriesList")
        enrollmentManager?.getCountries()?.let { result ->
            result.error?.let { error ->
                Logger.logInfo("Mastercard getCountriesList error: $error")
                postError(MastercardError.match(error.name))
            } ?: result.response?.let { _countries.postValue(it) }
        }
    }

    /**
     * Stores the country because fetchDocumentData and confirmDocumentData later send its isoCode.
     * The document types are published the same way as countries.
     */
    fun requestDocumentTypes(country: MIDSCountry) {
        Logger.logDebug("Mastercard getDocumentTypesList")
        this.country = country
        enrollmentManager?.getDocumentTypes(country)?.let { result ->
            result.error?.let { error ->
                Logger.logInfo("Mastercard getDocumentTypesList error: $error")
                postError(MastercardError.match(error.name))
            } ?: result.response?.let {
                Logger.logInfo("Mastercard getDocumentTypesList documents: $it")
                _documentTypes.postValue(it)
            }
        }
    }

    /**
     * Handles recoverable errors for both scan listeners. A generic presenter error keeps the
     * presenter alive and retries the scan; any other error destroys the presenter and is posted
     * through MastercardError.match.
     */
    private fun handleVerificationError(error: MIDSVerificationError) {
        hideLoading()
        if (error == MIDSVerificationError.PRESENTER_ERROR_GENERIC_ERROR) {
            Logger.logInfo("Mastercard giving a dumb error, ignoring and retrying scan")
            scanPresenter?.retryScan()
        } else {
            Logger.logInfo("Mastercard giving a real error, reporting")
            destroyScanPresenter()
            postError(MastercardError.match(error.name))
        }
    }

    /**
     * Built from the current referenceId and correlationId.
     */
    private fun createConfig() = ServiceAuditData(
            referenceId,
            correlationId,
            "",
            "1.0.0",
            true
    )

    /**
     * Uses setValue rather than postValue, so the change applies immediately; as LiveData requires
     * for setValue, it must be called on the main thread.
     */
    fun resetScanProgress() {
        _scanCount.value = 0
        _documentCaptured.value = false
    }

    /**
     * Uses providedIndex when given, else scanCount. With two scan sides, a scanCount of 1 returns
     * the second side and a scanCount of 2 returns null; a missing side list also gives null.
     */
    fun getScanSide(providedIndex: Int? = null): MIDSScanSide? {
        val index = providedIndex ?: scanCount.value
        return index?.let {
            scanSides.value?.let { list ->
                if (it < list.size) list[it] else null
            }
        }
    }

    ////// Mastercard API //////////////////

    fun requestProviderId(sessionId: String) {
        // The response is handed to postData; providerId itself is a public field that shareId
        // later requires.
        Logger.logDebug("Mastercard getProviderId")
        fetchWithDefaults(ApiServiceLocator.provideMastercardService().getProviderId(
                ProviderIdRequest(sessionId)
        ), ::postData, false)
    }

    /**
     * The rp, identity and account searches follow one pattern: each needs both pds and
     * accessToken and does nothing if either is missing.
     */
    fun fetchRpSearches() {
        Logger.logDebug("Mastercard rpActivitySearches")
        pds?.let { pds ->
            accessToken?.let { accessToken ->
                fetchWithDefaults(ApiServiceLocator.provideMastercardService().rpSearches(
                        accessToken, AccountRpSearchesRequest(pds)
                ), ::postData, false)
            }
        }
    }

    fun fetchIdentitySearches() {
        Logger.logDebug("Mastercard identitySearches")
        pds?.let { pds ->
            accessToken?.let { accessToken ->
                fetchWithDefaults(ApiServiceLocator.provideMastercardService().identitySearches(
                        accessToken, IdentitySearchesRequest(pds)
                ), ::postData, false)
            }
        }
    }

    fun fetchAccountSearches() {
        Logger.logDebug("Mastercard accountActivitySearches")
        pds?.let { pds ->
            accessToken?.let { accessToken ->
                fetchWithDefaults(ApiServiceLocator.provideMastercardService().accountSearches(
                        accessToken, AccountRpSearchesRequest(pds)
                ), ::postData, false)
            }
        }
    }

    /**
     * Runs after the authentication listener receives a reference number. It needs workflowId,
     * userProfileId and pds, and takes the audit events through consumeAuditEvents, so a second
     * call after the same fetch sends null for them.
     */
    fun fetchAuthenticationResults() {
        Logger.logDebug("Mastercard authenticationResults")
        workflowId?.let { workflowId ->
            userProfileId?.let { userProfileId ->
                pds?.let { pds ->
                    fetchWithDefaults(ApiServiceLocator.provideMastercardService().authenticationResults(
                            ResultAuthenticationRequest(
                                    workflowId,
                                    userProfileId,
                                    pds,
                                    sdkAuditEvents = consumeAuditEvents(),
                                    tpAuditMetadata = buildAuditMetadata()
                            )
                    ), ::postData, false)
                }
            }
        }
    }

    /**
     * Needs accessToken, pds and providerId and also sends referenceId; if any of the three is
     * missing, nothing is sent.
     */
    fun shareId() {
        Logger.logDebug("Mastercard shareId")
        accessToken?.let { token ->
            pds?.let { pds ->
                providerId?.let { providerId ->
                    fetch(ApiServiceLocator.provideMastercardService().shareId(
                            token,
                            ShareIdRequest(
                                    referenceId,
                                    providerId,
                                    pds
                            )
                    ), ::postData)
                }
            }
        }
    }

    /**
     * Sends the user-edited document data back along with the context it was read under.
     * editedDocumentData, accessToken, userProfileId, country, documentType and workflowId must
     * all be set, otherwise nothing is sent. The passed object is changed in place to carry the
     * current workflowId.
     */
    fun confirmDocumentData(editedDocumentData: DocumentData?) {
        Logger.logDebug("Mastercard confirmDocumentData")
        editedDocumentData?.let { documentData ->
            accessToken?.let {
                if (userProfileId != null && country != null && documentType != null) {
                    workflowId?.let { workflowId ->
                        documentData.workflowId = workflowId
                        // visaMatched is true only for a passport from a country other than AUS: a
                        // passport with isoCode "NZL" gives true, one with "AUS" gives false. The
                        // stored audit events are sent directly rather than through
                        // consumeAuditEvents, so they are included even after fetchDocumentData
                        // took them.
                        val confirmationRequest = DocumentConfirmationRequest(
                                documentData = documentData,
                                documentType = documentType!!.name,
                                userProfileId = userProfileId!!,
                                userSelectedCountry = country!!.isoCode,
                                visaMatched = documentType == MIDSDocumentType.PASSPORT && country?.isoCode != "AUS",
                                sdkAuditEvents = auditEvents,
                                fraudDetection = buildFraudDetection(),
                                tpAuditMetadata = buildAuditMetadata()
                        )
                        Logger.logInfo("Mastercard confirmationRequest $confirmationRequest")
                        fetchWithDefaults(ApiServiceLocator.provideMastercardService().confirmDocumentData(
                                it, confirmationRequest
                        ), ::postData, false)
                    }
                }
            }
        }
    }

    private fun buildAuditMetadata() = TpAuditMetadata(
            referenceId,
            correlationId
    )

    /**
     * Asks the fraud detection manager for a behaviour payload, strips its newlines and wraps it
     * with referenceId as the session id. Returns null when there is no manager or when the
     * payload request reports an error, which is also posted.
     */
    private fun buildFraudDetection(): FraudDetection? {
        var fraudDetection: FraudDetection? = null
        fraudDetectionManager?.retrievePayload(object : PayloadResultCallback {
            override fun onError(error: String) {
                postError(MastercardError.match(error))
            }

            override fun onSuccess(result: String) {
                fraudDetection = FraudDetection(
                        NuDetectMeta(
                                behaviourData = MastercardUtil.removeNewlines(result),
                                sessionId = referenceId,
                        )
                )
            }
        })
        return fraudDetection
    }

    /**
     * Needs accessToken, workflowId and userProfileId, and sends the stored audit events with the
     * request.
     */
    fun deleteSession() {
        Logger.logDebug("Mastercard deleteSession")
        accessToken?.let {
            workflowId?.let { workflowId ->
                userProfileId?.let { userProfileId ->
                    val deleteSessionRequest = DeleteSessionRequest(
                            workflowId,
                            userProfileId,
                            sdkAuditEvents = auditEvents,
                            tpAuditMetadata = buildAuditMetadata()
                    )

                    fetchWithDefaults(ApiServiceLocator.provideMastercardService().deleteSession(
                            it, deleteSessionRequest
                    ), ::postData, false)
                }
            }
        }
    }

    /**
     * Runs after the enrollment listener receives a reference number. It needs userProfileId, the
     * chosen country's isoCode, documentType and workflowId, and consumes the audit events for
     * this request.
     */
    fun fetchDocumentData() {
        Logger.logDebug("Mastercard getDocumentData")
        userProfileId?.let { userProfileId ->
            country?.isoCode?.let { isoCode ->
                documentType?.name?.let { documentType ->
                    workflowId?.let { workflowId ->
                        fetchWithDefaults(ApiServiceLocator.provideMastercardService()
                                .getDocumentData(
                                        DocumentDataRequest(
                                                workflowId = workflowId,
                                                documentType = documentType,
                                                userProfileId = userProfileId,
                                                userSelectedCountry = isoCode,
                                                sdkAuditEvents = consumeAuditEvents(),
                                                tpAuditMetadata = buildAuditMetadata()
                                        )
                                ), ::postData, false)
                    }
                }
            }
        }
    }

    /**
     * Every step tolerates a missing presenter. The field is cleared so later retries and stops do
     * nothing until a new presenter is set, and documentCaptured goes back to false.
     */
    fun destroyScanPresenter() {
        Logger.logDebug("Mastercard destroyScanPresenter")
        scanPresenter?.stopScan()
        scanPresenter?.destroy()
        scanPresenter = null
        _documentCaptured.postValue(false)
    }

    /**
     * Starts re-authentication on the remote service with the stored userProfileId and pds;
     * without either, nothing is sent. Uses the stored audit events without consuming them.
     */
    fun initAuthentication() {
        Logger.logDebug("Mastercard initiateAuthentications")
        userProfileId?.let { userProfileId ->
            pds?.let { pds ->
                fetch(ApiServiceLocator.provideMastercardService().initiateAuthentications(
                        InitAuthenticationRequest(
                                userProfileId = userProfileId,
                                pds = pds,
                                livenessType = MastercardUtil.LivenessType.REAUTHENTICATION.type,
                                sdkAuditEvents = auditEvents,
                                tpAuditMetadata = buildAuditMetadata()
                        )
                ), ::postData)
            }
        }
    }

    override fun isSticky() = false

    /**
     * The single dispatch point for coreManager replies, keyed first on the data's type and then
     * on callbackIdentifier. A String or Boolean with an identifier not listed is ignored; any
     * other type, including null, is posted as a TechnicalError.
     */
    override fun onSuccess(
            data: Any?,
            callbackIdentifier: Int
    ) {
        Logger.logInfo("Mastercard onRequestSuccess callbackIdentifier $callbackIdentifier")
        when {
            data is String -> {
                when (callbackIdentifier) {
                    1007 -> {
                        // An empty pds string leaves pds unchanged, so it stays null on a first
                        // run and the 1004 branch then requests access tokens instead of reporting
                        // pdsAvailable.
                        if (data.isNotEmpty()) {
                            Logger.logInfo("Mastercard GET_USER_PDS: pds ${data.take(50)}...")
                            pds = data
                        }
                        coreManager?.getUserProfileId(this, 1004)
                    }
                    1001 -> {
                        Logger.logVerbose("Mastercard CREATE_PROFILE: userProfileId $data")
                        userProfileId = data
                        config.userProfileId = data
                        // Profile creation starts two things: the cloud profile is created once
                        // audit events arrive, while local registration starts straight away.
                        fetchAuditEvents {
                            createCloudUserProfile(data)
                        }
                        registerUserProfile()
                    }
                    1002 -> {
                        if (data == ErrorCodes.USER_PROFILE_REGISTRATION_SUCCESS.message) {
                            Logger.logInfo("Mastercard REGISTER_PROFILE: registration success")
                        }
                    }
                    1004 -> {
                        Logger.logInfo("Mastercard GET_USER_PROFILE_ID: $data")
                        userProfileId = data
                        config.userProfileId = data
                        // A null pds means no stored pds was found, so enrollment continues by
                        // requesting access tokens.
                        if (pds == null) {
                            requestAccessTokens()
                        } else {
                            pdsAvailable.postValue(true)
                        }
                    }
                    1003 -> {
                        Logger.logInfo("Mastercard UPDATE_PDS: $data")
                        // Any other reply message is only logged, and the stored callback does not
                        // run.
                        if (data == ErrorCodes.USER_PDS_UPDATED_SUCCESS.message) {
                            pdsUpdatedCallback?.let {
                                Logger.logDebug("Mastercard updatePdsSuccessBlock")
                                it()
                            }
                        }
                    }
                }
            }
            data is Boolean -> {
                // Only the reply to checkUserProfileRegistered is handled as a Boolean here.
                if (callbackIdentifier == 1000) {
                    if (data) {
                        Logger.logInfo("Mastercard IS_PROFILE_REGISTERED: User is registered")
                        fetchUserPds()
                    } else {
                        Logger.logInfo("Mastercard IS_PROFILE_REGISTERED: User not registered")
                        createLocalUserProfile()
                    }
                }
            }
            else           -> {
                Logger.logInfo("Mastercard data is of wrong type!!")
                postError(TechnicalError())
            }
        }
    }

    /**
     * Goes through the overriding postError, so coreManager errors are dropped while the managers
     * are closing.
     */
    override fun onError(message: String, callbackIdentifier: Int) {
        postError(MastercardError.match(message))
    }

    /**
     * Stores block, then requests audit events under identifier 1005. A non-empty list replaces
     * auditEvents, marks it unconsumed and runs the block; an empty list does nothing.
     * NO_AUDITS_AVAILABLE clears the list and still runs the block; other errors are posted and
     * the block does not run.
     */
    fun fetchAuditEvents(block: () -> Unit) {
        Logger.logDebug("Mastercard getAuditEventsAndExecuteBlock")
        auditBlock = block
        auditManager?.requestAuditEvents(object : AuditCallback<List<MIDSAuditEvent>> {
            override fun onSuccess(data: List<MIDSAuditEvent>, callbackIdentifier: Int) {
                if (callbackIdentifier == 1005) {
                    Logger.logInfo("Mastercard GET_ALL_AUDIT_EVENTS: list size ${data.size}")
                    for (event in data) {
                        Logger.logInfo("Mastercard logEventType ${event.logEventType}")
                    }
                    if (data.isNotEmpty()) {
                        auditEvents = data
                        auditEventsFetched = false
                        auditBlock?.let {
                            Logger.logDebug("Mastercard auditFraudSuccessBlock")
                            it()
                        }
                    }
                }
            }

            override fun onError(error: MIDSAuditError, callbackIdentifier: Int) {
                Logger.logInfo("Mastercard onRequestFailed GET_ALL_AUDIT_EVENTS ${error.message}")
                if (error == MIDSAuditError.NO_AUDITS_AVAILABLE) {
                    auditEvents = emptyList()
                    auditBlock?.invoke()
                } else {
                    postError(MastercardError.match(error.code))
                }
            }
        }, 1005)
    }

    /**
     * Every error posted in this class, including listener and network errors, passes through
     * here.
     */
    override fun postError(throwable: Throwable) {
        if (!ignoreErrors) {
            super.postError(throwable)
        }
    }

    // audit events are handed out once; later calls get null
    private fun consumeAuditEvents(): List<MIDSAuditEvent>? =
        if (!auditEventsFetched) {
            // fetchAuditEvents resets this to false when a new non-empty list arrives, so the next
            // consumer receives that list.
            auditEventsFetched = true
            auditEvents
        } else {
            null
        }
}
