/*
 * Shows the data boost order summary and handles two taps: confirm and terms. onViewCreated hands
 * the nav argument data to the view model before binding it. Confirming logs an interaction and a
 * history event built from the view model's texts and total price. It then sends OrderDataBoost to
 * the enclosing NavHostDialog. The terms tap opens an alert whose text depends on which kinds of
 * add-on are selected.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import alert.AlertHelper
import app.databinding.DataBoostConfirmBinding
import app.menu.NavHostDialog
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderDataBoost
import au.com.velnelor.express.general.util.CmsKey as Key

class DataBoostOrderConfirmationFragment : BaseNavFragment<Void, DataBoostOrderConfirmationViewModel, DataBoostConfirmBinding>() {

    override fun getLayoutResId(): Int = R.layout.datapacks_confirm

    private val args: DataBoostOrderConfirmationFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must come before binding.viewModel is set, because data is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        viewModel.data = args.data

        binding.viewModel = viewModel

        binding.doneButton.setOnClickListener(::onConfirmClicked)
        binding.messageText.setOnClickListener(::onTermsClicked)
    }

    private fun onConfirmClicked(view: View) {
        BaseAnalytics.logInteractionClickWithText(R.string.interaction_datapacks_bottom_done,
                                                  FAPAnalyticsParams.InteractionClickElement.BUTTON_TAPPED,
                                                  binding.doneButton.text.toString())

        // getExpiryText separates add-ons with newlines, and the replace below turns them into ",
        // " so the analytics value fits on one line.
        val validity = viewModel.getExpiryText()
        // The history event is logged for every confirmed order.
        val bundle = Bundle()
        bundle.putString(AppUtils.getStringRes(R.string.param_datapacks_validity),
                         validity.replace("\n", ", "))
        bundle.putString(AppUtils.getStringRes(R.string.param_datapacks_product_names),
                         viewModel.getSelectedAddonsText())
        // Uses the default locale and two decimals, so 12.5 is logged as $12.50.
        bundle.putString(AppUtils.getStringRes(R.string.param_datapacks_price),
                         String.format("$%.2f", viewModel.data.totalPrice))
        BaseAnalytics.logEventById(R.string.event_datapacks_history,
                                   bundle)

        (parentFragment?.parentFragment as? NavHostDialog)?.let { dialog ->
            dialog.to(OrderDataBoost())
            // The grandparent fragment must be the NavHostDialog. If it isn't, the as? cast gives
            // null and neither to nor popBackStack runs.
            dialog.popBackStack()
        }
    }

    private fun onTermsClicked(view: View) {
        BaseAnalytics.logInteractionClickWithText(R.string.interaction_datapacks_confirmation,
                                                  FAPAnalyticsParams.InteractionClickElement.BUTTON_TAPPED,
                                                  binding.messageText.text.toString())

        getSafeContext()?.let { context ->
            AlertHelper.AlertBuilder(context)
                       .setTitle(R.string.generic_terms)
                       .setMessage(
                               when {
                                   // Both-kinds is tested first, and then both terms texts are
                                   // joined by two HTML line breaks. Only limited gives the packs
                                   // terms. Anything else, including an empty selection, gives the
                                   // UDD terms.
                                   viewModel.hasDataLimitedAddons() && viewModel.hasDataUnlimitedAddons() ->
                                       CMS.getValue(Key.DATA_BOOSTS_PACKS_FULL_TERMS) +
                                       "<br/><br/>" +
                                       CMS.getValue(Key.DATA_BOOSTS_UDD_FULL_TERMS)
                                   viewModel.hasDataLimitedAddons()                                                  ->
                                       CMS.getValue(Key.DATA_BOOSTS_PACKS_FULL_TERMS)
                                   else                                                                              ->
                                       CMS.getValue(Key.DATA_BOOSTS_UDD_FULL_TERMS)
                               })
                       .setPositiveButton(R.string.generic_ok)
                       .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.analytics_alert_done))
                       .show();
        }
    }
}
