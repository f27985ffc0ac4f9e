/*
 * Shows one recharge option inside a navigation fragment and lets the user pay for it, driven by a
 * quick-recharge setting read once per fragment instance. When that setting is not OFF, the
 * fragment watches the view model's balance. If a last recharge is stored for the service, it asks
 * the view model for recharge options and renders the matching plan in showData. Discount changes
 * arrive through a shared LiveData holder and rebuild the recharge menu. Taps either open payment
 * directly or first start a card transaction and open payment with its response. Errors show a
 * banner whose tap triggers a refresh.
 */
package au.com.velnelor.express.moa.recharge

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.recharge.RechargeUtil.RechargeDiscount
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller
import au.com.velnelor.express.moa.recharge.creditcard.RechargeLauncher
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.usage.PrepaidUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance
import app.databinding.PrepaidRechargeBinding6
import app.featureflags.FeatureGates
import app.menu3.MenuNavigator
import app.menu3.MenuRegistry
import app.navigation.base.BaseNavFragment
import options.RechargeOptionsModel
import retrofit2.Call

/**
 * Menu based recharge view.
 * <p>
 * Shows the last recharge and lets the user start a payment for it.
 */
class RechargeMenuFragment : BaseNavFragment<RechargeOptionsModel, RechargeMenuViewModel, PrepaidRechargeBinding6>(), MenuNavigator {

    /**
     * Assigned in showData before binding.recharge is set, so the non-null check on
     * binding.recharge in both payment paths implies this is initialised.
     */
    private lateinit var rechargeModel: RechargeModel
    /**
     * Read once when the fragment is created; an unrecognised setting means OFF, which skips
     * balance watching and button wiring.
     */
    private val quickRechargeState: QuickRechargeState = QuickRechargeState.fromValue(FeatureGates.getQuickRecharge())
    /**
     * Starts as UNKNOWN and is replaced by applyDiscount; it is passed on both when loading
     * options and when launching payment.
     */
    private var discount: RechargeDiscount = RechargeDiscount.UNKNOWN

    override fun getLayoutResId(): Int = R.layout.fragment_recharge_menu

    override fun usesBinding(): Boolean = true

    override fun getMessageId(): Int = MessagingUtil.visibilityLabel

    override fun getScreenId(): Int = 2131953459

    override fun getLayoutId(): Int = 2131957845

    override fun getDefaultMessage(): Int = 2131956328

    override fun hasRefreshLayout(): Boolean {
        return true
    }

    /**
     * During a pull-to-refresh only the refresh indicator is stopped; the base dismissal runs only
     * when no refresh is in progress.
     */
    override fun dismissDialogs() {
        if (isRefreshing()) {
            setRefreshing(false)
        } else {
            super.dismissDialogs()
        }
    }

    /**
     * Suppresses the request message while refreshing, so it does not appear on top of the refresh
     * indicator.
     */
    override fun showRequestMessage(call: Call<*>?) {
        if (!isRefreshing()) {
            super.showRequestMessage(call)
        }
    }

