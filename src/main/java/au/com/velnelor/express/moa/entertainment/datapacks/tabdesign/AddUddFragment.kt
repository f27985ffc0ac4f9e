/*
 * Runs the purchase screen for the unlimited data add-on. onViewCreated fills rows from the
 * nav-arg info, wires the two buttons and requests offers. showData reacts to two kinds of data.
 * Offers bind the order details and show a direct debit prompt. An order response logs a purchase,
 * refreshes offers and usage state, and moves to the success screen. Tapping add needs a logged-in
 * user: the confirmation dialog opens right away, or after login reports LOGGED_IN. Confirming the
 * dialog calls activateDataBoost.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.databinding.AddonInfoBinding2
import app.databinding.LabelValueBinding4
import app.databinding.TripleTextBinding2
import app.entertainment.datapack.DataPackFormatter
import alert.AlertHelper.AlertBuilder
import app.logging.NumberFormatUtils
import app.navigation.base.BaseNavFragment
import analytics.PurchaseItem
import analytics.PurchaseParams
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.cards.PostpaidCardFragment
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper2
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderAddOnResponse
import au.com.velnelor.express.moa.usage.UsageUtils
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon
import java.io.Serializable

class AddUddFragment :
    BaseNavFragment<Serializable, DataBoostAddonViewModel, AddonInfoBinding2>() {

    private val navArgs: AddUddFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.string.screen_add_udd

    override fun getLayoutResId(): Int = R.layout.ex_billing_addon_info

    override fun getDefaultMessage(): Int = R.string.messageAddons

    /**
     * Any other data type is ignored here.
     */
    override fun showData(data: Serializable?) {
        when (data) {
            is AddOnOffers -> bindOrderDetails()
            is OrderAddOnResponse -> {
                // Each add-on is cast to DataTopUpAddon, so any other element type throws
                // ClassCastException. If no unlimited-data offer is found, the purchase item id
                // becomes an empty string.
                val unlimitedAddonId = viewModel.getOffers()?.addOns?.find { (it as DataTopUpAddon).tag == AddOnTag.UNLIMITED_DATA }?.let {
                    (it as DataTopUpAddon).addOnId
                }
                // The item price and the order revenue are both parsed from the same unlimited
                // data price string. With quantity 1, the two values match.
                PurchaseItem(
                    unlimitedAddonId ?: "",
                    AppUtils.getStringRes(R.string.data_boost_item_name_udd),
                    1,
                    AppUtils.getStringRes(R.string.entertainment),
                    AppUtils.getStringRes(R.string.category_DATAPACK),
                    AppUtils.getStringRes(R.string.category_DATA_TOPUP),
                    AppUtils.getStringRes(R.string.category_UNLIMITED_DATA),
                    null,
                    null,
                    price = NumberFormatUtils.parseAmount(viewModel.getUnlimitedDataPrice()).toDouble()
                ).let { purchaseItem ->
                    PurchaseParams(
                        NumberFormatUtils.parseAmount(viewModel.getUnlimitedDataPrice()).toDouble(),
                        data.orderId,
                        arrayListOf(purchaseItem)
                    )
                }.apply {
                    // The purchase event is logged before the refreshes and the navigation below.
                    BaseAnalytics.logCustomEvent(this)
                }
                AddOnHelper.refreshAllOffers()
                // Marks unlimited data as active and signals the postpaid card to refresh before
                // leaving for the success destination.
                UsageUtils.setUddActivated(true)
                PostpaidCardFragment.refreshEvents.postValue(true)
                navigateTo(R.id.addEntertainmentPackDataBoostSuccess)

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // addonInfo may be null, and then no rows are added.
            addonInfo = navArgs.addonInfo
            addonInfo?.let {
                // Each piece of info split on LINE_BREAK_REGEX becomes its own label-value row
                // appended to containerLayout. For example, text with two line breaks yields three
                // rows.
                it.info?.split(LINE_BREAK_REGEX)?.forEach { item ->
                    val itemBinding =
                        DataBindingUtil.inflate<LabelValueBinding4>(
                            LayoutInflater.from(activity),
                            R.layout.label_value,
                            containerLayout,
                            true
                        )
                    itemBinding.valueView.setValue(item)
                }
            }
            // priceText opens the terms dialog, while actionButton starts the purchase flow.
            priceText.setOnClickListener(::onCancelClicked)
            actionButton.setOnClickListener(::onAddUddClicked)

        }
        // Offers are requested only after the rows and listeners are set up.
        viewModel.loadDataBoostOffers()
    }

    private fun bindOrderDetails() {
        with(binding) {
            // The enabled state follows whether unlimited data is already active. The subtitle is
            // set only when a price is known. The title is set only when the service has a billing
            // end date, which is reformatted from its full form.
            setEnabled(viewModel.hasActiveUnlimitedData())
            viewModel.getUnlimitedDataPrice()?.let { unlimitedDataPrice ->
                setSubtitle(AppUtils.getStringRes(R.string.next_billing_addon_description, unlimitedDataPrice))
            }
            MultiServiceUtil.getBillingEndDate(Service.getServiceId())?.let {
                setTitle(DateUtil.formatDate(DateUtil.parseFull(it)))
            }
        }
        // The prompt is shown on every AddOnOffers delivery, not just the first.
        AddOnHelper2.showDirectDebitPrompt(getHostActivity())
    }

    private fun onCancelClicked(view: View?) {
        BaseAnalytics.logEventWithValues(R.string.addonClick, R.string.history, R.string.viewHistory)
        // Although wired to priceText as a cancel handler, this logs a view-history event and
        // shows the terms dialog.
        DataPackFormatter.showTermsDialog(this)
    }

    private fun onAddUddClicked(view: View?) {
        BaseAnalytics.logInteractionClick(
            R.string.purchasePage,
            InteractionClickElement.BUTTON_TAPPED,
            R.string.add
        )
        // Logged-in users go straight to confirmation. Everyone else is sent to login, and the
        // dialog waits for login to succeed.
        if (MyAccountAuth.isLoggedIn()) {
            showConfirmDialog()
        } else {
            navigateTo(R.id.loginFragment)
            // Show the confirmation once the login flow reports success
            AccountTasks.loginStatusLiveData.removeObservers(this)
            AccountTasks.loginStatusLiveData.observe(this,
                object : Observer<AccountTasks.LoginStatus> {
                    override fun onChanged(loginStatus: AccountTasks.LoginStatus) {
                        // Other statuses leave the observer in place. It removes itself after the
                        // first LOGGED_IN, so one successful login opens one dialog.
                        if (loginStatus == AccountTasks.LoginStatus.LOGGED_IN) {
                            showConfirmDialog()
                            AccountTasks.loginStatusLiveData.removeObserver(this)
                        }
                    }
                })
        }
    }

    private fun showConfirmDialog() {
        // If safeContext is null, no dialog is built.
        safeContext?.let {
            val noticeBinding = DataBindingUtil.inflate<TripleTextBinding2>(
                LayoutInflater.from(it),
                R.layout.dialog_udd_confirm_order,
                null,
                false
            )
            noticeBinding.setSecondLabel(Service.getAccountLabel())
            noticeBinding.setThirdLabel(Service.getServiceId())
            noticeBinding.setFirstLabel(viewModel.getUnlimitedDataPrice())
            // The dialog is created before the click listeners so both handlers can dismiss it.
            val dialog = AlertBuilder(it)
                .setTitle(CMS.getValue(Key.UDD_CONFIRM_ORDER_TITLE))
                .setView(noticeBinding.root)
                .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.addonClick))
                .create()

            // messageText acts as the back action: it logs and closes the dialog without placing
            // an order.
            noticeBinding.messageText.setOnClickListener { view ->
                BaseAnalytics.logInteractionClick(
                    R.string.purchasePage,
                    InteractionClickElement.BUTTON_TAPPED,
                    R.string.backToMyAccount
                )
                dialog.dismiss()
            }

            noticeBinding.actionButton.setOnClickListener { view ->
                BaseAnalytics.logInteractionClick(
                    R.string.purchasePage,
                    InteractionClickElement.BUTTON_TAPPED,
                    R.string.confirmOrder
                )
                // The dialog closes before the order is placed, so it cannot be confirmed twice.
                dialog.dismiss()
                viewModel.activateDataBoost()
            }
        }
    }
}
