/*
 * Drives the plan screen: a list of service rows, a grid of price tiles three to a row, and a list
 * of entertainment add-ons, all bound into the layout binding. Taps either open an activity
 * directly or go through performAction, which stores the tapped item as pendingAction and, once
 * the user is logged in, asks the view model for contract details. Results come back through
 * showData as one of several Serializable types and are handled by type; contract details open a
 * bottom sheet for the pending action, and device insurance details open the plan activity.
 * Pull-to-refresh and every emission of the service cache live data force an entertainment reload.
 */
package au.com.velnelor.express.moa.subscription.plan

import au.com.velnelor.express.general.ui.BaseViewActivity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.DisplayedActionElement
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.entertainment.EntertainmentModel
import au.com.velnelor.express.moa.entertainment.EntertainmentPendingException
import au.com.velnelor.express.moa.entertainment.datapacks.DataAddonActivity
import au.com.velnelor.express.moa.model.EntertainmentAddon
import au.com.velnelor.express.moa.plan.PlanAction
import au.com.velnelor.express.moa.plan.PlanActivity
import au.com.velnelor.express.moa.plan.PlanUtils
import au.com.velnelor.express.moa.plan.model.CTCArgs
import au.com.velnelor.express.moa.subscription.model.PlanBottomSheetContent
import au.com.velnelor.express.moa.subscription.model.PlanItem
import au.com.velnelor.express.moa.subscription.model.PlanTile
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsuranceDetails
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails
import app.navigation.base.BaseNavFragment
import app.databinding.SubscriptionPlanBinding
import fragments.BottomNavNavigator
import fragments.CancellableScreen
import app.request.TimedLiveData
import app.menu3.EntertainmentNavigator
import network.ServiceCacheUtil
import ui.ScreenUtils
import java.io.Serializable

class SubscriptionPlanFragment : BaseNavFragment<Serializable, SubscriptionPlanViewModel, SubscriptionPlanBinding>(), CancellableScreen, EntertainmentNavigator, BottomNavNavigator {

    /**
     * Assigned at the end of performAction and read when contract details arrive. It is cleared
     * after the bottom sheet is shown, or when a watched login ends in any status other than
     * LOGGED_IN.
     */
    var pendingAction: String? = null

    /**
     * The sheet is built from the pending action together with the contract details. Choosing
     * INSURANCE in it reloads device insurance, whose result returns through showData as
     * DeviceInsuranceDetails. Clearing pendingAction afterwards stops a later contract-details
     * result from reopening the same item.
     */
    private fun showBottomSheet(data: ProfileContractDetails) {
        val sheet = SubscriptionPlanBottomSheet.create(PlanBottomSheetContent(pendingAction, data)) {
            if (it == PlanItem.INSURANCE) {
                viewModel.loadDeviceInsurance()
            }
        }
        sheet.showDialog(childFragmentManager)
        pendingAction = null
    }

    private fun refreshPlans(force: Boolean) {
        getPaymentController().getEntertainment(force)
    }

    /**
     * The observer runs only when the user is not logged in, and it removes itself after the first
     * value it handles, so each call watches a single login outcome. On LOGGED_IN, the replay is
     * posted to the root view and is skipped if the binding is already gone. Replaying calls
     * performAction again, which now takes the logged-in branch and loads contract details.
     */
    private fun observeLoginStatus() {
        if (!MyAccountAuth.isLoggedIn()) {
            val status = AccountTasks.loginStatusLiveData
            status.observeNewer(viewLifecycleOwner, object : TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>() {
                override fun onChanged(value: AccountTasks.LoginStatus) {
                    if (value == AccountTasks.LoginStatus.LOGGED_IN) {
                        binding?.root?.post {
                            if (pendingAction != null) {
                                performAction(pendingAction)
                            }
                        }
                    } else {
                        pendingAction = null
                    }
                    AccountTasks.loginStatusLiveData.removeObserver(this)
                }
            })
        }
    }

