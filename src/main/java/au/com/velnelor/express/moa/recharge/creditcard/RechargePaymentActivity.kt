/*
 * Runs the payment stage of a prepaid recharge, from the first payment screen to the receipt and
 * what follows it. onCreate reads the transaction, balance, recharge and model from intent extras
 * and opens either a card payment screen or an email entry screen. After that, the hosted
 * fragments drive the flow through onFragmentAttached and onFragmentDetached, which pick the next
 * screen by fragment type. A confirmed payment first refreshes the balance through UsageManager
 * and then shows a PaymentReceiptFragment. Back navigation from a successful result returns
 * RESULT_OK to the caller and may show an app rating prompt. The lateinit fields are set in
 * onCreate, so the other methods rely on it having run first.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import app.featureflags.FeatureFlags
import app.session.AppSession
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.analytics.WalkMeSurvey
import au.com.velnelor.express.moa.apprater.AppRaterHandler
import au.com.velnelor.express.moa.common.Medallia
import au.com.velnelor.express.moa.flex.FlexStatus
import au.com.velnelor.express.moa.model.Receipt
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.recharge.subscription.EmailEntryFragment
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import fragments.AppBaseActivity
import network.AppRaterLauncher
import java.io.Serializable

class RechargePaymentActivity : AppBaseActivity(), AppRaterHandler {

    /**
     * Set only when Service.isSupported() is true and null otherwise; it is passed unchanged to
     * every payment fragment, to analytics and to the receipt.
     */
    private var flexText: String? = null
    /**
     * Starts as the balance from the intent and is replaced by the refreshed balance in
     * loadBalanceAndShowResult, so the receipt and the later routeRecharge call use the newer
     * value when one arrives.
     */
    private lateinit var prepaidBalance: PrepaidBalance
    private lateinit var prepaidRecharge: PrepaidRecharge
    private lateinit var rechargeModel: RechargeModel
    /**
     * Carries the outcome of the usage request to a lifecycle-bound observer; both the success and
     * the error path set it, so the receipt appears even when the refresh fails.
     */
    private val balanceLiveData = MutableLiveData<PrepaidBalance>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> getIntentExtra(key: String): T {
        // The intent must carry extras or the `!!` throws. The cast is unchecked, so a wrong
        // stored type surfaces later, where the value is used.
        return intent.extras!!.getSerializable(key) as T
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transaction, balance, recharge and model extras are all expected; only "addon" is
        // read as nullable.
        val startTransactionResponse = getIntentExtra<StartTransactionResponse>("transaction")
        prepaidBalance = getIntentExtra<PrepaidBalance>("balance")
        prepaidRecharge = getIntentExtra<PrepaidRecharge>("recharge")
        rechargeModel = getIntentExtra<RechargeModel>("model")

        if (Service.isSupported()) {
            flexText = FlexStatus.Companion.fromBalance(prepaidBalance, rechargeModel).description
        }

        val addOn = getIntentExtra<AddOn?>("addon")
        // With no add-on, or an add-on that already has a subscription email, the payment screen
        // opens directly; an add-on with an empty email goes through EmailEntryFragment first.
        if (addOn == null || !TextUtils.isEmpty(addOn.subscriptionEmailId)) {
            showPaymentFragment(startTransactionResponse, addOn)
        } else {
            showFragment(
                EmailEntryFragment.Companion.newInstance(
                    startTransactionResponse,
                    addOn,
                    prepaidBalance,
                    prepaidRecharge
                )
            )
        }
    }

    /**
     * Whenever a CreditCardRechargeFragment reports attachment, a CreditCardPaymentFragment is
     * shown, built from that fragment's recharge, transaction, countdown request, add-on and
     * countdown flag, together with the activity's own balance and flex text.
     */
    private fun onPaymentFragmentAction(fragment: Fragment?) {
        if (fragment is CreditCardRechargeFragment) {
            showFragment(
                CreditCardPaymentFragment.newInstance(
                    fragment.prepaidRecharge,
                    fragment.transactionResponse,
                    prepaidBalance,
                    fragment.countdownOfferRequest,
                    fragment.addOn,
                    fragment.isCountdownOffer,
                    flexText,
                    rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus,
                    null
                )
            )
        }
    }

    /**
     * Fragments signal progress by calling back here; onPaymentFragmentAction runs first for every
     * fragment, before the type checks below.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        onPaymentFragmentAction(fragment)
        if (fragment is PaymentConfirmationSource) {
            val response: ConfirmTransactionResponse? = fragment.confirmTransactionResponse
            // A confirmation source with no response yet is ignored; the receipt flow starts only
            // once a ConfirmTransactionResponse exists.
            if (response != null) {
                showResult(response, fragment.paymentId, fragment.transactionReference)
            }
        } else if (fragment is EmailEntryFragment) {
            // A finished email entry hands its transaction and add-on back to the normal payment
            // screen choice.
            showPaymentFragment(fragment.startTransactionResponse, fragment.addOn)
        } else if (fragment is ResultFragment) {
            BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952494)
            onBackPressed()
        }
    }

    override fun getAppRaterType(): AppRaterHandler.AppRaterType {
        return AppRaterHandler.AppRaterType.RECHARGE
    }

    /**
     * A detached receipt starts another recharge route with request code 40120 and caller
     * POST_RECHARGE_AR; onActivityResult closes this activity when that route returns RESULT_OK.
     */
    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is PaymentReceiptFragment) {
            val rechargeCaller = RechargeCaller.POST_RECHARGE_AR
            val rechargeDiscount = RechargeUtil.RechargeDiscount.UNKNOWN
            RechargeLauncher.routeRecharge(
                this, 40120,
                prepaidBalance, rechargeCaller, rechargeDiscount, targetRecharge = prepaidRecharge
            )
        } else if (fragment is ResultFragment) {
            // A result with an empty secondary button opens the support address; otherwise the
            // activity finishes.
            if (TextUtils.isEmpty(fragment.result.secondaryButton)) {
                BaseAnalytics.logEventWithValues(2131953459, 2131953259, 2131957069)
                AppUtils.openUrl(this, AppUtils.getStringRes(R.string.moa_support_address))
            } else {
                BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952454)
                finish()
            }
        } else {
            // Any other detached fragment hides the keyboard and steps back.
            AppUtils.hideKeyboard(this)
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 40120 matches the code passed to routeRecharge in onFragmentDetached, so success there
        // is passed on as this activity's own RESULT_OK.
        if (requestCode == 40120 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        val currentFragment = currentFragment
        // Only a ResultFragment of type SUCCESS takes the custom path; every other screen gets the
        // default back behaviour.
        if (currentFragment is ResultFragment && currentFragment.resultType === Result.ResultType.SUCCESS) {
            setResult(RESULT_OK)
            WalkMeSurvey.triggerSurveys(WalkMeSurvey.Type.RECHARGE)
            // With the new rater flag on, the rater launches and the activity still finishes. On
            // the older path showAppRater is called and the method returns without finishing. With
            // no rater, a survey parameter is set before finishing.
            if (shouldShowAppRater() && FeatureFlags.isNewAppRaterOn()) {
                AppRaterLauncher.launch(this, getAppRaterType())
            } else if (shouldShowAppRater()) {
                showAppRater(this)
                return
            } else {
                Medallia.setParam(Medallia.Key.RECHARGE_SUCCESS, true)
            }
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The receipt fragment may be absent; maybeShowAppRater receives whatever findFragment
        // returns.
        val fragment = findFragment(PaymentReceiptFragment::class.java)
        return maybeShowAppRater(item, this, fragment) || super.onOptionsItemSelected(item)
    }

    /**
     * Shows the payment fragment for the transaction, using the saved card flow when a token exists.
     * @param startTransactionResponse - response with the transaction reference
     */
    fun showPaymentFragment(
        startTransactionResponse: StartTransactionResponse,
        addOn: AddOn?
    ) {
        val details = rechargeModel.countdownDetails
        // With no countdown details there is no request. Details that have QRA text produce a
        // confirm request, and details without it produce a decline request.
        val countdownRequest = if (details == null) null else (
                if (RechargeUtil.getCountdownQraText(rechargeModel.countdownDetails) != null) {
                    CreditCardRechargeHelper.createCountdownOfferConfirmRequest(details)
                } else {
                    CreditCardRechargeHelper.createCountdownOfferDeclineRequest(details)
                })

        // A stored card token selects the CreditCardRechargeFragment; otherwise card entry opens
        // with CreditCardPaymentFragment. Both get the same arguments, with the countdown offer
        // flag set to false.
        val fragment = if (startTransactionResponse.isTokenExists()) {
            CreditCardRechargeFragment.newInstance(
                prepaidRecharge, startTransactionResponse, prepaidBalance,
                countdownRequest, addOn, false,
                flexText, rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus, null
            )
        } else {
            CreditCardPaymentFragment.newInstance(
                prepaidRecharge, startTransactionResponse, prepaidBalance,
                countdownRequest, addOn, false,
                flexText, rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus, null
            )
        }
        showFragment(fragment)
    }

    /**
     * Shows the payment receipt once the user's balance has been refreshed.
     *
     * @param transactionResponse - confirmTransactionResponse with all relevant details to be displayed in the receipt
     */
    private fun showResult(
        transactionResponse: ConfirmTransactionResponse,
        maskedPAN: String?,
        emailAddress: String?
    ) {
        incrementEventCount()
        // Posting to the main handler defers the balance load until the current callback has
        // returned, instead of starting it inside the fragment attach callback.
        AppSession.getMainHandler().post(Runnable { loadBalanceAndShowResult(transactionResponse, maskedPAN, emailAddress) })
    }

    private fun loadBalanceAndShowResult(
        transactionResponse: ConfirmTransactionResponse,
        maskedPAN: String?,
        emailAddress: String?
    ) {
        // The loading message stays up until the usage request's third callback calls
        // dismissDialogs.
        showInfo(R.string.moa_recharge_loading)

        balanceLiveData.observe(
            this,
            {
                prepaidBalance = it
                showPaymentResult(transactionResponse, maskedPAN, emailAddress)
            })

        // refresh = true asks for a new usage read. If the result is not a PrepaidBalance, the old
        // balance is kept and the receipt is still shown.
        UsageManager.requestUsage(
            Service.getServiceId(), UsageCaller.APP,
            { usage: Serializable ->
                if (usage is PrepaidBalance) {
                    prepaidBalance = usage
                }
                balanceLiveData.setValue(prepaidBalance)
            },
            { e: Throwable? ->
                ErrorHandler.logRestError(e)
                balanceLiveData.setValue(prepaidBalance)
            },
            { dismissDialogs() },
            refresh = true
        )
    }

    /**
     * Creates and displays the payment receipt.
     *
     * @param transactionResponse - confirmTransactionResponse with all relevant details to be displayed in the receipt
     */
    private fun showPaymentResult(
        transactionResponse: ConfirmTransactionResponse,
        maskedPAN: String?,
        emailAddress: String?
    ) {
        val recharge = prepaidRecharge
        val serviceId = prepaidBalance.serviceId
        // Starts from the helper's base receipt rows; the payment option and expiry rows below are
        // appended to this list.
        val receiptDetails = CreditCardRechargeHelper.buildConfirmReceiptDetails(recharge, transactionResponse, serviceId, prepaidBalance)

        // A "payment option ending with" row is added only when maskedPAN is non-empty.
        if (!TextUtils.isEmpty(maskedPAN)) {
            val label = AppUtils.getStringRes(R.string.moa_recharge_details_payment_option)
            val value = AppUtils.getStringRes(R.string.moa_recharge_details_ending_with, maskedPAN)
            val details = Receipt.ReceiptDetails(label, value)
            receiptDetails.add(details)
        }
        // The expiry row needs both a myCredit object and a non-empty expiry string.
        val myCredit = prepaidBalance.myCredit
        if (myCredit != null) {
            val expiry = myCredit.expiry
            if (!TextUtils.isEmpty(expiry)) {
                val label = AppUtils.getStringRes(R.string.moa_recharge_details_balance_expiry)
                receiptDetails.add(Receipt.ReceiptDetails(label, expiry))
            }
        }

        // has the user selected an offer for which their partition quota was full
        val isDataPartitionFull = transactionResponse.countdownOfferConfirmResponse != null
                && transactionResponse.countdownOfferConfirmResponse.isDataPartitionFull

        // whether the auto recharge header can be shown for this recharge
        val caller = getIntentExtra<RechargeCaller>("caller")
        // The auto recharge header needs all four conditions: an auto recharge caller, eligibility
        // with no setup yet, a product not excluded after recharge, and a valid frequency on the
        // chosen recharge.
        val canShowAutoRechargeHeader = AutoRechargeUtil.isAutoRechargeCaller(caller, rechargeModel)
                && rechargeModel.hasNoneAutoRechargeSetupButEligible()
                && !AutoRechargeUtil.isPostRechargeExcluded(rechargeModel.prepaidBalance.productId)
                && AutoRechargeUtil.hasValidFrequency(prepaidRecharge.recharge.autoRecharge)


        // This single flag decides the analytics call, the title, the page title and the screen
        // name; the page title and screen name fall back to 0 when it is false.
        val showSharedPlanOption = Service.isSupported()

        if (showSharedPlanOption) {
            val userType = AppUtils.getStringRes(R.string.moa_user_type, AppUtils.getStringRes(R.string.moa_shared_plan))
            Analytics.trackUserProperties(
                2131953486, 2131953344, userType, false,
                flexText, rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus
            )
        }

        val title =
            if (showSharedPlanOption) R.string.moa_group_recharge_payment_successful else R.string.moa_recharge_payment_successful
        // The subscription flag follows the email: a non-empty emailAddress marks the receipt as a
        // subscription.
        val fragment: PaymentReceiptFragment = PaymentReceiptFragment.Builder(Result.ResultType.SUCCESS, title)
            .withPageTitle(if (showSharedPlanOption) R.string.moa_recharge_submitted else 0)
            .withScreenName(if (showSharedPlanOption) 2131957636 else 0)
            .withTraceId(transactionResponse.traceId)
            .withReceiptDetails(receiptDetails)
            .withWarningRequired(false)
            .withShowEmail(true)
            .withOfferFailedToAdd(isDataPartitionFull)
            .withCanShowAutoRecharge(canShowAutoRechargeHeader)
            .withEmailAddress(emailAddress)
            .withSubscription(!TextUtils.isEmpty(emailAddress))
            .withCurrentPlanStatus(flexText)
            .withCurrentAutoRechargeStatus(rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus)
            .build2()
        showFragment(fragment)
    }

    /**
     * Opens email entry for the given recharge and quota limit, paired with the activity's current
     * balance, unlike onCreate, which passes no quota limit.
     */
    fun showEmailEntry(
        startTransactionResponse: StartTransactionResponse,
        addOn: AddOn?,
        recharge: PrepaidRecharge,
        quotaLimit: String?
    ) {
        showFragment(
            EmailEntryFragment.Companion.newInstance(
                startTransactionResponse,
                addOn,
                prepaidBalance,
                recharge,
                quotaLimit
            )
        )
    }

    companion object
}
