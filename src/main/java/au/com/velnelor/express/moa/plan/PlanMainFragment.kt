/*
 * Shows a plan screen with three sections, each backed by a PlanDetailAdapter whose items come
 * from view model builders chosen by service type. A tap on any row goes through one shared
 * callback. It stores the item's type in lastAction, logs analytics and calls handlePlanAction.
 * That method and navigateForAction both branch on lastAction, so the field must be set before
 * either runs. Contract details come either from the view model's load callback or from onOutcome,
 * and both rebind every section afterwards.
 */
package au.com.velnelor.express.moa.plan

import app.databinding.PlanSelectionBinding
import app.navigation.base.BaseNavFragment
import app.request.ApiResponse
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.model.LaunchMovingHomeSSOResult
import au.com.velnelor.express.moa.service.model.FixedServiceContractDetailsResponse
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.Device
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails
import au.com.velnelor.portal.express.mobileapi.model.profile.SimInfo
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import reflect.GsonTypeToken
import java.io.Serializable
import java.util.Date

class PlanMainFragment : BaseNavFragment<Serializable, PlanDetailsViewModel, PlanSelectionBinding>() {
    /**
     * Once a row is tapped this stays non-NONE, so a later onViewCreated on the same instance
     * skips the contract load and rebinds from the details the view model already holds.
     */
    var lastAction: PlanAction = PlanAction.NONE

    override fun getLayoutId(): Int = R.string.screen_general_plan
    override fun getLayoutResId(): Int = R.layout.fragment_plan_selection
    override fun usesInlineMessages(): Boolean = true
    override fun getDefaultMessage(): Int = R.string.sorry_technical_difficulties

    override fun usesBinding(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        // Prepaid services and non-mobile services that are not broadband fill their second and
        // third sections directly, with no contract load. All other services go through the
        // contract details.
        when {
            Service.isPrepaid() -> {
                binding.secondPlan = createPlanAdapter(viewModel.buildPlanNameItems())
                binding.thirdPlan = createPlanAdapter(viewModel.buildBroadbandItems())
            }

            Service.isNonMobile() && !Service.isBroadband() -> {
                binding.secondPlan = createPlanAdapter(viewModel.buildPlanNameItems())
                binding.thirdPlan = createPlanAdapter(viewModel.buildBroadbandItems())
            }

            else -> {
                // Only decoupled-modem services observe the plan items. The observer is tied to
                // viewLifecycleOwner, so it ends with the view.
                if (viewModel.isBroadbandModemDecoupled()) {
                    viewModel.getPlanItems().observe(viewLifecycleOwner) { items ->
                        updateViewState(binding, items)
                    }
                }

                // NONE means no row has been tapped yet, so details are loaded and bound in the
                // callback. After a tap they are bound at once.
                if (lastAction == PlanAction.NONE) {
                    viewModel.loadContractDetails {
                        bindPlanDetails()
                    }
                } else {
                    bindPlanDetails()
                }
            }
        }
    }

    /**
     * Rebuilds all three adapters from current view model state, so contract details must already
     * be in place. Broadband services take device rows from buildDeviceItems, and others from
     * buildDeviceRows.
     */
    private fun bindPlanDetails() {
        binding.apply {
            planTwo = viewModel.shouldShowDeviceSection()
            planOne = viewModel.isOffline()
            secondPlan = createPlanAdapter(viewModel.buildMobilePlanItems())
            thirdPlan = createPlanAdapter(viewModel.buildServiceItems())
            firstPlan = createPlanAdapter(
                if (Service.isBroadband()) viewModel.buildDeviceItems() else viewModel.buildDeviceRows()
            )
        }
    }

    /**
     * Hides the device section. The offline flag and first section are set only once contract
     * details exist, and a null or empty list leaves the first section as it was. The device name
     * is logged whenever a device is found, regardless of details.
     */
    private fun updateViewState(binding: PlanSelectionBinding, items: List<PlanItem>?) {
        binding.planTwo = false

        if (viewModel.contractDetailsOrNull != null) {
            binding.planOne = viewModel.isOffline()
            items?.takeIf { it.isNotEmpty() }?.let {
                binding.firstPlan = createPlanAdapter(it)
            }
        }

        viewModel.getDevice()?.let { device ->
            BaseAnalytics.logEventWithLabel(R.string.an_event_screen_flow, 2131953218, device.name)
        }
    }

