/*
 * Runs the prepaid recharge and add-on selection screen: onCreate reads the balance, caller and
 * optional recharge key from extras, then asks paymentController to load recharge options once the
 * upgrade-dialog check lets it continue. showData turns the loaded options into a RechargeModel,
 * picks any preselected recharge or sport add-on, and fills the tab group with one or two
 * RechargeSelectionFragment tabs. When a selection fragment detaches holding a choice, the
 * activity routes it: sport add-ons go to SportInfoActivity, other add-ons to a dialog, and plain
 * recharges to a details fragment layered over the container. Back press removes that details
 * fragment before normal back handling, and onActivityResult either finishes with success or
 * resumes with the sport add-on.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import alert.AlertHelper
import app.databinding.CreditCardRechargeBinding
import app.databinding.SingleTabBinding6
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.recharge.subscription.SportInfoActivity
import au.com.velnelor.express.moa.recharge.subscription.SubscriptionError
import au.com.velnelor.express.moa.recharge.subscription.SubscriptionType
import au.com.velnelor.express.moa.usage.PrepaidUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.widgets.SingleTabGroup
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import app.logging.NumberFormatUtils
import fragments.BaseDataViewActivity
import options.RechargeOptionsModel

class RechargeSelectionActivity :
    BaseDataViewActivity<RechargeOptionsModel, CreditCardRechargeViewModel, SingleTabBinding6>(),
    RechargePaymentActions {

    override lateinit var caller: RechargeCaller
    override lateinit var rechargeModel: RechargeModel
    override lateinit var rechargeCrimsonModel: RechargeCrimsonModel
    /**
     * Cast straight from the FIRST extra in onCreate, so a missing or differently typed extra
     * throws there rather than later.
     */
    private lateinit var prepaidBalance: PrepaidBalance
    /**
     * Zero means no recharge was preselected; any other value is an amount matched against
     * recharge keys in showData.
     */
    private var rechargeKey: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepaidBalance = getExtra(DataView.Arg.FIRST) as PrepaidBalance
        caller = getExtra(DataView.Arg.THIRD) as RechargeCaller
        val inputKey = getExtra(DataView.Arg.FOURTH) as String?
        rechargeKey = if (inputKey == null) {
            0
        } else {
            inputKey.toInt()
        }

        // Add-on and recharge-other callers never get auto-recharge; other callers get it unless
        // the product is exempt.
        val autoRechargeEnabled =
            if (caller == RechargeCaller.ADDONS || caller == RechargeCaller.ADDONS_SPORT || caller == RechargeCaller.RECHARGE_OTHER) {
                false
            } else {
                AutoRechargeUtil.isNotExemptFromAutoRecharge(prepaidBalance.productId)
            }

        // Two of the callbacks only finish the activity; the last one starts loading the options
        // that later reach showData.
        PrepaidUtil.showUpgradeDialogIfNeeded(
            this,
            false,
            { finish() },
            { finish() },
            {
                paymentController.loadRechargeOptions(
                    prepaidBalance.productId,
                    getExtra(DataView.Arg.SECOND) as RechargeUtil.RechargeDiscount?,
                    prepaidBalance.serviceId,
                    autoRechargeEnabled,
                    false,
                    rechargeKey != 0,
                    true
                )
            })
    }

    override fun showData(data: RechargeOptionsModel?) {

        // Null data leaves the screen as it is.
        if (data == null) return

        // rechargeModel is assigned only here, so anything that reads it later (the add-on dialog,
        // the 10001 result) relies on a non-null model having been built.
        RechargeUtil.createRechargeModel(data, prepaidBalance)?.let {
            rechargeModel = it
            // Filtering runs before the lookups below, so targets are found only among add-ons
            // kept for this caller.
            RechargeLauncher.removeIrrelevantAddons(this.rechargeModel, caller)

            var targetRecharge: PrepaidRecharge? = null
            if (rechargeKey != 0) {
                // The parsed key is narrowed with toInt, so only its integer part is compared;
                // find returns the first match or null.
                targetRecharge =
                    rechargeModel.rechargeList.find { recharge -> NumberFormatUtils.parseAmount(recharge.key).toInt() == rechargeKey }
            }

            var targetAddon: PrepaidRecharge? = null
            // Only the sport caller preselects an add-on: the first one whose subscription type is
            // sport.
            if (caller == RechargeCaller.ADDONS_SPORT) {
                targetAddon = rechargeModel.addonList.find { recharge ->
                    SubscriptionType.findForRecharge(recharge) == SubscriptionType.VELNELOR_SPORT
                }
            }

            BaseAnalytics.trackScreenView(this, AppUtils.getStringRes(R.string.recharge_screen_name))
            // A single add-on tab is shown only when the service is prepaid, supported and the
            // caller is ADDONS; otherwise recharge-other comes first and the add-on tab second.
            if (!Service.isPrepaid() || !Service.isSupported() || caller != RechargeCaller.ADDONS) {
                binding.tabGroup.setTabs(
                    supportFragmentManager,
                    SingleTabGroup.TabInfo(
                        R.string.recharge_other, R.string.recharge_other_subheading,
                        RechargeSelectionFragment.Builder(rechargeModel, false).targetRecharge(
                            targetRecharge
                        ).screenName(R.string.recharge_screen_name).build()
                    ),
                    SingleTabGroup.TabInfo(
                        R.string.recharge_express, R.string.recharge_subheading,
                        RechargeSelectionFragment.Builder(rechargeModel, true).targetRecharge(
                            targetAddon
                        ).buttonText(AppUtils.getStringRes(R.string.recharge_selection_button_add_on)).screenName(R.string.add_on_screen_name).build()
                    )
                )
            } else {
                binding.tabGroup.setTabs(
                    supportFragmentManager,
                    SingleTabGroup.TabInfo(
                        R.string.recharge_express, R.string.recharge_subheading,
                        RechargeSelectionFragment.Builder(rechargeModel, true).targetRecharge(
                            targetAddon
                        ).buttonText(AppUtils.getStringRes(R.string.recharge_selection_button_add_on)).screenName(R.string.add_on_screen_name).build()
                    )
                )
            }

            // On each tab change the screen view is tracked for the current fragment's layout
            // name; getLayoutId returns 0 when none applies, which skips tracking.
            binding.tabGroup.setListener(SingleTabGroup.TabBinder { _, _ ->
                layoutId.let {
                    if (it != 0) {
                        BaseAnalytics.trackScreenView(this, AppUtils.getStringRes(it))
                    }
                }
            })
            // Runs after the tabs exist, because it switches tabs and may open the sport screen
            // straight away.
            handleAddonSelection(targetAddon)
        }
    }

    /**
     * For the sport caller, switches tabs and then either opens SportInfoActivity with request
     * 10001 or alerts when no sport add-on was found; the ADDONS caller only switches tabs, and
     * other callers do nothing.
     */
    private fun handleAddonSelection(targetAddon: PrepaidRecharge?) {
        if (caller == RechargeCaller.ADDONS_SPORT) {
            selectFirstTab()
            if (targetAddon == null) {
                AlertHelper.showAlert(this, R.string.subscription_error_title, R.string.subscriptions_distance_error)
            } else {
                startActivityForResultWithArgs(
                    10001,
                    SportInfoActivity::class.java,
                    targetAddon
                )
            }
        } else if (caller == RechargeCaller.ADDONS) {
            selectFirstTab()
        }
    }

    override fun handleUnknownError(throwable: Throwable) {
        // PENDING shows the unavailable dialog, CIRCUIT_BREAKER and THROTTLED show their own title
        // and message, UNKNOWN falls back to the base handling, and any other value is ignored.
        when (val error = SubscriptionError.fromThrowable(throwable)) {
            SubscriptionError.PENDING -> showUnavailableDialog(this)
            SubscriptionError.CIRCUIT_BREAKER, SubscriptionError.THROTTLED -> showFailureResource(
                error.title,
                error.message
            )
            SubscriptionError.UNKNOWN -> super.handleUnknownError(throwable)
            else -> {
                //do nothing
            }
        }
    }

    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is RechargeSelectionFragment) {
            // A selection fragment that detaches without a choice causes nothing, and super is not
            // called for it.
            fragment.selectedRecharge?.let {
                if (it.recharge.isAddOn) {
                    if (SubscriptionType.findForRecharge(it) == SubscriptionType.VELNELOR_SPORT) {
                        startActivityForResultWithArgs(
                            10001,
                            SportInfoActivity::class.java,
                            it
                        )
                    } else {
                        openAddonRecharge(it)
                    }
                } else {
                    // Button text comes from the fragment's arguments, falling back to the
                    // recharge label, and the displayed fields are copied from the selection
                    // fragment.
                    val moreDetailsFragment = RechargeMoreDetailsFragment.newInstance(
                        it, rechargeModel,
                        fragment.getSafeArguments()?.buttonText ?: AppUtils.getStringRes(R.string.recharge_selection_button_recharge),
                        fragment.rechargeTitle, fragment.rechargePrice, fragment.rechargeDescription,
                        fragment.rechargeValidity, fragment.isAutoRechargeSelected
                    )
                    // Added over the container rather than replacing it; selectedState is set only
                    // once the transaction commits.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.container, moreDetailsFragment, moreDetailsFragment.javaClass.name)
                        .runOnCommit { onMoreDetailsShown() }.commit()
                }
            }
        } else {
            super.onFragmentDetached(fragment)
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // A selection fragment that already holds a choice goes straight to onRechargeSelected,
        // and the return skips the result and super handling below.
        if (fragment is SelectedRechargeFragment<*>) {
            fragment.selectedRecharge?.let {
                onRechargeSelected(this, it)
                return
            }
        }
        // An attached result fragment is logged as a generic recharge error, and the screen then
        // steps back.
        if (fragment is ResultFragment) {
            BaseAnalytics.logEventWithValues(
                R.string.ga_screen_error, R.string.ga_category_rechargeErrors,
                R.string.ga_recharge_generic_error
            )
            onBackPressed()
        } else {
            super.onFragmentAttached(fragment)
        }
    }

    /**
     * Returns the launcher's binding; onFragmentDetached ignores it.
     */
    fun openAddonRecharge(addon: PrepaidRecharge): CreditCardRechargeBinding? {
        return RechargeLauncher.createAddonsDialog(this, rechargeModel, addon)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_recharge_selection
    }

    /**
     * Uses a safe cast on the extra instead of caller, so a missing or differently typed extra
     * gives recharge_title rather than an exception.
     */
    override fun getDefaultMessage(): Int = if (Service.isSupported() && getExtra(DataView.Arg.THIRD) as? RechargeCaller == RechargeCaller.ADDONS) {
            R.string.recharge_express
        } else {
            R.string.recharge_title
        }

    override fun onBackPressed() {
        val phoneFragment = currentFragment
        // The details fragment is removed first, so back closes it before leaving the screen; the
        // title and selected state are reset after commit.
        if (phoneFragment is RechargeMoreDetailsFragment) {
            supportFragmentManager.beginTransaction().remove(phoneFragment)
                .runOnCommit { onMoreDetailsBackPressed() }.commit()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9230: purchase flow, 10001: sport info screen
        if (requestCode == 9230 && resultCode == Activity.RESULT_OK) {
            // Success from the purchase flow passes RESULT_OK to this screen's caller and closes
            // it.
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // After the sport screen succeeds, the sport add-on is looked up again in the current
            // model; if none is found, nothing happens.
            rechargeModel.addonList.find { recharge -> SubscriptionType.findForRecharge(recharge) == SubscriptionType.VELNELOR_SPORT
            }?.let {
                onRechargeSelected(this, it)
            }
        }
    }

    /**
     * Zero signals that no tab screen name is available, and callers skip tracking for it.
     */
    override fun getLayoutId(): Int {
            val fragment = binding.tabGroup.getCurrentFragment()
            return if (fragment is RechargeSelectionFragment) {
                fragment.layoutId
            } else {
                0
            }
        }

    private fun onMoreDetailsShown() {
        binding.selectedState = true
    }

    /**
     * Undoes onMoreDetailsShown: restores the default title, tracks the current tab again and
     * clears selectedState.
     */
    private fun onMoreDetailsBackPressed() {
        setTitle(defaultMessage)
        layoutId.let {
            if (it != 0) {
                BaseAnalytics.trackScreenView(this, AppUtils.getStringRes(it))
            }
        }
        binding.selectedState = false
    }

    private fun selectFirstTab() {
        // Selects the tab at index 1, which is the add-on tab in the two-tab layout.
        binding.tabGroup.selectTab(1, true)
    }
}
