/*
 * Loads a service's contract, device, charges, insurance, cancel and offer data through the
 * profile and support services, and turns it into PlanItem rows for the plan screen. The contract
 * request stores its result in contractDetails and then calls the caller's onSuccess. Most variant
 * checks and row builders read that field directly, so they may only run after that callback. For
 * decoupled-modem broadband, a separate device request fills currentDevice and the offline flag
 * and pushes the device rows through planItems. The other loads, and the shop and moving-home
 * launches, publish their results through postData.
 */
package au.com.velnelor.express.moa.plan

import android.content.Context
import android.util.Pair
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator.providePegaUpdateService
import api.ApiServiceLocator.provideProfileService
import api.ApiServiceLocator.provideSupportService
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.general.util.TextFormatter.formatPhoneNumber
import au.com.velnelor.express.general.util.AppUtils.getStringRes
import au.com.velnelor.express.general.util.AppUtils.joinPairs
import au.com.velnelor.express.general.util.TextFormatter.removeParentheses
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.bill.MultiServiceCategory
import au.com.velnelor.express.moa.model.LaunchMovingHomeSSOResult
import au.com.velnelor.express.moa.model.LaunchShopSSOResult
import au.com.velnelor.express.moa.plan.model.CTCArgs
import au.com.velnelor.express.moa.plan.model.CTCOfferRequest
import au.com.velnelor.express.moa.plan.model.PlanVariant
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.moa.util.AppHelper.buildJsPostUrl
import au.com.velnelor.express.moa.util.AppHelper.urlEncode
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.OSType
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.UpdateActivityRequest
import au.com.velnelor.portal.express.mobileapi.model.profile.Device
import au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsuranceDetails
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails
import au.com.velnelor.portal.express.mobileapi.model.profile.SimInfo
import app.logging.Logger
import app.session.AppSession
import app.session2.ProfileCache
import app.shop.ShopCategory
import app.featureflags.FeatureFlags.isCoreRelocationOn
import app.featureflags.FeatureFlags.isDisableUrlDoubleEncodingOn
import app.featureflags.FeatureFlags.isEnableJavascriptSsoSolutionOn
import app.featureflags.FeatureFlags.isHideDeviceCostToCancelOn
import app.featureflags.FeatureFlags.isOfflineModeActivated
import app.featureflags.FeatureFlags.isRpcShopJourneyOn
import java.io.File
import java.io.Serializable
import java.util.Date

/**
 * PlanDetailsViewModel
 *
 * This class includes properties
 *  - `contractDetails` for contract detail which is a source information for all planitem need to build
 *  on the Plan tab
 * - `currentDevice` for the device that is being under contract.
 * The ProfileContractDetails we got from BE is the source data to build the PlanItem information
 */
@Suppress("SpellCheckingInspection", "PropertyName")
class PlanDetailsViewModel : BaseViewModel<Serializable>() {

    /**
     * Assigned only in loadContractDetails' success callback. The variant checks, getSimInfos,
     * buildCtcArgs and the builders that call them throw UninitializedPropertyAccessException if
     * they run earlier; use contractDetailsOrNull where the contract may not be loaded.
     */
    lateinit var contractDetails: ProfileContractDetails

    // set when the device details are unavailable
    private var offline = false
    /**
     * Carries only the device section built after the device-details response. setOfflineState
     * posts null instead of a list, so observers must accept null.
     */
    private val planItems = MutableLiveData<List<PlanItem>>()
    /**
     * Filled only by the device-details response for decoupled-modem broadband; it stays null for
     * every other service.
     */
    private var currentDevice: Device? = null

    /**
     * Reads the lateinit field without throwing, giving null until loadContractDetails has stored
     * a contract.
     */
    val contractDetailsOrNull: ProfileContractDetails?
        get() = if (::contractDetails.isInitialized) contractDetails else null

    fun getPlanItems(): MutableLiveData<List<PlanItem>> = planItems

    /**
     * Posts null rather than an empty list. Because offline is now true, shouldShowDeviceSection
     * returns false from here on.
     */
    private fun setOfflineState() {
        offline = true
        planItems.postValue(null as List<PlanItem>?)
    }

