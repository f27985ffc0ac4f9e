package app.recharge.ui

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.PrepaidSummaryBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSetupRequest
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeInitialiseRequest
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import java.text.ParseException
import java.util.Date

/**
 * A fragment for confirming details after a prepaid recharge and setting up auto-recharge.
 *
 * This fragment displays a summary of the recharge, including the amount and expiry date.
 * It also handles the initiation of the auto-recharge feature if it is not already active.
 *
 * @see AutoRechargeUtil
 */
class PostRechargeDetailsFragment : PrepaidRechargeFragment<PrepaidSummaryBinding>() {

    private lateinit var balance: PrepaidBalance
    private var validUntil: Date? = null
    private var threshold: String? = null
    /**
     * Stays 0 and validUntil stays null unless loadValidity parses a validFor value.
     */
    private var validDays: Int = 0

    /**
     * Initializes auto-recharge if it hasn't been set up yet.
     */
    private fun initialiseAutoRecharge() {
        try {
            // A threshold means a low-balance request. Otherwise a scheduled request is built from
            // validDays and validUntil, which may still be 0 and null.
            val request: AutoRechargeInitialiseRequest =
                if (!threshold.isNullOrEmpty()) {
                    AutoRechargeUtil.createInitialiseRequest(recharge)
                } else {
                    AutoRechargeUtil.createScheduledInitialiseRequest(
                        recharge, validDays, validUntil
                    )
                }

            // The controller must hold the new auto-recharge before showMaskedPan runs, because
            // showMaskedPan reads it back from there.
            paymentController.initialiseAutoRecharge(request, { initialise ->
                // create and store the AutoRecharge object in the controller.
                paymentController.autoRecharge =
                    AutoRechargeUtil.toAutoRecharge(request, initialise)

                showMaskedPan()
            }, true)
        } catch (e: ParseException) {
            onError(e)
        }
    }

    /**
     * A threshold is read only for product id "200121". Any other product, or an empty threshold,
     * falls through to the expiry calculation.
     */
    private fun loadValidity() {
        // Get the threshold (if any) for auto-recharge.
        if ("200121" == balance.productId) {
            val threshold =
                recharge.recharge.autoRecharge?.lowBalance?.threshold

            if (!threshold.isNullOrEmpty()) {
                this.threshold = threshold
            }
        }

        // A threshold takes precedence, so validDays, validUntil and the expiry text stay unset.
        if (threshold.isNullOrEmpty()) {
            try {
                val validFor: String? = recharge.recharge.validFor

                if (validFor != null) {
                    // Extract the number of days from the 'validFor' string.
                    validDays = validFor.replace(" days", "").toInt()
                    val expiryDate = DateUtil.formatMidDateFromToday(validDays)

                    // If the offset date can't be formatted, validUntil stays null and no expiry
                    // text is shown.
                    if (expiryDate != null) {
                        validUntil = DateUtil.parseMidDate(expiryDate)
                        binding.expiryText = expiryDate
                    }
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /**
     * Display the masked number of the auto-recharge card.
     */
    private fun showMaskedPan() {
        val autoRecharge = paymentController.autoRecharge
        binding.amountText = autoRecharge?.maskedPan
    }

    public override fun getTitleResId(): Int {
        return R.string.recharge_step_c
    }

    override fun getLayoutResId(): Int = R.layout.fragment_post_recharge_details

    /**
     * @return true if the user has a credit card saved.
     */
    fun hasSavedCard(): Boolean {
        val autoRecharge = paymentController.autoRecharge
        // With no auto-recharge in the controller yet, this reports no saved card.
        return autoRecharge?.hasSavedCreditCard() ?: false
    }

    /**
     * Build an [AutoRechargeSetupRequest] object from the recharge and the current auto-recharge.
     */
    fun buildSetupRequest(): AutoRechargeSetupRequest? {
        return AutoRechargeUtil.createRechargeRequest(
            recharge,
            paymentController.autoRecharge
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the recharged amount transaction and prepaid balance from the fragment arguments.
        recharge =
            getArgument(DataView.Arg.FIRST) as PrepaidRecharge

        balance =
            getArgument(DataView.Arg.SECOND) as PrepaidBalance

        binding.prepaidRecharge = recharge
        binding.prepaidBalance = balance

        binding.submitButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.analytics_category_autorecharge,
                R.string.analytics_action_completed,
                R.string.analytics_autorecharge_prepaid
            )
            notifyWindowAttached()
        }

        // This must run before initialiseAutoRecharge, because the choice of request reads
        // threshold, validDays and validUntil.
        loadValidity()
        // An auto-recharge already held by the controller is reused rather than initialised again.
        if (paymentController.autoRecharge == null) {
            initialiseAutoRecharge()
        } else {
            showMaskedPan()
        }
    }

    /**
     * @return The resource ID for the text to display on the submit button.
     */
    fun getButtonTextResId(): Int {
        return R.string.confirm
    }

    companion object {
        /**
         * Get a new instance of this fragment.
         *
         * @param recharge Recharge API response
         * @param balance Prepaid Balance object
         * @return the new fragment instance.
         */
        @JvmStatic
        fun newInstance(
            recharge: PrepaidRecharge,
            balance: PrepaidBalance
        ): PostRechargeDetailsFragment {
            return PostRechargeDetailsFragment().withArguments(recharge, balance)
        }
    }
}