    /**
     * After the base error handling, falls back to the selected state if no plan or amount is
     * bound.
     */
    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        refreshRechargeState()
    }

    /**
     * With quick recharge OFF there is nothing to reload, so the refresh simply ends through
     * dismissDialogs.
     */
    override fun onRefresh() {
        if (quickRechargeState != QuickRechargeState.OFF) {
            viewModel.refreshUsage()
        } else {
            dismissDialogs()
        }
    }

    /**
     * OFF only marks the view as selected. TOP and BOTTOM show loading, with only BOTTOM setting
     * isVisible, and then observe the view model and wire the buttons. The discount observer is
     * registered in every state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (quickRechargeState == QuickRechargeState.OFF) {
            binding.setSelected(true)
        } else {
            binding.setLoading(true)
            if (quickRechargeState == QuickRechargeState.BOTTOM) {
                binding.isVisible = true
            }
            observeViewModel()
            initButtons()
        }
        // Applying UNKNOWN first binds the menu before the holder emits any value.
        applyDiscount(RechargeDiscount.UNKNOWN)
        RechargeDiscountHolder.discountLiveData.observe(
            viewLifecycleOwner,
            { onDiscountChanged(it) })
    }

    override fun showData(data: RechargeOptionsModel?) {
        binding.setLoading(false)
        val balance: UnleashedPrepaidBalance? = viewModel.balanceLiveData.value

        // Both the options and the latest balance are needed; if either is missing or no model can
        // be built, only the loading flag is cleared.
        if (data == null || balance == null) return

        val rechargeModel = RechargeUtil.createRechargeModel(data, balance) ?: return

        this.rechargeModel = rechargeModel

        val currentPlan = RechargeUtil.findCurrentRecharge(rechargeModel)
        currentPlan?.let {
            // Reformats the discounted amount in place on the plan object before it is bound.
            it.discountedAmount = TextFormatter.formatAmount(it.discountedAmount)
        }
        binding.setRecharge(currentPlan)
        // The label is the first space-separated word of validFor, so "28 days" gives "28"; a null
        // plan gives a null label.
        binding.setLabel(binding.recharge?.recharge?.validFor?.split(' ')?.firstOrNull())
        binding.setAmount(binding.recharge?.getIncludedData())

        refreshRechargeState()

        // The analytics event is skipped once isVisible is true, which this fragment sets only in
        // the BOTTOM state.
        if (!binding.isVisible) {
            val rechargeName = binding.recharge?.recharge?.name
            BaseAnalytics.logEventWithLabel(2131953459, 2131953218, rechargeName)
        }
    }

    // Set initial state for recharge plan UI if invalid.
    private fun refreshRechargeState() {
        // A missing plan or amount selects the fallback state; a complete binding is left
        // unchanged.
        if (binding.recharge == null || binding.amount == null) {
            binding.setSelected(true)
        }
    }

    // Observe balance and error updates from the view model.
    private fun observeViewModel() {
        // watchBalance runs before the observers are attached, and both observers are tied to the
        // view lifecycle.
        viewModel.watchBalance(this)
        viewModel.balanceLiveData.observe(viewLifecycleOwner, { this.onBalanceChanged(it) })
        viewModel.errorLiveData.observe(viewLifecycleOwner) { this.onBalanceError(it) }
    }

    // Set listeners to UI elements.
    private fun initButtons() {
        binding.submitButton.setOnClickListener { this.onPrepaidUsageClick(it) }
        binding.detailsRow.setOnClickListener { this.onRechargeClick(it) }
        binding.bannerView.titleView.setOnClickListener { this.onVoucherClick(it) }
    }

    // Show recharge options when data arrives.
    private fun onBalanceChanged(data: UnleashedPrepaidBalance?) {
        if (data == null) return

        // Options are loaded only when a last recharge is stored for this service id.
        val storage = RechargeStorage.getLastRecharge(data.serviceId)

        if (storage != null) {
            // Load recharge options for the current plan.
            binding.setSelected(false)
            // Passes the current discount and whether the product is not exempt from auto
            // recharge; the three trailing flags are all false.
            viewModel.loadRechargeOptions(
                    data.getProductId(), discount, data.getServiceId(),
                    AutoRechargeUtil.isNotExemptFromAutoRecharge(data.getProductId()), false, false, false)
        } else {
            // No last recharge stored.
            dismissDialogs()
            binding.setSelected(true)
        }

        // Runs in both branches with no error, so any earlier error banner is hidden.
        updateRechargeView(false)
    }

    /**
     * Clears dialogs, shows and logs the error, then falls back to the selected state if nothing
     * is bound.
     */
    private fun onBalanceError(t: Throwable?) {
        dismissDialogs()
        updateRechargeView(true, t)
        refreshRechargeState()
    }

    // Callback for the submit button.
    private fun onPrepaidUsageClick(v: View) {
        // The recharge starts only through the callback passed to the upgrade-dialog helper.
        PrepaidUtil.showUpgradeDialogIfNeeded(safeContext, false) { performRecharge() }
    }

    // Callback for recharge view.
    private fun onRechargeClick(v: View) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953348, 2131953847)
        // The tap is always logged. Without a balance it does nothing more; otherwise payment
        // opens with no transaction response.
        if (viewModel.balanceLiveData.value != null) {
            val baseActivity = safeContext as? BaseViewActivity<*, *, *>
            if (baseActivity == null || binding.recharge == null) return

            RechargeLauncher.startPayment(baseActivity, 3,
                    RechargeCaller.RECHARGE_USER, discount, rechargeModel,
                    binding.recharge!!, null)
        }
    }

    // Callback for the banner button; reloads the data.
    private fun onVoucherClick(v: View) {
        BaseAnalytics.logEventWithLabel(2131953459, 2131953209, binding.bannerView.titleView.text.toString())
        // Turning refreshing on before onRefresh makes dismissDialogs and showRequestMessage take
        // their refresh-aware paths.
        setRefreshing(true)
        onRefresh()
    }

    // Callback for discount status.
    private fun onDiscountChanged(data: RechargeDiscount?) {
        if (data != null) applyDiscount(data)
    }

    /**
     * Apply recharge discount.
     *
     * @param discount a [RechargeDiscount].
     */
    fun applyDiscount(discount: RechargeDiscount?) {
        // A null discount leaves both the stored discount and the menu unchanged.
        discount ?: return

        this.discount = discount

        // Rebuilds the menu from the service label and the new discount, then binds it into
        // cardEntry.
        bindMenu(MenuRegistry.getRechargeMenu(Service.getServiceLabel(), discount), binding.cardEntry)
    }

    // Start recharge process by bringing the payment gateway.
    private fun performRecharge() {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131957135)
        // Nothing starts without a balance; serviceId is passed in both id positions.
        val balanceLiveValue = viewModel.balanceLiveData.value ?: return

        viewModel.startCcPaymentWithoutAutoRecharge(
                balanceLiveValue.serviceId, balanceLiveValue.serviceId,
                binding.recharge) { response -> onTransactionStarted(response) }
    }

    // Callback for payment.
    private fun onTransactionStarted(response: StartTransactionResponse) {
        // Same launch as onRechargeClick, but it carries the started transaction's response. The
        // response is dropped if the context is not a BaseViewActivity or no plan is bound.
        val baseActivity = safeContext as? BaseViewActivity<*, *, *>
        if (baseActivity == null || binding.recharge == null) return

        RechargeLauncher.startPayment(baseActivity, 3,
                RechargeCaller.RECHARGE_USER, discount, rechargeModel,
                binding.recharge!!, response)
    }

    // Update recharge view.
    private fun updateRechargeView(error: Boolean, t: Throwable? = null) {
        // enabled and the banner's visibility both follow the error flag, so a successful balance
        // update hides the banner.
        binding.enabled = error
        // The retry banner (a BadgeBinding) shows on error, with its message as the text.
        binding.bannerView.setVisible(error)
        binding.bannerView.setText(AppUtils.getStringRes(2131956663))
        // The screen-view name differs between the error and normal states, and only the error
        // path logs the throwable.
        BaseAnalytics.trackScreenView(requireActivity(), AppUtils.getStringRes(if (error) 2131957831 else 2131957845))
        if (error) ErrorHandler.logRestError(t)
    }

    companion object
}