    /**
     * Broadband takes the device from the separate device request; every other service takes it
     * from the contract through the null-safe accessor, so this call does not throw before the
     * contract loads.
     */
    fun getDevice(): Device? =
        if (Service.isBroadband()) currentDevice else PlanUtils.getFirstDevice(contractDetailsOrNull)

    fun getSimInfos(): List<SimInfo>? =
        contractDetails.simInfos

    /**
     * Each variant check compares the backend planVariant string exactly, case-sensitively, to an
     * enum constant's name; a null planVariant matches none of them.
     */
    fun isParent(): Boolean =
        contractDetails.planVariant == PlanVariant.PARENT.name

    fun isBusinessConnectPrimary(): Boolean =
        contractDetails.planVariant == PlanVariant.BUSINESS_CONNECT_PRIMARY.name

    fun isBusinessConnectSim(): Boolean =
        contractDetails.planVariant == PlanVariant.BUSINESS_CONNECT_SIM.name

    fun isChild(): Boolean =
        contractDetails.planVariant == PlanVariant.CHILD.name

    fun isCompanion(): Boolean =
        contractDetails.planVariant == PlanVariant.COMPANION.name

    fun isCompanionTeam(): Boolean =
        contractDetails.planVariant == PlanVariant.COMPANION_TEAM.name

    /**
     * Unlike the other variant checks, this one compares planVariant with
     * PlanVariant.VELNELOR_CHOICE.value rather than the constant's name.
     */
    fun isVelnelorChoice(): Boolean =
        contractDetails.planVariant == PlanVariant.VELNELOR_CHOICE.value

    /**
     * True only for broadband services whose duration equals "month to month", ignoring case. A
     * null duration gives false, because equals with a null argument returns false.
     */
    private fun isMonthToMonth(contractDuration: String?): Boolean =
        (Service.isBroadband() && "month to month".equals(contractDuration, true))

    /**
     * Sends an activity update stamped with the current time, formatted by
     * DateUtil.formatPegaDate. The status argument is a string resource id, resolved to its text
     * before sending. The success callback posts null, so observers get no payload.
     */
    fun updateActivityStatus(offerId: String, status: Int) {
        val request = UpdateActivityRequest()
        request.setId(offerId)
        request.setStatusDate(DateUtil.formatPegaDate(Date()))
        request.setStatus(getStringRes(status))

        fetchWithDefaults(providePegaUpdateService().pegaUpdateAnalytics(request), { postData(null) }, true)
    }

    /**
     * Null when the contract has no plan name; otherwise the name passed through
     * removeParentheses.
     */
    fun getPlanNameDisplay(): String? =
        contractDetails.planName?.let { removeParentheses(it) }

    /**
     * True for a null or empty planVariant. buildDeviceRows uses it to show only the name row for
     * a single device.
     */
    fun isPlanVariantEmpty(): Boolean =
        contractDetails.planVariant.isNullOrEmpty()

    // title of the service number item
    fun getServiceTitleRes(): Int =
        when {
            // The mobile-broadband check comes first, so it wins over isNonMobile. A service
            // matching neither gets the mobile number title.
            Service.getServiceCategory() == ServiceCategory.MOBILE_BROADBAND -> R.string.broadbandServiceTitle
            Service.isNonMobile() -> R.string.fixedLineNumber
            else -> R.string.mobileNumber
        }

    @StringRes
    fun getServiceLevelTitleRes(): Int {
        // Checks run in order and the first match wins, so a parent also flagged by a later check
        // still gets primaryPlan. A result of 0 means no service level, and buildServiceItems then
        // skips the row.
        val titleRes = when {
            isParent() || isBusinessConnectPrimary() -> R.string.primaryPlan
            isBusinessConnectSim() -> R.string.serviceLevelBusinessSim
            isCompanionTeam() -> R.string.serviceLevelCompanionTeam
            isChild() -> R.string.serviceLevelSingle
            isCompanion() -> R.string.serviceLevelGroup
            else -> 0
        }
        return titleRes
    }