    /**
     * Called from onViewCreated and again from onCancelled, so every listener and adapter is bound
     * afresh on each call.
     */
    private fun setupView() {
        val binding = this.binding
        binding.viewModel = viewModel
        binding.title = Service.getServicePlanName()
        binding.planInfo = PlanItemAdapter(context, viewModel.getMyServiceItems()) { item, _ ->
            BaseAnalytics.logInteractionClickWithText(R.string.fap_section_landing_tapped, InteractionClickElement.TABLE_ROW_TAPPED, item.primaryText)
            // MY_SERVICE_FAMILY shows the cost-to-cancel dialog straight away. Every other row
            // becomes a pending action named after the item.
            if (item == PlanItem.MY_SERVICE_FAMILY) {
                PlanUtils.showCtcDialog(safeContext, viewModel.getCtcArgs())
            } else {
                performAction(item.name)
            }
        }
        binding.content.setOnClickListener {
            BaseAnalytics.logInteractionClick(R.string.fap_section_landing_tapped, InteractionClickElement.TABLE_ROW_TAPPED, R.string.fap_button_download_close)
            // The PDF is opened only if the fragment still has a context when the download
            // finishes.
            viewModel.downloadInvoicePdf {
                if (safeContext != null) {
                    AppHelper.openPdfFile(requireActivity(), it, FileUtil.FileType.PDF.mime)
                }
            }
        }

        safeContext?.let {
            binding.recyclerView.layoutManager = GridLayoutManager(it, 3)
        }

        // Three tiles per row, less the outer spacing on both sides of each tile
        val size = ScreenUtils.screenSize()
        val screenWidth = size[0]
        val borderWidth = 6 * AppUtils.getDimension(R.dimen.tile_card_outer_width)
        // Example: a screen 1080 wide with an outer width of 8 gives a border of 48, and (1080 -
        // 48) / 3 = 344 per tile.
        val tileWidth = ((screenWidth - borderWidth) / 3).toInt()
        binding.planPrice = PlanTileAdapter(context, PlanTile.values().toList(), tileWidth) {
            it?.let { tile -> BaseAnalytics.logInteractionClick(R.string.fap_section_landing_tapped, InteractionClickElement.BUTTON_TAPPED, tile.title) }
            // COST_TO_CANCEL passes the view model's role flags to PlanActivity, and CHANGE_PLAN
            // sends a messaging request. Any other tile goes through performAction by name, and a
            // null tile passes a null action.
            when (it) {
                PlanTile.COST_TO_CANCEL -> {
                    viewModel.apply {
                        getHostActivity<BaseViewActivity<*, *, *>>()?.startActivityWithArgs(PlanActivity::class.java, PlanAction.PLAN_COST_TO_CANCEL, null, CTCArgs(isParent, isChild, isCompanion,
                            isBusinessConnectPrimary, isBusinessConnectSim, isCompanionTeam))
                    }
                }
                PlanTile.CHANGE_PLAN -> sendMessageType(R.string.fap_messaging_inbox_request_content_options_upgrade, MessagingQueueType.MOBILE_GENERAL)
                else -> performAction(it?.name)
            }
        }
        binding.titleText.setOnClickListener {
            BaseAnalytics.logInteractionClick(R.string.fap_section_landing_tapped, InteractionClickElement.BUTTON_TAPPED, R.string.fap_button_view_all_your_services_help_tips)
            changeBottomNav(R.id.help, R.string.fap_button_help_tips)
        }

        // The initial load is made here only when the cache has no value yet. When a value is
        // present, the observer added in onViewCreated receives it and forces the reload instead.
        if (ServiceCacheUtil.serviceLiveData().value == null) {
            viewModel.getEntertainment()
        }
    }

    override fun hasRefreshLayout() = true

    override fun getDefaultMessage() = R.string.fap_page_plans_error_fetching_plans

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        ServiceCacheUtil.serviceLiveData().observe(viewLifecycleOwner) { onRefreshSignal(it) }

