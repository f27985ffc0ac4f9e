/*
 * Hosts two tabs for a prepaid service's flex plan, a status tab and a plan selection tab, and
 * rebuilds them whenever usable data arrives. Once the view exists, usage updates supply a
 * PrepaidBalance. In the legacy flow the fragment then waits for FlexUtil's manage-plan data and
 * asks FlexPlanViewModel for Crimson options; otherwise it reloads recharge options directly.
 * Options passed to showData pick one of two tab builders, and each builder chooses the status
 * fragment from FlexStatus. prepaidBalance and rechargeModel are lateinit, so showData,
 * openAddonRecharge and openVelnelorSportRecharge depend on a balance and an options load having
 * come first.
 */
package au.com.velnelor.express.moa.flex.plan

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.databinding.TabGroupBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.FlexStatus
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.flex.model.ManagePlanAutoRechargeModel
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.recharge.RechargeModelBuilder
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller
import au.com.velnelor.express.moa.recharge.creditcard.RechargeLauncher
import au.com.velnelor.express.moa.recharge.creditcard.RechargePaymentActions
import au.com.velnelor.express.moa.recharge.creditcard.RechargeSelectionFragment
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.recharge.subscription.SubscriptionType
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.widgets.SingleTabGroup
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrix
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import options.RechargeOptionsModel
import java.io.IOException