    /**
     * Prepaid mobile services get the prepaid icon. Every other case uses the drawable of the
     * MultiServiceCategory matching the current service category.
     */
    fun getPlanIcon(): Int =
        if (MultiServiceCategory.MOBILE_SERVICE.serviceCategory == Service.getServiceCategory() && Service.isPrepaid()) {
            R.drawable.ic_plan_prepaid
        } else {
            MultiServiceCategory.fromServiceCategory(Service.getServiceCategory()).drawableResource
        }

    /**
     * Returning PlanItem array include ServiceTitle, Phone number, cost to cancel and Service Level
     */
    fun buildServiceItems(): List<PlanItem> =
        mutableListOf<PlanItem>().apply {
            // Broadband-category services get no service-number row.
            if (Service.isBroadbandCategory().not()) {
                val iconRes = R.drawable.ic_nbn
                add(PlanItem(iconRes, getServiceTitleRes(), formatPhoneNumber(Service.getServiceId())))
            }
            //The value of serviceLevelTitle to display
            if (getServiceLevelTitleRes() != 0) {
                add(
                    PlanItem(
                        icon = R.drawable.ic_service_level,
                        primaryText = R.string.serviceLevel,
                        secondaryText = getServiceLevelTitleRes(),
                        type = PlanAction.SERVICE_LEVEL
                    )
                )
            }
            //Service Cost to cancel to show
            if (isParent() || isChild() || isBusinessConnectPrimary() || isBusinessConnectSim()) {
                // Added for the same four variants that buildMobilePlanItems marks "see details"
                // on its cost-to-cancel row. Companion and companion-team plans get no row here.
                add(PlanItem(R.drawable.ic_cost_cancel, R.string.serviceCostToCancel, secondaryText = null, type = PlanAction.SERVICE_COST_TO_CANCEL))
            }
        }

    /**
     * Takes the plan name from Service rather than the contract, so it can run before
     * contractDetails loads. The change-plan row reads "prepaid" for prepaid services and "see
     * details" otherwise.
     */
    fun buildPlanNameItems(): MutableList<PlanItem> {
        val iconRes = getPlanIcon()
        val planName = Service.getServicePlanName()?.let { removeParentheses(it) }
        val contract = if (Service.isPrepaid()) R.string.prepaid else R.string.seeDetails

        return mutableListOf<PlanItem>().apply {
            add(PlanItem(iconRes, planName, secondaryText = null, type = PlanAction.PLAN_NAME))
            add(PlanItem(R.drawable.ic_plan_options, R.string.changePlanOption, contract, PlanAction.CHANGE_PLAN))
        }
    }

    /**
     * Reads contractDetails throughout. Rows always come in this order: plan name, term, cost to
     * cancel (skipped for broadband), change plan (skipped for 5G), then SIM information (only
     * when SIMs are listed).
     */
    fun buildMobilePlanItems(): List<PlanItem> = mutableListOf<PlanItem>().apply {

        // Plan name and plan term fields section
        add(
            PlanItem(
                icon = getPlanIcon(),
                primaryText = getPlanNameDisplay(),
                secondaryText = getStringRes(R.string.plan),
                type = PlanAction.PLAN_NAME
            )
        )

        // Example: a broadband contract with duration "Month To Month" gets PlanAction.NONE, so
        // the term row has no action. Any other duration, or any non-broadband service, gets
        // PLAN_TERM.
        add(
            PlanItem(
                icon = R.drawable.ic_plan_term,
                primaryText = R.string.planTerm,
                secondaryText = contractDetails.getContractDuration(),
                // if it's monthToMonth plan, no action on the plan term
                type = if (isMonthToMonth(contractDetails.getContractDuration())) PlanAction.NONE else PlanAction.PLAN_TERM
            )

        )

        // Cost to cancel
        if (Service.isBroadband().not()) {
            // Variants other than parent, child and the two business-connect ones pass 0, which
            // Android never uses as a resource id. The row still carries the PLAN_COST_TO_CANCEL
            // action.
            add(
                PlanItem(
                    R.drawable.ic_cost_cancel,
                    R.string.costToCancel,
                    if (isParent() || isChild() || isBusinessConnectPrimary() || isBusinessConnectSim()) R.string.seeDetails else 0, PlanAction.PLAN_COST_TO_CANCEL
                )
            )
        }

        // Change Plan option field
        if (Service.isFiveG().not()) {
            // When both isVelnelorChoice and isRpcShopJourneyOn are true, the secondary text is
            // null. Every other plan shows the resolved "see details" string.
            add(
                PlanItem(
                    R.drawable.ic_change_plan,
                    R.string.changePlanOption,
                    if (isVelnelorChoice() && isRpcShopJourneyOn()) null else getStringRes(R.string.seeDetails),
                    PlanAction.CHANGE_PLAN
                )
            )
        }

        // SIM Information field
        if (getSimInfos().isNullOrEmpty().not()) {
            // Added only when the contract lists at least one SIM; a null or empty list hides the
            // row.
            add(
                PlanItem(
                    R.drawable.ic_sim,
                    R.string.simInformation,
                    secondaryText = null,
                    type = PlanAction.PLAN_SIMS
                )
            )
        }
    }

