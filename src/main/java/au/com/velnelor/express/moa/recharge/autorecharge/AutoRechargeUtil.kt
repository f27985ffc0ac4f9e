/*
 * Builds the requests, receipt rows and option lists used to set up auto-recharge, and decides
 * which products and callers it applies to. The three setup builders turn a PrepaidRecharge amount
 * into an AutoRechargeSetupRequest, adding card details and/or a prior transaction response, and
 * return null when the amount parses to zero. The two initialise builders make
 * AutoRechargeInitialiseRequest for low-balance or interval schedules. toAutoRecharge stores the
 * scheduled request with its AutoRechargeInitialise response, and that response later supplies
 * traceId to createRechargeRequest and createCardSetupRequest. The object holds no state of its
 * own; the exemption and exclusion checks read CMS values on each call.
 */
package au.com.velnelor.express.moa.recharge.autorecharge

import android.text.TextUtils
import app.logging.CollectionUtils
import app.logging.NumberFormatUtils
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.model.Receipt
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeInitialise
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeModel
import au.com.velnelor.express.moa.recharge.creditcard.CreditCardRechargeHelper
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.layouts.CardDetailsView
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeInitialiseRequest
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.SetupTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.StartTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.common.DataAddOn
import au.com.velnelor.portal.express.mobileapi.model.common.Recharge
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.Locale

object AutoRechargeUtil {

    enum class RechargeType {
        CREDIT, DATA;

        fun matches(recharge: Recharge): Boolean {
            // A null autoRecharge, lowBalance or lowBalanceType gives false; a type string that is
            // neither CREDIT nor DATA makes valueOf throw IllegalArgumentException instead of
            // returning false.
            return recharge.autoRecharge?.lowBalance?.lowBalanceType?.let {
                this == valueOf(it)
            } ?: false
        }
    }

    enum class RechargeWith {
        AFTER_X_DAYS, LOW_CREDIT
    }

    enum class StartRechargeDate {
        TODAY, NEXT_RECHARGE
    }

    @JvmStatic
    fun createSetupRequest(
        prepaidRecharge: PrepaidRecharge?,
        plan: ActivationPlan,
        rechargeCrimsonModel: RechargeCrimsonModel,
        detailsView: CardDetailsView,
        flexType: FlexManageType?
    ): AutoRechargeSetupRequest? {
        // A plan priced at zero yields no request, so callers must handle null; the card fields
        // are copied straight from the view, and discountedAmount stays null when prepaidRecharge
        // is null.
        val amount = NumberFormatUtils.parseAmount(plan.price)
        return if (amount != 0.0f) {
            AutoRechargeSetupRequest().apply {
                cardSecurityCode = detailsView.cvv
                cardExpiryMonth = detailsView.expiryValue
                cardNumber = detailsView.cardNumber
                cardHolderName = detailsView.holderName
                nextRechargeAmount = amount
                discountedAmount = prepaidRecharge?.discountedAmount
                cardExpiryYear = detailsView.expiryYear
            }
        } else null
    }