class FlexPlanFragment : BaseNavFragment<RechargeOptionsModel, FlexPlanViewModel, TabGroupBinding>(),
  RechargePaymentActions {
  /**
   * Fixed for this fragment; it drives add-on pruning in showRechargeTabs and the auto-recharge
   * check in showRechargeOptions.
   */
  override val caller: RechargeCaller = RechargeCaller.RECHARGE_USER

  override lateinit var rechargeModel: RechargeModel
  override lateinit var rechargeCrimsonModel: RechargeCrimsonModel
  /**
   * Latest manage-plan value from FlexUtil, passed to the Crimson model builder; it stays null
   * until the legacy flow emits.
   */
  private var managePlanModel: ManagePlanAutoRechargeModel? = null
  /**
   * Tab requested through selectTab, applied once on the next showRechargeTabs and then reset to
   * 0.
   */
  private var selectedTab = 0
  lateinit var prepaidBalance: PrepaidBalance

  @LayoutRes
  override fun getLayoutResId(): Int = R.layout.fragment_flex_plan
  override fun usesBinding(): Boolean = true
  override fun getDefaultMessage(): Int = R.string.message_non_time_critical_error

  override fun getLayoutId(): Int = 0

  override fun onResume() {
    super.onResume()
    // Set on every resume, so the heading shows the current service id formatted as a mobile
    // number.
    binding.title = TextFormatter.normalizeMobileNumber(Service.getServiceId())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    prepareTabs()
  }

  override fun showData(data: RechargeOptionsModel?) {
    data?.let {
      // Crimson tabs need both the legacy flow and a response; a legacy load with a null response
      // also takes the recharge-model path.
      if (it.rechargeOptionResponse != null && FlexPlanHelper.isLegacyRechargeFlow()) {
        showFlexPlanTabs(it)
      } else {
        showRechargeTabs(it)
      }
    }
  }

  private fun showFlexPlanTabs(options: RechargeOptionsModel) {
    // Built from the options, the balance and any manage-plan value; both tabs share this one
    // model.
    rechargeCrimsonModel =
      RechargeModelBuilder.buildModel(options, this.prepaidBalance, this.managePlanModel)

    // Assigned so that later reads of the lateinit rechargeModel do not throw; it carries only the
    // balance, with an empty matrix and an empty map.
    this.rechargeModel = RechargeModel(prepaidBalance, RechargeMatrix(), hashMapOf())
    val flexStatus = FlexStatus.fromBalance(prepaidBalance, rechargeCrimsonModel)

    val statusTabInfo = SingleTabGroup.TabInfo(
      R.string.tab_flex_status,
      R.string.tab_flex_status_description,
      if (flexStatus == FlexStatus.ACTIVE) {
        // Only ACTIVE gets the active detail screen; every other status, expiring or expired
        // included, goes to FlexPlanDetailFragment with the status attached.
        FlexPlanDetailActiveFragment.create(rechargeCrimsonModel, flexStatus)
      } else {
        FlexPlanDetailFragment.newInstance(rechargeCrimsonModel, flexStatus)
      }
    )

    // The selection tab gets no recharge model here, only the Crimson model and a manage type; for
    // example, PLAN_EXPIRED opens it to restart the plan.
    val selectFlexTabInfo = SingleTabGroup.TabInfo(
      R.string.tab_flex_selection,
      R.string.tab_flex_selection_description,
      RechargeSelectionFragment.Builder(
        null,
        true,
        rechargeCrimsonModel,
        mapFlexManageType(flexStatus)
      )
        .buttonText(AppUtils.getStringRes(R.string.btn_set_plan))
        .screenName(R.string.screen_name_flex_plan_selection)
        .build()
    )

    // Unlike showRechargeTabs, this path selects no tab and leaves selectedTab untouched.
    binding.tabGroup.setTabs(childFragmentManager, statusTabInfo, selectFlexTabInfo)
  }

  private fun showRechargeTabs(options: RechargeOptionsModel) {
    val model = RechargeUtil.createRechargeModel(options, prepaidBalance)
    // When no model can be built, nothing changes: no tabs are set and rechargeModel keeps its
    // earlier value or stays uninitialised.
    if (model != null) {
      this.rechargeModel = model
      // Runs before FlexStatus.fromBalance, which therefore reads the pruned model.
      RechargeLauncher.removeIrrelevantAddons(
        this.rechargeModel,
        caller
      )
      val flexStatus = FlexStatus.fromBalance(prepaidBalance, rechargeModel)

      val statusTabInfo = SingleTabGroup.TabInfo(
        R.string.tab_flex_status,
        R.string.tab_flex_status_description,
        if (flexStatus == FlexStatus.ACTIVE) {
          FlexPlanDetailActiveFragment.create(rechargeModel, flexStatus)
        } else {
          FlexPlanDetailFragment.newInstance(
            rechargeModel,
            flexStatus
          )
        }
      )

      val selectFlexTabInfo = SingleTabGroup.TabInfo(
        R.string.tab_flex_selection,
        R.string.tab_flex_selection_description,
        RechargeSelectionFragment.Builder(rechargeModel, true)
          .buttonText(AppUtils.getStringRes(R.string.btn_set_plan))
          .screenName(R.string.screen_name_flex_plan_selection)
          .build()
      )

      // A tap anywhere on the root logs the flex portal link with the flex status and, when
      // present, the auto-recharge status.
      binding.root.setOnClickListener {
        Analytics.trackUserProperties(
          R.string.parameter_flex_portal_link,
          R.string.attribute_flex_status,
          getString(R.string.attr_value_open_flex_portal),
          true,
          flexStatus.analyticsValue,
          rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus
        )
      }

      binding.tabGroup.setTabs(childFragmentManager, statusTabInfo, selectFlexTabInfo)

      // Applies a selection requested earlier, then falls back to 0; for example, selectTab(1)
      // followed by a reload shows the selection tab once, and the next reload starts on the
      // status tab.
      binding.tabGroup.selectTab(selectedTab, true)
      selectedTab = 0
    }
  }

  /**
   * Only the three non-active plan states map to a manage type; ACTIVE and any other status give
   * null.
   */
  private fun mapFlexManageType(flexStatus: FlexStatus): FlexManageType? = when (flexStatus) {
    FlexStatus.PLAN_EXPIRED -> FlexManageType.RESTART_PLAN
    FlexStatus.PLAN_EXPIRING -> FlexManageType.RENEW_PLAN
    FlexStatus.NO_PLAN_SELECTED -> FlexManageType.SETUP_PLAN
    else -> null
  }

  private fun showRechargeOptions() {
    this.viewModel.reset()
    // With caller fixed to RECHARGE_USER, all three caller checks pass, so showAutoRecharge comes
    // down to the product's exemption check.
    val showAutoRecharge =
      caller != RechargeCaller.ADDONS && caller != RechargeCaller.ADDONS_SPORT && caller != RechargeCaller.RECHARGE_OTHER &&
        AutoRechargeUtil.isNotExemptFromAutoRecharge(this.prepaidBalance.productId)

    // The balance supplies both the product id and the service id, and the discount is passed as
    // UNKNOWN.
    this.viewModel.loadRechargeOptions(
      prepaidBalance.productId,
      RechargeUtil.RechargeDiscount.UNKNOWN,
      prepaidBalance.serviceId,
      showAutoRecharge,
      false,
      false,
      true
    )
  }

  private fun observeManagePlan() {
    // Bound to viewLifecycleOwner; every emission replaces managePlanModel and starts another
    // Crimson options fetch.
    FlexUtil.managePlanLiveData.observe(viewLifecycleOwner, {
      this.managePlanModel = it
      viewModel.fetchRechargeOptions(it)
    })
  }

  private fun prepareTabs() {
    setTabListener()
    // Failures from the usage observer go to onError with the second element of the pair.
    UsageManager.observeUsage(viewLifecycleOwner, {
      // Only a prepaid balance is taken: the usage of another service (switched to while this
      // tab is still open) is not this plan's.
      prepaidBalance = it as? PrepaidBalance ?: return@observeUsage
      // The flow is checked on each usage update, so each new balance either observes the
      // manage-plan data or reloads recharge options.
      if (FlexPlanHelper.isLegacyRechargeFlow()) {
        observeManagePlan()
      } else {
        showRechargeOptions()
      }
    }) { onError(it.second) }
  }

  private fun setTabListener() {
    // Logs a screen view on each tab change; positions beyond the two tabs resolve string id 0.
    binding.tabGroup.setListener(SingleTabGroup.TabBinder { _, selectedPosition ->
      BaseAnalytics.trackScreenView(
        requireActivity(),
        AppUtils.getStringRes(
          when (selectedPosition) {
            0 -> R.string.screen_name_flex_status
            1 -> R.string.screen_name_flex_plan_selection
            else -> 0
          }
        )

      )
    })
  }

  /**
   * Both tabs show the same no-plans info screen, whichever tab is open.
   */
  private fun showDefaultTabs() {
    val statusTabInfo = SingleTabGroup.TabInfo(
      R.string.tab_flex_status,
      R.string.tab_flex_status_description,
      FlexPlanInfoFragment.create()
    )
    val selectFlexTabInfo = SingleTabGroup.TabInfo(
      R.string.tab_flex_selection,
      R.string.tab_flex_selection_description,
      FlexPlanInfoFragment.create()
    )

    binding.tabGroup.setTabs(childFragmentManager, statusTabInfo, selectFlexTabInfo)
  }

  /**
   * Selects the tab now and also records it, so the next showRechargeTabs reselects it after
   * rebuilding the tabs.
   */
  fun selectTab(tab: Int) {
    binding.tabGroup.selectTab(tab, true)
    selectedTab = tab
  }

  /**
   * This handler and handleUnknownError both show the info tabs, so I/O and unknown failures leave
   * the user on the no-plans screen.
   */
  override fun handleNetworkIoError(exception: IOException) {
    showDefaultTabs()
  }

  override fun handleUnknownError(throwable: Throwable) {
    showDefaultTabs()
  }

  fun showPrepaidRecharge(prepaidRecharge: PrepaidRecharge?) {
    // Does nothing when the recharge is null or no host activity is attached; otherwise it hands
    // the recharge to onRechargeSelected.
    prepaidRecharge?.let { recharge ->
      this.baseActivity?.also {
        onRechargeSelected(it, recharge)
      }
    }
  }

  fun refreshUsageData() {
    // Requests usage for the current service with refresh set to true; usage updates arrive
    // through the observer set up in prepareTabs.
    this.viewModel.refreshUsage(refresh = true)
  }

  fun openAddonRecharge(addon: PrepaidRecharge?) {
    safeContext?.let { context ->
      addon?.let {
        // The legacy flow opens the dialog flagged as Crimson and without a model, because
        // rechargeModel there carries only the balance.
        if (FlexPlanHelper.isLegacyRechargeFlow()) {
          RechargeLauncher.createAddonsDialog(
            context,
            model = null,
            addon,
            isCrimson = true
          )
        } else {
          RechargeLauncher.createAddonsDialog(context, rechargeModel, addon)
        }
      }
    }
  }

  /**
   * rechargeModel must already be set by an options load. Only the first Velnelor Sport add-on is
   * opened, and none found means no action.
   */
  fun openVelnelorSportRecharge() {
    this.baseActivity?.also { host ->
      rechargeModel.addonList.firstOrNull {
        // SubscriptionType decides which add-on matches; any other result is skipped.
        when (SubscriptionType.findForRecharge(it)) {
          SubscriptionType.VELNELOR_SPORT -> true
          else -> false
        }
      }?.let {
        onRechargeSelected(host, it)
      }
    }
  }

  companion object
}