    /**
     * Holds at most the service-number row, and broadband-category services skip it, so the list
     * can be empty.
     */
    fun buildBroadbandItems(): List<PlanItem> = mutableListOf<PlanItem>().apply {
        // add the plan service id
        if (Service.isBroadbandCategory().not()) {
            add(
               PlanItem(
                  icon = R.drawable.ic_nbn,
                  primaryText = getServiceTitleRes(),
                  secondaryText = formatPhoneNumber(Service.getServiceId())
               )
            )
        }
    }

    /**
     * True only for broadband services whose plan type equals BROADBAND_MODEM_DECOUPLED_PLAN,
     * ignoring case. It gates the device request in loadContractDetails and the placeholder rows
     * in buildDeviceItems.
     */
    fun isBroadbandModemDecoupled(): Boolean =
        Service.isBroadband() && "BROADBAND_MODEM_DECOUPLED_PLAN".equals(Service.getPlanType(), true)

    fun isOffline(): Boolean = offline

    /**
     * True only while a decoupled-modem service has no device and is not offline. It turns false
     * once a device arrives or setOfflineState runs.
     */
    fun shouldShowDeviceSection() = isBroadbandModemDecoupled() && currentDevice == null && !offline

    // Device section
    fun buildDeviceItems(): MutableList<PlanItem> = mutableListOf<PlanItem>().apply {
        // The cost-to-cancel row is disabled when the device has no id. With no device at all,
        // deviceId reads as null, so the placeholder branch below always gets DISABLED.
        val action = if (currentDevice?.deviceId.isNullOrEmpty()) PlanAction.DISABLED else PlanAction.DEVICE_COST_TO_CANCEL
        // A loaded device gives name, term and, unless the toggle hides it, cost-to-cancel rows. A
        // decoupled service without a device gets the same rows as disabled placeholders, with a
        // dash for the name. Anything else gets an empty list.
        if (currentDevice != null) {
            addAll(
                listOf(
                    PlanItem(R.drawable.ic_broadband_modem, currentDevice?.name, secondaryText = null),
                    PlanItem(R.drawable.ic_plan_term, R.string.deviceTerm, secondaryText = null, type = PlanAction.DEVICE_TERM)
                )
            )
            if (isHideDeviceCostToCancelOn().not()) {
                add(PlanItem(R.drawable.ic_cost_cancel, R.string.costToCancel, secondaryText = null, type = action))
            }
        } else if (isBroadbandModemDecoupled()) {
            addAll(
                listOf(
                    PlanItem(R.drawable.ic_broadband_modem, getStringRes(R.string.dash), secondaryText = null, type = PlanAction.DISABLED),
                    PlanItem(R.drawable.ic_plan_term, R.string.deviceTerm, secondaryText = null, type = PlanAction.DISABLED)
                )
            )
            if (isHideDeviceCostToCancelOn().not())
                add(PlanItem(R.drawable.ic_cost_cancel, R.string.costToCancel, secondaryText = null, type = action))
        }
    }