    /**
     * A moving-home result logs the tap and opens its URL. A fixed-service contract response
     * updates the shown name and code. Any other data type is ignored.
     */
    override fun showData(data: Serializable) {
        when (data) {
            is LaunchMovingHomeSSOResult -> {
                BaseAnalytics.logInteractionClick(
                    2131954554,
                    InteractionClickElement.TABLE_ROW_TAPPED,
                    R.string.an_section_move_house_offer
                )
                AppUtils.openUrl(context, data.targetUrl)
            }

            is FixedServiceContractDetailsResponse -> {
                binding.apply {
                    // Runs only when a plan name is already shown. planCode is built after the
                    // reassignment, so it begins with the installation address (or the shown plan
                    // name when there is none) followed by two resource strings, comma-separated.
                    if (!planName.isNullOrEmpty()) {
                        planSelected = true
                        planName = data.installationAddress?.formattedAddress3 ?: planName
                        planCode = "$planName, ${getString(R.string.title_telstra)}, ${
                            getString(R.string.service_fixed_home_broadband_nbn)
                        }"
                    }
                }
            }
        }
    }

    /**
     * Only a response holding profile contract details is stored and rebound. It then logs the
     * response time against the current time and a refresh-complete event naming this class.
     */
    override fun onOutcome(stale: ApiResponse<out Serializable?>?) {
        super.onOutcome(stale)

        val details = stale?.data
        if (stale != null && details is ProfileContractDetails) {
            viewModel.contractDetails = details
            bindPlanDetails()

            // The timestamp is taken as epoch milliseconds, which is what Date(long) expects.
            val createdDate = Date(stale.timestamp)
            BaseAnalytics.logEventWithLabel(
                R.string.an_event_data_loaded,
                R.string.an_param_last_updated_time,
                AppUtils.getStringRes(
                    R.string.an_param_last_updated_time_last_refresh_value,
                    DateUtil.formatAnalyticsDate(createdDate),
                    DateUtil.formatAnalyticsDate(Date())
                )
            )
            BaseAnalytics.logEventWithLabel(
                R.string.an_event_screen_info,
                R.string.an_param_info_refresh_complete,
                AppUtils.getStringRes(R.string.an_param_info_refresh_complete_value, PlanMainFragment::class.java.simpleName)
            )
        }
    }

    /**
     * A non-zero label on the action type is logged as a value. With a zero label, only PLAN_NAME
     * and SERVICE_LEVEL build a text label, and other types log nothing.
     */
    private fun createPlanAdapter(items: List<PlanItem>): PlanDetailAdapter {
        return PlanDetailAdapter(context, items) { item, _ ->
            lastAction = item.type

            if (item.type.label != 0) {
                BaseAnalytics.logEventWithValues(R.string.an_event_selection, 2131953348, item.type.label)
            } else {
                // lastAction equals item.type here, since it was assigned at the top of this
                // callback.
                val label = when (lastAction) {
                    PlanAction.PLAN_NAME -> AppUtils.getStringRes(
                        R.string.an_param_interaction_with_plan_details_label_value,
                        item.primaryText
                    )

                    PlanAction.SERVICE_LEVEL -> AppUtils.getStringRes(
                        R.string.an_param_interaction_with_service_levels_label_value,
                        AppUtils.getStringRes(viewModel.getServiceLevelTitleRes())
                    )

                    else -> null
                }
                label?.let {
                    BaseAnalytics.logEventWithLabel(R.string.an_event_selection, 2131953348, it)
                }
            }

            handlePlanAction(item.secondaryText)
        }
    }

    /**
     * secondaryText matters only to CHANGE_PLAN and is carried into the retry after login. Other
     * branches ignore it.
     */
    private fun handlePlanAction(secondaryText: String?) {
        when (lastAction) {
            PlanAction.PLAN_NAME -> {
                // The PDF opens only if safeContext is non-null when the download callback runs,
                // which guards the requireActivity call.
                viewModel.downloadCisPdf { file ->
                    if (safeContext != null) {
                        AppHelper.openPdfFile(requireActivity(), file, FileUtil.FileType.PDF.mime)
                    }
                }
            }

            // A null secondary text opens the general change link. Otherwise prepaid services open
            // their own link, and all others get the unavailable message.
            PlanAction.CHANGE_PLAN -> when {
                secondaryText == null -> {
                    AppUtils.openUrlFromResource(activity, R.string.link_change_plan_or_service)
                }

                Service.isPrepaid() -> {
                    AppUtils.openUrlFromResource(activity, R.string.contacts_change_or_plan_prepaid)
                }

                else -> showGeneralError()
            }

            PlanAction.SERVICE_LEVEL -> {
                PlanUtils.showCtcDialog(safeContext, viewModel.buildCtcArgs())
            }

            // Devices and accessories go to the same destination as JSON, with the boolean telling
            // it which of the two lists it holds.
            PlanAction.DEVICES -> {
                val device = viewModel.contractDetailsOrNull?.devices
                navigate(
                    PlanDirections.actionPlanToDeviceList(
                        Gson().toJson(device, DeviceListType().type),
                        true
                    )
                )
            }

            PlanAction.ACCESSORIES -> {
                val accessories = viewModel.contractDetailsOrNull?.accessories
                navigate(
                    PlanDirections.actionPlanToDeviceList(
                        Gson().toJson(accessories, AccessoryListType().type),
                        false
                    )
                )
            }

            // Parent, child and both business-connect roles get the unavailable message instead.
            // Logged-out users are sent to login with a retry that re-enters this method, reading
            // lastAction again at that point.
            PlanAction.PLAN_COST_TO_CANCEL -> {
                if (
                    viewModel.isParent() ||
                    viewModel.isChild() ||
                    viewModel.isBusinessConnectPrimary() ||
                    viewModel.isBusinessConnectSim()
                ) {
                    showGeneralError()
                    return
                }
                if (MyAccountAuth.isLoggedIn()) {
                    navigateForAction()
                } else {
                    navigateToLogin({ handlePlanAction(secondaryText) })
                }
            }

            else -> {
                // Moving house is caught before the login check because openMovingHouseFlow does
                // its own. Logged-out users are sent to LoginActivity with no retry.
                if (lastAction == PlanAction.SERVICE_MOVING_HOUSE) {
                    openMovingHouseFlow()
                    return
                }

                if (MyAccountAuth.isLoggedIn()) {
                    navigateForAction()
                } else {
                    navigateToLogin({ handlePlanAction(secondaryText) })
                }
            }
        }
    }

    private fun openMovingHouseFlow() {
        if (MyAccountAuth.isLoggedIn()) {
            viewModel.launchMovingHome(context)
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Device-based branches return silently when the device or its id is missing. Types not listed
     * do nothing.
     */
    private fun navigateForAction() {
        when (lastAction) {
            PlanAction.DEVICE_TERM -> {
                val device = viewModel.getDevice() ?: return
                navigate(
                    PlanDirections.actionPlanToTerm(lastAction)
                        .setDevice(device)
                )
            }

            PlanAction.PLAN_TERM -> {
                navigate(
                    PlanDirections.actionPlanToTerm(lastAction)
                        .setContractDetails(viewModel.contractDetailsOrNull)
                )
            }

            PlanAction.PLAN_COST_TO_CANCEL,
            PlanAction.SERVICE_COST_TO_CANCEL -> {
                navigate(PlanDirections.actionPlanToCostToCancel(viewModel.buildCtcArgs()))
            }

            PlanAction.PLAN_SIMS -> {
                // The SIM list is serialized with its own type token, so the destination can parse
                // the elements back as SimInfo.
                val simInfo = viewModel.contractDetails.simInfos
                navigate(
                    PlanDirections.actionPlanToFamilySims()
                        .setSimList(Gson().toJson(simInfo, SimInfoListType().type))
                )
            }

            PlanAction.DEVICE_INSURANCE -> {
                // Only the first insurance entry counts. An insured entry opens the insurance
                // screen. Null details, no entry or an uninsured entry lead to the default
                // destination.
                viewModel.loadDeviceInsurance { details ->
                    val insurance = details?.insuranceDetails?.firstOrNull()
                    val nextDirections = if (insurance?.isInsured == true) {
                        PlanDirections.actionPlanToInsurance(insurance)
                    } else {
                        PlanDirections.actionPlanToDefault()
                    }
                    navigate(nextDirections)
                }
            }

            PlanAction.DEVICE_COST_TO_CANCEL -> {
                val device = viewModel.getDevice() ?: return
                val deviceId = device.deviceId ?: return
                navigate(PlanDirections.actionPlanToDeviceRepayments(deviceId, true))
            }

            else -> Unit
        }
    }

    /**
     * Both the CHANGE_PLAN fallback and the restricted cost-to-cancel roles come here, so they
     * show the same message.
     */
    private fun showGeneralError() {
        sendMessageType(R.string.sorry_service_is_unavailable, MessagingQueueType.MOBILE_GENERAL)
    }

    /**
     * These subclasses keep the list's element type available at runtime for Gson, which a bare
     * List class would lose to erasure. Devices and accessories both use Device elements.
     */
    class DeviceListType : GsonTypeToken<List<Device>>()

    class AccessoryListType : GsonTypeToken<List<Device>>()

    class SimInfoListType : GsonTypeToken<List<SimInfo>>()
}
