/*
 * Shows a list of prepaid recharges for the user to pick from, taken from either a legacy model or
 * a newer one depending on FlexPlanHelper.isLegacyRechargeFlow(). onCreate reads an Arguments
 * object from the fragment's serialized arguments. onViewCreated then takes one of two binding
 * paths, and each path filters and sorts the recharges and hands them to a RechargeAdapter on the
 * binding. Picking a row copies its details into the parent's selection state and proceeds.
 * Builder collects the arguments plus a filter predicate, and the predicate is set directly on the
 * new instance rather than stored in Arguments.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.CreditCardBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.FlexStatus
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.flex.plan.FlexPlanDirections
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper
import au.com.velnelor.express.moa.recharge.BreakPointScrollListener
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse
import java.io.Serializable

class RechargeSelectionFragment :
  SelectedRechargeFragment<CreditCardBinding>() {
  /**
   * Set only in onCreate. It stays null when no arguments were supplied, in which case
   * onViewCreated binds nothing and the layout and title getters fall back to defaults.
   */
  private var arguments: RechargeSelectionFragment.Arguments? = null
  /**
   * Accepts every recharge by default. Builder.build replaces it before arguments are attached,
   * and it is held only in memory, not in Arguments.
   */
  private var filterPredicate: (PrepaidRecharge) -> Boolean = { true }

  /**
   * Legacy path. It uses the crimson model's add-on list only when isAddonList is true; otherwise
   * the list is null and nothing is bound. Unlike bindRechargeList, it never sets up the plan
   * button.
   */
  private fun bindAddOnRecharges(safeArguments: RechargeSelectionFragment.Arguments) {
    val model = safeArguments.rechargeCrimsonModel ?: return
    val addOnList: ArrayList<PrepaidRecharge>? =
      if (safeArguments.isAddonList) model.addOnList else null
    if (!addOnList.isNullOrEmpty()) {
      val context: Context = safeContext ?: return
      // The plan status passed to the adapter is computed only when Service.isSupported();
      // otherwise the adapter gets null.
      setPrepaidRechargeAdapter(
        context,
        filterAndSortRecharges(safeArguments, addOnList as ArrayList<PrepaidRecharge>),
        safeArguments,
        if (Service.isSupported()) FlexStatus.fromBalance(model.prepaidBalance, model).analyticsValue else null
      )
    }
  }

  /**
   * Non-legacy path. It picks the add-on list or the regular recharge list by isAddonList, and
   * sets the adapter only when that list is non-empty and a context is available.
   */
  private fun bindRechargeList(safeArguments: RechargeSelectionFragment.Arguments) {
    val model = safeArguments.rechargeModel ?: return
    val addonList: ArrayList<PrepaidRecharge>? =
      if (safeArguments.isAddonList) model.addonList else model.rechargeList
    if (!addonList.isNullOrEmpty()) {
      val context: Context? = safeContext
      if (context != null) {
        setPrepaidRechargeAdapter(
          context,
          filterAndSortRecharges(safeArguments, addonList),
          safeArguments,
          if (Service.isSupported()) FlexStatus.fromBalance(model.prepaidBalance, model).analyticsValue else null
        )
      }
    }
    // Runs whenever rechargeModel is present, even with an empty list, so the action button is
    // wired regardless.
    setupPlanButton(model)
  }

  /**
   * Keeps the recharges that pass filterPredicate, then sorts them with compareRecharges into a
   * new list, leaving the input unchanged. Example: rankings 3, 7 and 5, with the 5 marked as last
   * recharge, come out as 5, 7, 3.
   */
  private fun filterAndSortRecharges(
    safeArguments: RechargeSelectionFragment.Arguments,
    prepaidRecharge: ArrayList<PrepaidRecharge>
  ): ArrayList<PrepaidRecharge> {
    val predicate = filterPredicate
    val filtered = ArrayList<PrepaidRecharge>();
    for (recharge: PrepaidRecharge in prepaidRecharge) {
      if (predicate(recharge)) {
          filtered.add(recharge)
      }
    }
    val list = filtered.sortedWith(Comparator { recharge, recharge1 ->
      compareRecharges(recharge, recharge1)
    })
    return ArrayList(list)
  }

  // The last recharge comes first, the rest by descending ranking
  private fun compareRecharges(recharge: PrepaidRecharge, recharge1: PrepaidRecharge): Int {
    // Equal rankings compare as 0, and sortedWith is stable, so such recharges keep their filtered
    // order.
    return when {
      recharge.isLastRecharge -> -1
      recharge1.isLastRecharge -> 1
      else -> recharge1.ranking.compareTo(recharge.ranking)
    }
  }

  /**
   * In the legacy flow with a crimson model, the model derives the status from flexManageType and
   * its auto-recharge response. Otherwise the status comes from rechargeModel's auto-recharge
   * response, and it is null when neither source is present.
   */
  private fun getAutoRechargeStatus(args: RechargeSelectionFragment.Arguments): String? {
    var status: String? = null
    if (FlexPlanHelper.isLegacyRechargeFlow() && args.rechargeCrimsonModel != null) {
      val model = args.rechargeCrimsonModel
      status = model.getArStatus(
        args.flexManageType,
        model.autoRechargeResponse
      )
    } else if (args.rechargeModel != null) {
      val manageAutoRechargeResponse: ManageAutoRechargeResponse? =
        args.rechargeModel?.manageAutoRechargeResponse
      if (manageAutoRechargeResponse != null) {
        status = manageAutoRechargeResponse.autoRechargeStatus
      }
    }
    return status
  }

  /**
   * Builds the adapter, fades the list in and registers a scroll listener. The scroll label's
   * integer division rounds down to a multiple of 25, so position 60 is logged as "50%".
   */
  private fun setPrepaidRechargeAdapter(
    context: Context,
    prepaidRecharge: ArrayList<PrepaidRecharge>,
    safeArguments: RechargeSelectionFragment.Arguments,
    planStatus: String?
  ) {
    val buttonText: String = safeArguments.buttonText ?: AppUtils.getStringRes(
      2131957152
    )
    // indexOf uses equals on the filtered list, so it gives -1 when targetRecharge is null or was
    // filtered out.
    val indexOf = prepaidRecharge.indexOf(safeArguments.targetRecharge)
    val autoRechargeStatus = getAutoRechargeStatus(safeArguments)
    val addonList = safeArguments.isAddonList
    val legacyFlow = FlexPlanHelper.isLegacyRechargeFlow()
    // The second callback stores each field of the chosen row through the setters before
    // proceedWithSelection, so the next step sees a complete selection.
    binding.setCreditCard(RechargeAdapter(
      context, prepaidRecharge,
      ::startRecharge,
      { selected: PrepaidRecharge, title: String?, price: String?, description: String?, validity: String?,
        autoRechargeSelected: Boolean, addOnSelected: Boolean ->
        setSelectedRecharge(selected)
        setRechargeTitle(title)
        setRechargePrice(price)
        setRechargeDescription(description)
        setRechargeValidity(validity)
        setAutoRechargeSelected(autoRechargeSelected)
        setAddOnSelected(addOnSelected)
        // Must stay after all the setters above, since it acts on the values they store.
        proceedWithSelection()
      },
      buttonText,
      deepLinkedPosition = indexOf,
      countdownOfferDetails = null,
      planStatus = planStatus,
      autoRechargeStatus = autoRechargeStatus,
      isAddOnTab = addonList,
      isCrimson = legacyFlow
    ))
    // Applies the new adapter to the views immediately, before the fade-in below starts.
    binding.executePendingBindings()
    // The container starts fully transparent and animates to opaque over a duration read from an
    // integer resource.
    binding.container?.alpha = 0f
    binding.container?.animate()?.setDuration(AppUtils.getInteger(2131427335).toLong())
      ?.alpha(1f)
    // Reports scroll depth in steps of 25 percent
    hostActivity?.setScrollListener(BreakPointScrollListener(25) { position: Int ->
      BaseAnalytics.logEventWithLabel(
        2131953459,
        2131953331,
        "${position / 25 * 25}%"
      )
    })
  }

  /**
   * Status is computed once, when the button is wired, so every click uses that snapshot.
   * NO_PLAN_SELECTED leads to SETUP_PLAN, ACTIVE or PLAN_EXPIRING to RENEW_PLAN, and any other
   * status to RESTART_PLAN.
   */
  private fun setupPlanButton(rechargeModel: RechargeModel) {
    val status = FlexStatus.fromBalance(rechargeModel.prepaidBalance, rechargeModel)
    val noPlanSelected = status === FlexStatus.NO_PLAN_SELECTED
    val activeOrExpiring = when (status) {
      FlexStatus.ACTIVE,
      FlexStatus.PLAN_EXPIRING -> true
      else -> false
    }
    val binding = this.binding
    binding.actionButton.setOnClickListener { view: View ->
      val text = binding.actionButton.text.toString()
      val statusForAnalytics = status.analyticsValue
      val manageAutoRechargeResponse: ManageAutoRechargeResponse? =
        rechargeModel.manageAutoRechargeResponse
      Analytics.trackUserProperties(
        2131953456,
        2131953209,
        text,
        noPlanSelected,
        statusForAnalytics,
        manageAutoRechargeResponse?.autoRechargeStatus
      )
      // Navigates after tracking, passing the model, the chosen manage type and the status's
      // analytics value.
      this.navigate(
        FlexPlanDirections.toFlexManagePlan(
          rechargeModel,
          when {
            noPlanSelected -> FlexManageType.SETUP_PLAN
            activeOrExpiring -> FlexManageType.RENEW_PLAN
            else -> FlexManageType.RESTART_PLAN
          },
          status.analyticsValue
        )
      )
    }
  }

  /**
   * Returns the arguments' screenName, or 0 when it is unset or arguments are missing.
   */
  override fun getLayoutId(): Int {
      val args = arguments
      return args?.screenName ?: 0
    }

  override fun getLayoutResId(): Int = R.layout.fragment_recharge_selection

  fun getSafeArguments(): RechargeSelectionFragment.Arguments? = arguments

  /**
   * Must be called before the view is created, because filterAndSortRecharges reads the predicate
   * during onViewCreated.
   */
  fun setFilterPredicate(predicate: (PrepaidRecharge) -> Boolean) {
    filterPredicate = predicate
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Has to run before onViewCreated, which reads arguments to choose the binding path.
    arguments = getSerializableArgument(DataView.Arg.FIRST) as RechargeSelectionFragment.Arguments?
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let { safeArguments: RechargeSelectionFragment.Arguments ->
      binding.setLoading(safeArguments.isAddonList)
      if (FlexPlanHelper.isLegacyRechargeFlow()) {
        bindAddOnRecharges(safeArguments)
      } else {
        bindRechargeList(safeArguments)
      }
    }
  }

  override fun getDefaultMessage(): Int {
    val args = arguments
    val pageTitle = args?.pageTitle ?: 0
    // Falls back to a fixed string resource when pageTitle is 0. The !! is only reached when
    // pageTitle is non-zero, which requires args to be non-null.
    return if (pageTitle == 0) 2131956329 else args!!.pageTitle
  }

  /**
   * Serializable so it can be stored in the fragment arguments. The constructor values are fixed,
   * while the var fields are filled in by Builder after construction.
   */
  data class Arguments(
    val rechargeModel: RechargeModel?,
    val rechargeCrimsonModel: RechargeCrimsonModel?,
    val isAddonList: Boolean,
    val flexManageType: FlexManageType?
  ) :
    Serializable {
    var buttonText: String? = null
    var isAutoRecharge: Boolean = false
    var pageTitle: Int = 0
    var screenName: Int = 0
    var targetRecharge: PrepaidRecharge? = null
  }

  class Builder(
    rechargeModel: RechargeModel?,
    isAddonList: Boolean,
    rechargeCrimsonModel: RechargeCrimsonModel? = null,
    flexManageType: FlexManageType? = null
  ) {
    /**
     * A single Arguments instance that every setter below mutates in place and that build
     * attaches.
     */
    private var arguments: RechargeSelectionFragment.Arguments =
      Arguments(rechargeModel, rechargeCrimsonModel, isAddonList, flexManageType)
    private var filter: (PrepaidRecharge) -> Boolean = { true }

    /**
     * Creates the fragment, sets the filter predicate, then attaches the arguments through
     * withArguments and casts the result back.
     */
    fun build(): RechargeSelectionFragment {
      val builder = RechargeSelectionFragment()
      builder.setFilterPredicate(filter)
      return builder.withArguments(arguments) as RechargeSelectionFragment
    }

    fun autoRecharge(isAutoRecharge: Boolean): Builder {
      arguments.isAutoRecharge = isAutoRecharge
      return this
    }

    fun buttonText(buttonText: String): Builder {
      arguments.buttonText = buttonText
      return this
    }

    fun filter(filter: (PrepaidRecharge) -> Boolean): Builder {
      this.filter = filter
      return this
    }

    fun pageTitle(pageTitle: Int): Builder {
      arguments.pageTitle = pageTitle
      return this
    }

    fun screenName(screenName: Int): Builder {
      arguments.screenName = screenName
      return this
    }

    fun targetRecharge(targetRecharge: PrepaidRecharge?): Builder {
      arguments.targetRecharge = targetRecharge
      return this
    }
  }
}