    /**
     * Example: two contract devices give one DEVICES summary row. One device gives its name row,
     * plus cost-to-cancel and term rows when planVariant is set, then an insurance row. Zero or
     * null devices add nothing, and an accessories row follows only when accessories are listed.
     */
    fun buildDeviceRows(): List<PlanItem> = mutableListOf<PlanItem>().apply {
        contractDetails.getDevices()?.let {
            // Multiple device section
            if (it.size > 1) {
                // Inside apply, this is the new PlanItem, which add appends to the list being
                // built.
                PlanItem(R.drawable.ic_device, R.string.devices, R.string.viewDetails, PlanAction.DEVICES).apply {
                    add(this)
                }
                // Single device under contractDetails
            } else if (it.size == 1) {
                if (isPlanVariantEmpty()) {
                    add(
                        PlanItem(
                            icon = R.drawable.ic_device,
                            primaryText = R.string.device,
                            secondaryText = it[0].name
                        )
                    )
                } else {
                    addAll(
                        listOf(
                            PlanItem(
                                icon = R.drawable.ic_device,
                                primaryText = R.string.device,
                                secondaryText = it[0].name
                            ),
                            PlanItem(
                                icon = R.drawable.ic_cost_cancel,
                                primaryText = R.string.costToCancel,
                                secondaryText = null,
                                type = PlanAction.DEVICE_COST_TO_CANCEL
                            ),
                            PlanItem(
                                icon = R.drawable.ic_plan_term,
                                primaryText = R.string.deviceTerm,
                                secondaryText = it[0].term,
                                type = PlanAction.DEVICE_TERM
                            )
                        )
                    )
                }
                // The insurance row is added for a single device whatever the planVariant, always
                // after that device's rows.
                PlanItem(
                    icon = R.drawable.ic_insurance,
                    primaryText = R.string.deviceInsurance,
                    secondaryText = null,
                    type = PlanAction.DEVICE_INSURANCE
                ).apply {
                    add(this)
                }
            }
        }
        // Accessory Section

        contractDetails.getAccessories()?.run {
            // A null accessory list never reaches here because of run's safe call; an empty one
            // adds no row.
            if (this.isNullOrEmpty().not()) {
                PlanItem(R.drawable.ic_accessories, R.string.accessories, R.string.viewDetails, PlanAction.ACCESSORIES).apply { add(this) }
            }
        }
    }

    // API Request
    fun loadContractDetails(onSuccess: () -> Unit) {
        // The contact id is read once and reused by both the contract request and the device
        // request.
        val sessionCid = ProfileCache.getContactId()
        // On success the contract is stored before onSuccess runs, so the callback can use
        // contractDetails. The second handler logs a stale response and passes it to postOutcome,
        // and errors go to postError.
        fetchWith(
            provideProfileService().getContractDetails(Service.getServiceId(), sessionCid, isOfflineModeActivated()),
            { pcd ->
                contractDetails = pcd
                onSuccess()
            },
            { pce ->
                Logger.logInfo("Received stale response for getContractDetails()")
                postOutcome(pce)
            },
            ::postError,
            {},
            true
        )

        // Update Device data
        if (isBroadbandModemDecoupled()) {
            // isBroadbandModemDecoupled reads only Service, so this block does not depend on
            // contractDetails having loaded.
            val pid = Service.getProductId()
            // A missing contact id or product id sends no request and goes straight to the offline
            // state.
            if (sessionCid != null && pid != null) {
                fetchWithHandlers(
                    provideProfileService().getDeviceDetails(sessionCid, pid),
                    {
                        currentDevice = it
                        // Without a position ID the device is treated as offline,
                        // unless the device cost to cancel is hidden by the feature toggle
                        val offlinePositionId = it.deviceId

                        // offline is set before the rows are built. A device with an empty id
                        // still gets its rows, and buildDeviceItems then disables its
                        // cost-to-cancel row.
                        offline = offlinePositionId.isNullOrEmpty() && !isHideDeviceCostToCancelOn()

                        // The device section goes through planItems rather than postData, so only
                        // planItems observers receive it.
                        planItems.postValue(buildDeviceItems())
                    },
                    {
                        // Offline no items to show
                        setOfflineState()
                    },
                    {},
                    false
                )
            } else {
                setOfflineState()
            }
        }

        // Only broadband services with the relocation toggle on request the fixed-service details.
        // A loading message is shown first, and the result is passed to postData.
        if (Service.isBroadband() && isCoreRelocationOn()) {
            // Load Fixed Service Api for the Service Address
            showLoading(R.string.serviceAddressText)
            fetch(provideProfileService().getFixedServiceContractDetails(Service.getServiceId()),
                {
                    postData(it)
                })
        }
    }


