package app.recharge.ui

import android.os.Bundle
import android.view.View
import app.R
import validation.CardFields
import validation.CardFieldsListener
import app.databinding.CardDetailsBinding2
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSetupRequest
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge

/**
 * A fragment for entering a new credit card to be used for auto-recharge.
 *
 * It implements the [CardFieldsListener] interface to receive updates on the validity of the
 * credit card input fields.
 */
class PostRechargeNewCCFragment : PrepaidRechargeFragment<CardDetailsBinding2>(), CardFieldsListener {

    public override fun getTitleResId(): Int {
        return R.string.recharge_step_b
    }

    override fun getLayoutResId(): Int = R.layout.fragment_post_recharge_new_cc

    /**
     * Called when the state of [CardFields] changes, such as when the user inputs data.
     *
     * @param fields The card fields that have changed.
     */
    override fun onFieldsChanged(fields: CardFields?) {
        // Null fields count as invalid, so confirm is enabled only while every card field
        // validates.
        binding.confirmButton.isEnabled = fields?.isValid() ?: false
    }

    /**
     * Build an [AutoRechargeSetupRequest] object from the recharge and the entered card details.
     */
    fun buildSetupRequest(): AutoRechargeSetupRequest? {
        // This passes the controller's current auto-recharge, which may be null, along with the
        // entered card view.
        val autoRecharge = paymentController.autoRecharge
        val cardDetailsView = binding.cardDetailsView
        return AutoRechargeUtil.createCardSetupRequest(
            recharge, autoRecharge, cardDetailsView
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the recharged amount transaction from the fragment arguments.
        recharge =
            getArgument(DataView.Arg.FIRST) as PrepaidRecharge

        // Until the first change callback arrives, the confirm button keeps its layout state.
        binding.cardDetailsView.setListener(this)
        binding.confirmButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.analytics_category_autorecharge,
                R.string.analytics_action_completed,
                R.string.analytics_autorecharge_cc
            )
            notifyWindowAttached()
        }
    }

    companion object {
        /**
         * Get a new instance of this fragment.
         *
         * @param recharge The PrepaidRecharge transaction
         * @return the new fragment instance.
         */
        @JvmStatic
        fun newInstance(recharge: PrepaidRecharge): PostRechargeNewCCFragment {
            return PostRechargeNewCCFragment().withArguments(recharge)
        }
    }
}
