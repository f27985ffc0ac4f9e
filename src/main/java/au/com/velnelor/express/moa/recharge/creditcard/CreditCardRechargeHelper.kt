/*
 * Turns the results of credit-card recharge, auto-recharge setup and purchase confirmation into
 * lists of label/value receipt rows, and builds the request objects for auto-recharge setup and
 * for accepting or declining a countdown offer. Every row label comes from a string resource, and
 * amounts, dates and mobile numbers are formatted through shared utilities before they are stored.
 * The receipt builder for a plan recharge relies on two helpers at the bottom: one picks the
 * card's last four digits and the other works out the expiry or next-recharge text for the flex
 * manage type. Nothing here keeps state between calls; each builder starts from a fresh list.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import app.logging.NumberFormatUtils
import au.com.velnelor.express.general.util.AppUtils.getQuantityString
import au.com.velnelor.express.general.util.AppUtils.getStringRes
import au.com.velnelor.express.general.util.DateUtil.formatDateValue
import au.com.velnelor.express.general.util.DateUtil.reformatServiceDateTimePlanAsConfirmationDate
import au.com.velnelor.express.general.util.TextFormatter.formatAmount
import au.com.velnelor.express.general.util.TextFormatter.normalizeMobileNumber
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.activation.model.CardVerificationResponse
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.model.Receipt
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSetupRequest
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.layouts.CardDetailsView
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeFinalizeResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.PrepaidCountdownOfferConfirmRequest
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.PrepaidCountdownOfferNetworkRewards
import au.com.velnelor.portal.express.mobileapi.model.countdown.PrepaidCountdownOfferDetails
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import java.util.Date

object CreditCardRechargeHelper {

    /**
     * Copies the entered card details and the parsed price into a new setup request, so callers
     * must handle a null result when the price parses to zero.
     */
    @JvmStatic
    fun createAutoRechargeSetupRequest(
        price: String?, detailsView: CardDetailsView
    ): AutoRechargeSetupRequest? {
        val amount = NumberFormatUtils.parseAmount(price)
        // A zero amount yields no request
        return if (amount == 0.0f) null
          else AutoRechargeSetupRequest().apply {
              cardSecurityCode = detailsView.expiryYear
              cardNumber = detailsView.cvv
              cardExpiryMonth = detailsView.expiryValue
              cardHolderName = detailsView.holderName
              nextRechargeAmount = amount
              cardNumber = detailsView.cardNumber
          }
    }

    /**
     * Builds the receipt rows for a plan recharge in a fixed display order: payment reference,
     * date, number, amount and interval, next recharge date, then card.
     */
    @JvmStatic
    fun buildRechargeReceiptDetails(
        prepaidBalance: PrepaidBalance,
        plan: ActivationPlan?,
        rechargeCrimsonModel: RechargeCrimsonModel,
        serviceId: String,
        flexManageType: FlexManageType?,
        cardVerificationResponse: CardVerificationResponse?,
        receiptNo: String?,
        prepaidRecharge: PrepaidRecharge?,
        isAddOn: Boolean = false
    ): MutableList<Receipt.ReceiptDetails> {

        var rechargeAmount = plan?.price
        val quantity = plan?.autoRecharge?.frequency?.get(0)
        val details: MutableList<Receipt.ReceiptDetails> = arrayListOf()
        // The payment reference row is shown only for restarting or setting up a plan, or for an
        // add-on purchase; renew and update receipts start with the date.
        if (flexManageType == FlexManageType.RESTART_PLAN ||
          flexManageType == FlexManageType.SETUP_PLAN || isAddOn) {
            details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_receipt_payment_details_label), receiptNo))
        }
        details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_receipt_date_label), formatDateValue(Date())))
        details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_mobile_details_velnelor_number), normalizeMobileNumber(serviceId)))

        // With no plan price, an add-on that has its own price shows that price as the recharge
        // amount. Every other case gets a single interval row marked not available and no amount
        // row.
        if (rechargeAmount.isNullOrEmpty()) {
            var key: String?
            var value: String?
            if(isAddOn && !prepaidRecharge?.price.isNullOrEmpty()) {
                key = getStringRes(R.string.moa_recharge_amount)
                value = prepaidRecharge?.price?.run { getStringRes(R.string.placeholder_dollar, formatAmount(this)) }
            } else {
                key = getStringRes(R.string.moa_autorecharge_usage_label)
                value = getStringRes(R.string.moa_not_available_value)
            }
            details.add(Receipt.ReceiptDetails(key, value))
        }
        else {
            details.add(
              Receipt.ReceiptDetails(
                getStringRes(R.string.moa_recharge_amount),
                getStringRes(
                  R.string.placeholder_dollar,
                  formatAmount(rechargeAmount)
                )
              )
            )
            // The first element of the plan's auto-recharge frequency serves as both the plural
            // count and the format argument. When it is missing, the row is still added with a
            // null value.
            details.add(
              Receipt.ReceiptDetails(
                getStringRes(R.string.moa_autorecharge_usage_label),
                if (quantity == null) null else getQuantityString(
                  R.plurals.moa_general_interval,
                  quantity.toInt(),
                  quantity
                )
              )
            )
        }
        // With no plan the lookup is skipped and the text stays null, so no next-recharge row is
        // added.
        val autoRechargeResponseUsed =
          plan?.let { findExpiryDisplayText(flexManageType, prepaidBalance, plan, rechargeCrimsonModel) }
        // findExpiryDisplayText also returns text for restart and setup, but those types are
        // excluded here. In practice the row can appear only for RENEW_PLAN or UPDATE_PLAN.
        if (!autoRechargeResponseUsed.isNullOrEmpty() && flexManageType != FlexManageType.RESTART_PLAN &&
            flexManageType != FlexManageType.SETUP_PLAN) {
            details.add(
                Receipt.ReceiptDetails(
                    getStringRes(R.string.moa_recharge_next_autorecharge_date),
                    autoRechargeResponseUsed
                ))
        }
        // The card row is omitted entirely when neither the verification response nor the stored
        // auto-recharge details give the last four digits.
        val cardLast4 = findLast4Digits(rechargeCrimsonModel, cardVerificationResponse)
        cardLast4?.let {
            details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_card_details),
              getStringRes(R.string.moa_autorecharge_received_last4Digits, cardLast4)))
        }
        return details
    }

    /**
     * Builds receipt rows after an auto-recharge is finalised. isFlex only switches the labels
     * between the flex wording and the threshold or payment wording; the values are the same
     * either way.
     */
    @JvmStatic
    fun buildAutoRechargeReceiptDetails(
        recharge: PrepaidRecharge?,
        response: AutoRechargeFinalizeResponse,
        serviceId: String,
        isFlex: Boolean = false
    ): List<Receipt.ReceiptDetails> {
        val nextRechargeAmount = response.nextRechargeAmount
        val nextRechargeDate = response.nextRechargeDate
        val details: MutableList<Receipt.ReceiptDetails> = arrayListOf()
        details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_receipt_date_label), formatDateValue(Date())))
        details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_mobile_details_velnelor_number), normalizeMobileNumber(serviceId)))
        // With no next recharge amount, the low-balance auto-recharge amount is shown as the
        // payment amount and the interval or threshold row reads not available. Otherwise the next
        // amount and the response's interval are shown.
        if (nextRechargeAmount.isNullOrEmpty()) {
            details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_recharge_payment_amount), getStringRes(R.string.placeholder_dollar, formatAmount(response.lowBalanceARAmount))))
            details.add(Receipt.ReceiptDetails(
              getStringRes( if (isFlex) R.string.moa_autorecharge_usage_label else R.string.moa_confim_threshold_title),
              getStringRes(R.string.moa_not_available_value)))
        }
        else {
            details.add(Receipt.ReceiptDetails(getStringRes( if (isFlex) R.string.moa_recharge_amount else R.string.moa_recharge_payment_amount) , getStringRes(R.string.placeholder_dollar, formatAmount(nextRechargeAmount))))
            details.add(Receipt.ReceiptDetails(
              getStringRes(if (isFlex) R.string.moa_autorecharge_usage_label else R.string.moa_confim_threshold_title),
              getQuantityString(R.plurals.moa_general_interval, response.autoRechargeInterval.toInt(), response.autoRechargeInterval)))
        }
        // The next recharge date row is added only when the response carries a non-empty date.
        if (!nextRechargeDate.isNullOrEmpty()) {
            details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_recharge_next_autorecharge_date), RechargeUtil.formatDisplayDate(nextRechargeDate)))
        }
        recharge?.let {
            // The bonus row appears only for data recharges. It reads yes when the response has a
            // low-balance UVT value and no when that value is null or empty.
            if (AutoRechargeUtil.RechargeType.DATA.matches(recharge.recharge)) {
                details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_confim_bonus_card_title),
                  getStringRes(
                    if (response.lowBalanceARUVT.isNullOrEmpty()) R.string.moa_service_manage_no else R.string.moa_service_manage_yes)))
            }
        }
        // The card row is always added, filled from the response's payment description.
        details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_card_details),
          getStringRes(R.string.moa_autorecharge_received_last4Digits, response.paymentDescription)))

        return details
    }

    /**
     * Builds receipt rows after a one-off purchase is confirmed, taking the transaction number and
     * date as they come in the response.
     */
    @JvmStatic
    fun buildConfirmReceiptDetails(
        recharge: PrepaidRecharge?,
        response: ConfirmTransactionResponse,
        serviceId: String,
        prepaidBalance: PrepaidBalance,
        isFlex: Boolean = false
    ): ArrayList<Receipt.ReceiptDetails> {
        val details: ArrayList<Receipt.ReceiptDetails> = arrayListOf()
        details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_receipt_transaction_id), response.receiptNumber))
        details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_receipt_date_label), response.receiptDate))
        // The mobile number row is shown only when the balance belongs to the service currently
        // selected in Service.
        if (Service.getServiceId() == prepaidBalance.serviceId) {
            details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_mobile_details_velnelor_number), normalizeMobileNumber(serviceId)))
        }
        // The label depends on whether a discount is present, but the value is always the recharge
        // key. A discounted purchase labels it as the add-on price and then adds a separate
        // payment row.
        details.add(Receipt.ReceiptDetails(getStringRes(
          if (recharge?.discountedAmount == null) (if(isFlex) R.string.moa_recharge_amount else R.string.moa_recharge_payment_amount)
          else R.string.moa_add_on_price_label), recharge?.key))

        // The discounted amount goes straight into the dollar placeholder without going through
        // formatAmount, unlike the other amounts in this object.
        if (recharge?.discountedAmount != null) {
            details.add(Receipt.ReceiptDetails(getStringRes(R.string.moa_recharge_payment_amount),
              getStringRes(R.string.placeholder_dollar, recharge.discountedAmount)))
        }
        return details
    }

    /**
     * Builds a request that accepts the countdown offer, copying the lead key, transaction id and
     * qualifying recharge amount from the offer details.
     */
    @JvmStatic
    fun createCountdownOfferConfirmRequest(
        countdownDetails: PrepaidCountdownOfferDetails
    ): PrepaidCountdownOfferConfirmRequest {
        val request = PrepaidCountdownOfferConfirmRequest().apply {
            setProductId(Service.getServiceLabel())
            setEmagLeadKey(countdownDetails.emagLeadKey)
            setTransactionId(countdownDetails.transactionId)
            setQualifiedRechargeAmount(countdownDetails.qra)
            isAcceptCountdownOffer = true
        }
        // The supplier is compared with "MOA" ignoring case, so a null supplier falls to the else
        // branch. Only a match sets the network-rewards flag and attaches the six reward fields;
        // otherwise the flag is false and no reward object is attached.
        if ("MOA".equals(countdownDetails.rewardSupplier, ignoreCase = true)) {
            request.setNetworkRewards(true)
            val rewards = PrepaidCountdownOfferNetworkRewards().apply {
                setRewardAmount(countdownDetails.rewardAmount)
                setCreditId(countdownDetails.creditId)
                setPartitionId(countdownDetails.partitionId)
                setRewardExpiry(countdownDetails.rewardExpiry)
                setPartitionType(countdownDetails.partitionType)
                setSubPartitionType(countdownDetails.subPartitionType)
            }
            request.setCountdownOfferNetworkRewards(rewards)
        } else {
            request.setNetworkRewards(false)
        }
        return request
    }

    /**
     * Returns null when RechargeUtil gives no QRA text for the details, including when the details
     * are null. Otherwise it returns a decline request that carries the same identifiers but never
     * any network rewards.
     */
    @JvmStatic
    fun createCountdownOfferDeclineRequest(countdownDetails: PrepaidCountdownOfferDetails?) =
      RechargeUtil.getCountdownQraText(countdownDetails)?.let {
          PrepaidCountdownOfferConfirmRequest().apply {
              setProductId(Service.getServiceLabel())
              setEmagLeadKey(countdownDetails?.emagLeadKey)
              setTransactionId(countdownDetails?.transactionId)
              setQualifiedRechargeAmount(countdownDetails?.qra)
              isAcceptCountdownOffer = false
          }
      }

    /**
     * A non-null verification response always wins, even if its last four digits are null. The
     * stored auto-recharge details are consulted only when there is no response.
     */
    fun findLast4Digits(
        rechargeCrimsonModel: RechargeCrimsonModel,
        cardVerificationResponse: CardVerificationResponse?
    ): String? {

        var cardLast4: String? = null
        if (cardVerificationResponse != null)
            cardLast4 = cardVerificationResponse.last4Digits
        else if (rechargeCrimsonModel.hasArPaymentDetails() == true) {
            // Only the first stored payment detail is read.
            cardLast4 = rechargeCrimsonModel.autoRechargeResponse?.paymentDetails?.get(0)?.last4digit
        }
        return cardLast4
    }

    /**
     * Produces the date text for the receipt's next-recharge row according to the manage type.
     * Null or unlisted types return null.
     */
    fun findExpiryDisplayText(
        flexManageType: FlexManageType?,
        prepaidBalance: PrepaidBalance,
        plan: ActivationPlan,
        rechargeCrimsonModel: RechargeCrimsonModel
    ): String? {

        var autoRechargeResponseUsed: String? = null
        when(flexManageType) {
            FlexManageType.RENEW_PLAN ->
                autoRechargeResponseUsed = prepaidBalance.serviceExpiryDate
            // For these types the text is today's date followed by the until-cancelled wording in
            // brackets.
            FlexManageType.RESTART_PLAN, FlexManageType.SETUP_PLAN ->
                autoRechargeResponseUsed = formatDateValue(Date()) + " (" + getStringRes(R.string.moa_recharge_until_cancelled) + ")"
            FlexManageType.UPDATE_PLAN -> {
                    if (rechargeCrimsonModel.hasArDetails() == true) {
                        // For updates, the next date comes from the standard active auto-recharge
                        // and is reformatted for confirmation. It stays null when there are no
                        // auto-recharge details or no active entry.
                        autoRechargeResponseUsed = rechargeCrimsonModel.standardActiveAutoRecharge(rechargeCrimsonModel.autoRechargeResponse)?.nextARDateTime?.run {
                            reformatServiceDateTimePlanAsConfirmationDate(this)
                        }
                    }
                }
            else -> {}
        }
        return autoRechargeResponseUsed
    }

    /**
     * Reads the leading number from a validity text such as "30 days" giving 30, or "1 day" giving
     * 1. Text with neither word, such as "2 weeks", gives 0.
     */
    fun parseValidForDays(validFor: String): Int {
        return when {
            validFor.contains("days") -> validFor.substring(0, validFor.indexOf(" days")).toInt()
            validFor.contains("day") -> validFor.substring(0, validFor.indexOf(" day")).toInt()
            else -> 0
        }
    }
}