    /**
     * The charges share the postData channel with the other loads in this class.
     */
    fun loadContractCharges() {
        fetch(
            provideProfileService().getContractCharges(Service.getServiceId()),
            { pbr ->
                postData(pbr)
            })
    }

    /**
     * Unlike most loads here, the insurance result goes straight to the caller's onSuccess instead
     * of postData.
     */
    fun loadDeviceInsurance(onSuccess: (DeviceInsuranceDetails) -> Unit) {
        fetchWithDefaults(
            provideProfileService()
                .getDeviceInsurance(Service.getServiceId()),
            { onSuccess(it) },
            true
        )
    }

    /**
     * A null or empty deviceId sends no request and posts nothing.
     */
    fun loadCancelDetail(deviceId: String?) {
        if (!deviceId.isNullOrEmpty()) {
            fetch(provideProfileService().getContractCancelDetail(deviceId)) { postData(it) }
        }
    }

    /**
     * The request body is built from 1, "CTC", the Android OS type name, the service type and the
     * app version name. Only the success path posts anything; the other handlers are empty.
     */
    fun loadCtcOffer() {
        fetchWithHandlers(
            provideProfileService().ctcOffer(
                Service.getServiceId(),
                CTCOfferRequest(1, "CTC", OSType.ANDROID.name, Service.getServiceType(), AppSession.getConfigProvider().getVersionName())
            ),
            { postData(it) },
            {},
            {},
            true
        )
    }

    fun downloadCisPdf(onSuccess: (File) -> Unit) {
        // The file name is the cisFileName string formatted with the service id. Prepaid services
        // call the prepaid endpoint with the service id alone; all others also pass the billing
        // account number.
        val filename = getStringRes(R.string.cisFileName, Service.getServiceId())
        val call = if (Service.isPrepaid()) {
            provideProfileService().prepaidCisPdf(Service.getServiceId())
        } else {
            provideProfileService().postpaidCisPdf(Service.getBillingAccountNumber(), Service.getServiceId())
        }
        // Loading is shown for the call here and hidden only in the download success callback;
        // failures go to postError.
        showLoadingFor(call)
        FileUtil.downloadFile(filename, call, { file ->
            hideLoading()
            onSuccess(file)
        }, { e -> postError(e) })
    }

    /**
     * Built from the variant checks, so contractDetails must be loaded. Companion maps to
     * isFamilyKid and companion-team maps to isBusinessTeamPlan.
     */
    fun buildCtcArgs(): CTCArgs {
        return CTCArgs(
            isFamilyParent = isParent(),
            isFamilyChild = isChild(),
            isFamilyKid = isCompanion(),
            isBusinessConnectPrimary = isBusinessConnectPrimary(),
            isBusinessConnectSim = isBusinessConnectSim(),
            isBusinessTeamPlan = isCompanionTeam()
        )
    }