        val params = Bundle()
        params.putString(AppUtils.getStringRes(R.string.fap_attribute_service_product), viewModel.getServiceProductType())
        params.putString(AppUtils.getStringRes(R.string.fap_attribute_msisdn_no_spacing), Service.getServicePlanName())
        // The landing variant attribute is added only when the view model reports a non-zero
        // string resource.
        if (viewModel.variantTitleResId != 0) {
            params.putString(AppUtils.getStringRes(R.string.fap_attribute_landing_variant), AppUtils.getStringRes(viewModel.variantTitleResId))
        }
        BaseAnalytics.logEventById(R.string.fap_section_landing_tapped, params)
    }

    override fun onError(throwable: Throwable) {
        // A pending entertainment result keeps the loading indicator on and logs a preload display
        // event instead of showing the default error.
        if (throwable is EntertainmentPendingException) {
            binding.loading = true
            BaseAnalytics.logDisplayedActionWithText(R.string.fap_section_landing_tapped, DisplayedActionElement.DISPLAYED, String.format("%s.%s", AppUtils.getStringRes(R.string.fap_layout_plans), AppUtils.getStringRes(R.string.fap_layout_preload)))
        } else {
            super.onError(throwable)
        }
    }

    /**
     * pendingAction is written after the login check, so it is already set by the time the login
     * observer replays it.
     */
    fun performAction(action: String?) {
        if (MyAccountAuth.isLoggedIn()) {
            viewModel.loadContractDetails()
        } else {
            getHostActivity<BaseViewActivity<*, *, *>>()?.startActivityWithArgs(LoginActivity::class.java)
            observeLoginStatus()
        }
        pendingAction = action
    }

    /**
     * Also stops the pull-to-refresh spinner, so that a refresh ending in either data or error
     * clears it.
     */
    override fun hideLoading(): Int {
        val result = super.hideLoading()
        if (isRefreshing()) {
            setRefreshing(false)
        }
        return result
    }

    override fun getLayoutResId() = R.layout.fragment_subscription_plan

    override fun usesBinding() = true

    override fun getTitleResId() = R.string.plan_screen_title

    override fun showData(data: Serializable?) {
        if (data is EntertainmentModel) {
            // Entertainment data ends the loading state set in onError. Add-ons are populated only
            // when the view model returns a filtered model.
            binding.loading = false
            viewModel.withFilteredAddons(data)?.let {
                populateAddons(it)
            }
        } else if (data is ProfileContractDetails) {
            showBottomSheet(data)
        } else if (data is DeviceInsuranceDetails) {
            getHostActivity<BaseViewActivity<*, *, *>>()?.startActivityWithArgs(PlanActivity::class.java, PlanAction.DEVICE_INSURANCE, null, data)
        } else if (data is UnbilledUsage) {
            binding.title = Service.getServicePlanName()
        }
    }

    override fun onCancelled() {
        setupView()
        viewModel.observeUsage()
    }

    /**
     * The signal's value is ignored, so any emission, including null, forces a reload.
     */
    private fun onRefreshSignal(signal: Boolean?) {
        viewModel.getEntertainment(true)
    }

    fun populateAddons(entertainmentModel: EntertainmentModel) {
        viewModel.populateAddons(entertainmentModel)
        // Inactive add-ons are appended to the view model's data pack list, so they are listed
        // after the data packs.
        binding.plan = context.let { context ->
            viewModel.datapackAddons.let { addons ->
                addons.addAll(viewModel.inactiveAddons)
                EntertainmentAddonAdapter(context, addons) {
                    onAddonClick(it, entertainmentModel)
                }
            }
        }
    }

    /**
     * A data add-on opens the data add-on screen. Otherwise the add-on's tag decides: SPORT first
     * shows a processing message and checks for a pending order before opening, and any other tag
     * opens its target directly. When addonInfo is null, only the analytics event is logged.
     */
    fun onAddonClick(addon: EntertainmentAddon, entertainmentModel: EntertainmentModel) {
        if (addon.dataAddOn != null) {
            BaseAnalytics.logInteractionClickWithText(R.string.fap_section_landing_tapped, InteractionClickElement.OPENED_INTERNAL, AddOnTag.DATA.name)
            getHostActivity<BaseViewActivity<*, *, *>>()?.startActivityWithArgs(DataAddonActivity::class.java, addon.dataAddOn)
        } else {
            BaseAnalytics.logInteractionClickWithText(R.string.fap_section_landing_tapped, InteractionClickElement.OPENED_INTERNAL, addon.addonInfo?.tag?.name.orEmpty())
            addon.addonInfo?.let {
                if (it.tag == AddOnTag.SPORT) {
                    showLoadingMessage(false, R.string.fap_layout_modal_processing)
                    (getPaymentController() as SubscriptionPlanViewModel).checkPendingOrder({
                        openAddOn(getHostActivity(), entertainmentModel.entertainmentStatus?.productOfferingId, it)
                    }, false, false)
                } else {
                    openAddOnTarget(getHostActivity(), it, addon.addon)
                }
            }
        }
    }

    /**
     * Skipped when the fragment is not attached, since the reload needs the payment controller.
     */
    override fun onRefresh() {
        if (isAdded) {
            refreshPlans(true)
        }
    }
}