    @JvmStatic
    fun getReceiptDetails(
        prepaidRecharge: PrepaidRecharge,
        confirmTransactionResponse: ConfirmTransactionResponse,
        prepaidBalance: PrepaidBalance,
        setupTransactionResponse: SetupTransactionResponse?,
        autoRecharge: AutoRecharge,
        isFlex: Boolean = false,
        flexType: FlexManageType? = null
    ): ArrayList<Receipt.ReceiptDetails> {
        val serviceId = prepaidBalance.serviceId
        // Starts from the confirm-receipt rows, then appends rows in display order: schedule
        // interval, auto-recharge state (DATA only), next recharge, and card. The interval and
        // next-recharge rows are skipped for RESTART_PLAN, and the card row is always added.
        val receiptDetails = CreditCardRechargeHelper.buildConfirmReceiptDetails(prepaidRecharge, confirmTransactionResponse, serviceId, prepaidBalance, isFlex)
        if (flexType != FlexManageType.RESTART_PLAN) {
            val scheduleRechargeKey =
                if (isFlex) R.string.label_top_up_schedule_recharge_details else R.string.label_schedule_recharge_details
            val scheduleRechargeLabel = AppUtils.getStringRes(scheduleRechargeKey)
            // The plural form is picked by the interval count, with 0 used for selection when the
            // response or its interval is null.
            var rechargeInterval = AppUtils.getQuantityString(R.plurals.n_days, setupTransactionResponse?.autoRechargeInterval ?: 0, setupTransactionResponse?.autoRechargeInterval)
            receiptDetails.add(Receipt.ReceiptDetails(scheduleRechargeLabel, rechargeInterval))
        }

        if (RechargeType.DATA.matches(prepaidRecharge.recharge)) {
            val rechargeLabelLabel = AppUtils.getStringRes(R.string.label_auto_recharge)
            // Auto-recharge reads as enabled whenever the low-balance UVT is non-empty; null or
            // empty shows disabled.
            val rechargeValue = AppUtils.getStringRes(if (TextUtils.isEmpty(autoRecharge.lowBalanceARUVT)) R.string.text_disabled else R.string.text_enabled)
            receiptDetails.add(Receipt.ReceiptDetails(rechargeLabelLabel, rechargeValue))
        }
        if (flexType != FlexManageType.RESTART_PLAN) {
            val nextRechargeWillBeTakenLabel = AppUtils.getStringRes(R.string.label_next_recharge_will_be_taken)
            val scheduledRechargeValue = AppUtils.getStringRes(R.string.label_autorecharge_restart_text)
            receiptDetails.add(Receipt.ReceiptDetails(nextRechargeWillBeTakenLabel, scheduledRechargeValue))
        }

        val rechargeCardLabel = AppUtils.getStringRes(R.string.label_recharge_card)
        // Null when no setup response is given, and it is still passed as the format argument.
        val number = setupTransactionResponse?.maskedPan
        val rechargeCardValue = AppUtils.getStringRes(R.string.label_card_ending, number)
        receiptDetails.add(Receipt.ReceiptDetails(rechargeCardLabel, rechargeCardValue))

        return receiptDetails
    }

    @JvmStatic
    fun getAutoRechargeIntervalOptions(autoRechargeOptions: List<String>): List<DataValue<String, Int>> {
        // Entries that are not whole numbers are dropped silently and duplicates are kept. The
        // label formats the original string, so ["14", "7", "x"] gives the 7-day option then the
        // 14-day option, with "x" gone.
        val autoRechargeIntervals = ArrayList<DataValue<String, Int>>(autoRechargeOptions.size)

        autoRechargeOptions.forEach {
            val value = it.toIntOrNull()
            value?.let { days ->
                val daysText = AppUtils.getQuantityString(R.plurals.n_days, days, it)
                autoRechargeIntervals.add(DataValue(daysText, days))
            }
        }

        // The sort is stable and ascending by day count, so equal counts keep their input order.
        autoRechargeIntervals.sortWith(Comparator { first, second -> compareIntervals(first, second) })
        return autoRechargeIntervals
    }

    /**
     * Orders by the Int day count only; the label text is ignored.
     */
    private fun compareIntervals(first: DataValue<String, Int>, second: DataValue<String, Int>) = when {
        first.second < second.second -> -1
        first.second > second.second -> 1
        else -> 0
    }

    @JvmStatic
    fun getAddOnDescriptions(addOnList: List<DataAddOn>) = Array(addOnList.size) {
        val addOn = addOnList[it]
        AppUtils.getStringRes(R.string.text_data_addon_label_format, addOn.amount, addOn.value, addOn.expiry)
    }