    /**
     * With no profile pid, nothing is requested or posted. Otherwise the fetched token and the
     * moving-home URL become either a buildJsPostUrl result using the SSO_WEB_URL sandbox
     * property, or the javascriptUrl string formatted with both values, depending on the toggle.
     */
    fun launchMovingHome(context: Context?) {
        var targetUrl = getStringRes(R.string.movingHomeUrl)
        val pid: String? = ProfileCache.getPid()

        if (!pid.isNullOrEmpty()) {
            fetch(provideSupportService().tokenGenerate(pid)) {
                ssoTokenResponse ->
                val successResult = LaunchMovingHomeSSOResult(
                    success = true,
                    targetUrl =
                    if (isEnableJavascriptSsoSolutionOn()) {
                        buildJsPostUrl(
                            context,
                            joinPairs(Pair("token", ssoTokenResponse.token), Pair("target", targetUrl)),
                            SandBox.getProperty(SandBox.Key.SSO_WEB_URL)
                        )
                    } else {
                        getStringRes(R.string.javascriptUrl, ssoTokenResponse.token, targetUrl)
                    }
                )
                postData(successResult)
            }
        }
    }

    /**
     * The target is the shopUrl string formatted with the category URL and the analytics id.
     * Logged-in, non-auto accounts use the token gateway when the target matches the CMS list, and
     * get a failure result carrying the target otherwise. Everyone else gets the login URL.
     */
    internal fun launchShop(context: Context?, item: ShopCategory, shopUrl: Int) {
        var targetUrl: String? = getStringRes(shopUrl, item.shopCategoryURL, TokenManager.getAnalyticsId())
        // Example: a CMS value "shop,,deals" splits into three entries and the empty one is
        // ignored, so the gateway is used only if the target contains "shop" or "deals". A missing
        // CMS value gives false.
        val shouldUseGateway = CMS.getValue(CmsKey.SHOP_SSO_LIST_ALTERNATIVE)?.split(",")?.any { it.isNotEmpty() && targetUrl?.contains(it) == true } ?: false

        if (MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount()) {
            if (shouldUseGateway) {
                val pid = ProfileCache.getPid()
                // A logged-in gateway user without a pid gets no result posted.
                if (!pid.isNullOrEmpty()) {
                    // The target is encoded once with the toggle on and twice otherwise. The
                    // failure result below carries the plain URL.
                    val plainUrl = targetUrl
                    targetUrl = if (isDisableUrlDoubleEncodingOn()) {
                        urlEncode(targetUrl)
                    } else {
                        urlEncode(urlEncode(targetUrl))
                    }

                    // The success handler builds the param from the token and the encoded target.
                    // The third handler posts a failure result carrying plainUrl rather than the
                    // encoded target.
                    fetchWith(
                        provideSupportService().tokenGenerate(pid),
                        { ssoTokenResponse ->
                            val successResult = LaunchShopSSOResult(
                                success = true,
                                param =
                                if (isEnableJavascriptSsoSolutionOn()) {
                                    buildJsPostUrl(
                                        context,
                                        joinPairs(Pair("token", ssoTokenResponse.token), Pair("target", targetUrl)),
                                        SandBox.getProperty(SandBox.Key.SSO_WEB_URL)
                                    )
                                } else {
                                    getStringRes(R.string.javascriptUrl, ssoTokenResponse.token, targetUrl)
                                },
                                shopItemTitle = item.shopCategoryTitle,
                                targetUrl = item.shopCategoryURL
                            )
                            postData(successResult)
                        },
                        {},
                        {
                            postData(
                                LaunchShopSSOResult(
                                    success = false,
                                    param = plainUrl,
                                    shopItemTitle = item.shopCategoryTitle,
                                    targetUrl = item.shopCategoryURL
                                )
                            )
                        },
                        {},
                        true
                    )
                }
            } else {
                postData(LaunchShopSSOResult(
                    success = false,
                    param = targetUrl,
                    shopItemTitle = item.shopCategoryTitle,
                    targetUrl = item.shopCategoryURL
                ))
            }
        } else {
            // Signed-out users and auto accounts get the loginToShopUrl string formatted with the
            // target encoded once, whatever the CMS list holds.
            postData(LaunchShopSSOResult(
                success = false,
                param = getStringRes(R.string.loginToShopUrl, urlEncode(targetUrl)),
                shopItemTitle = item.shopCategoryTitle,
                targetUrl = item.shopCategoryURL
            ))
        }
    }
}