    @JvmStatic
    fun createRechargeRequest(
        prepaidRecharge: PrepaidRecharge?,
        autoRecharge: AutoRecharge?
        ): AutoRechargeSetupRequest? {
        // Builds a request without card fields, for a card already stored against the earlier
        // transaction; a zero amount returns null.
        val amount = NumberFormatUtils.parseAmount(prepaidRecharge?.key)
        return if (amount != 0.0f) {
            AutoRechargeSetupRequest().apply {
                // Defaults to 0 when no AutoRecharge is given, unlike the card builder, which then
                // leaves the interval untouched.
                autoRechargeInterval = autoRecharge?.autoRechargeInterval ?: 0
                nextRechargeDate = autoRecharge?.nextRechargeDate
                // Only these two response types supply traceId and the token flag; with any other
                // or no response, both stay at the request defaults.
                autoRecharge?.response?.let { rsp ->
                    when (rsp) {
                        is StartTransactionResponse -> {
                            traceId = rsp.traceId
                            setUseToken(rsp.isTokenExists)
                        }
                        is AutoRechargeInitialise -> {
                            traceId = rsp.traceID
                            setUseToken(rsp.isTokenExists)
                        }
                    }
                }
                // Parses the same key as the guard above, so it equals the checked amount.
                nextRechargeAmount = NumberFormatUtils.parseAmount(prepaidRecharge?.key)
                discountedAmount = prepaidRecharge?.discountedAmount
            }
        } else null
    }

    @JvmStatic
    fun createCardSetupRequest(
        prepaidRecharge: PrepaidRecharge?,
        autoRecharge: AutoRecharge?,
        detailsView: CardDetailsView
    ): AutoRechargeSetupRequest? {
        // Combines freshly entered card details with the schedule and trace id of an earlier
        // response; a zero amount returns null.
        val rechargeAmount = NumberFormatUtils.parseAmount(prepaidRecharge?.key)
        return if (rechargeAmount != 0.0f) {
            AutoRechargeSetupRequest().apply {
                nextRechargeDate = autoRecharge?.nextRechargeDate
                cardSecurityCode = detailsView.cvv
                cardExpiryMonth = detailsView.expiryValue
                cardNumber = detailsView.cardNumber
                cardHolderName = detailsView.holderName
                nextRechargeAmount = rechargeAmount
                discountedAmount = prepaidRecharge?.discountedAmount
                // A null interval leaves the request's default in place rather than writing 0.
                autoRecharge?.autoRechargeInterval?.let {
                    autoRechargeInterval = it
                }
                // cardExpiryYear is assigned only inside these branches, so with no response, or
                // one of another type, it keeps the request default.
                autoRecharge?.response?.let { rsp ->
                    when (rsp) {
                        is StartTransactionResponse -> {
                            traceId = rsp.traceId
                            cardExpiryYear = detailsView.expiryMonth
                        }
                        is AutoRechargeInitialise -> {
                            traceId = rsp.traceID
                            cardExpiryYear = detailsView.expiryYear
                        }
                    }
                }
            }
        } else null
    }

    @JvmStatic
    fun getFrequencyDays(frequency: String?) = frequency?.run {
        val label = AppUtils.getStringRes(R.string.label_recharge_day)
        split(label)[0].trim()
    }

    @JvmStatic
    fun getFrequencyLabels(frequencies: List<DataValue<String, Int>>): Array<String> {
        // Keeps the order of the given options, so an index into the labels also indexes the
        // options.
        return Array(frequencies.size) {
            frequencies[it].first
        }
    }

    // False when productId appears in the comma-separated exempt list
    @JvmStatic
    @JvmOverloads
    fun isNotExemptFromAutoRecharge(productId: String?, exemptIdList: String = CMS.getValue(CmsKey.AUTO_RECHARGE_PLAN_EXEMPT_LIST)): Boolean {
        if (!TextUtils.isEmpty(exemptIdList)) {
            val splits = exemptIdList.split(",")
            val match = splits.find { it.trim() == productId }
            return match == null
        }

        return true
    }

    @JvmStatic
    fun isAutoRechargeSetup(manageAutoRechargeResponse: ManageAutoRechargeResponse?): Boolean {
        return manageAutoRechargeResponse?.autoRechargeStatus?.let {
            // A status string that is not an AutoRechargeStatus constant, a null response or a
            // null status gives false.
            AutoRechargeModel.AutoRechargeStatus.isSetup(AutoRechargeModel.AutoRechargeStatus.ofName(it))
        } ?: false
    }

    @JvmStatic
    fun hasValidFrequency(autoRecharge: au.com.velnelor.portal.express.mobileapi.model.common.AutoRecharge?): Boolean {
        // True only for a non-null AutoRecharge whose frequency collection has at least one entry.
        return autoRecharge != null && !CollectionUtils.isEmptyCollection(autoRecharge.frequency)
    }

    @JvmStatic
    fun isPostRechargeExcluded(productId: String) : Boolean {
        // All whitespace is removed before splitting, so a CMS value of "A, B" matches "B".
        // Matching is exact and case-sensitive.
        val ids = CMS.getValue(CmsKey.POST_RECHARGE_EXCLUDED_PRODUCT_IDS)
            .replace("\\s".toRegex(), "")
            .split(",")
        return ids.contains(productId)
    }

    @JvmStatic
    fun isAutoRechargeCaller(caller: RechargeCaller, rechargeModel: RechargeModel?) : Boolean {
        // Needs both a user or auto caller and a non-null model with a valid auto-recharge status;
        // a null model gives false.
        return (caller == RechargeCaller.RECHARGE_USER || caller == RechargeCaller.RECHARGE_AUTO)
                && rechargeModel?.hasValidAutoRechargeStatus() == true
    }

    /**
     * Low-balance setup: the amount is sent as Float.toString, so a key parsed to 10.0f is sent as
     * "10.0". The UVT comes from the recharge, and the source number is the current service.
     */
    fun createInitialiseRequest(prepaidRecharge: PrepaidRecharge) = AutoRechargeInitialiseRequest().apply{
        lowBalanceARAmount = NumberFormatUtils.parseAmount(prepaidRecharge.key).toString()
        lowBalanceARUVT = prepaidRecharge.recharge.vvType
        sourceMSN = Service.getServiceId()
        // Sends the enum name in lower case, "sms".
        notificationMethod = RechargeUtil.NotificationType.SMS.name.lowercase(Locale.getDefault())
    }

    /**
     * Interval setup: a null prepaidRecharge leaves nextRechargeUVT null, while the interval is
     * always sent as its decimal string.
     */
    fun createScheduledInitialiseRequest(prepaidRecharge: PrepaidRecharge?, autoRechargeInterval: Int, nextRechargeDate: Date?) = AutoRechargeInitialiseRequest().apply {
        this.autoRechargeInterval = autoRechargeInterval.toString()
        this.nextRechargeDate = DateUtil.formatServiceDate(nextRechargeDate)
        this.nextRechargeUVT = prepaidRecharge?.recharge?.vvType
        this.nextRechargeAmount = NumberFormatUtils.parseAmount(prepaidRecharge?.key).toString()
        this.sourceMSN = Service.getServiceId()
        this.notificationMethod = RechargeUtil.NotificationType.SMS.name.lowercase(Locale.getDefault())
    }

    /**
     * The counterpart of createScheduledInitialiseRequest: the interval string written there from
     * an Int parses back with toInt, and a non-numeric string would throw NumberFormatException.
     * Storing the response here is what lets the setup builders take traceId from the
     * AutoRechargeInitialise branch.
     */
    fun toAutoRecharge(request: AutoRechargeInitialiseRequest, response: AutoRechargeInitialise) = AutoRecharge().apply {
        this.rechargeWith = RechargeWith.AFTER_X_DAYS
        this.nextRechargeDate = request.nextRechargeDate
        this.nextRechargeAmount = request.nextRechargeAmount
        this.autoRechargeInterval = request.autoRechargeInterval?.toInt() ?: 0
        this.response = response
    }
}
