/*
 * Shows the direct debit terms for a card chosen on the previous screen, displaying that card's
 * number as a label. Ticking the checkbox enables the button that sends the card id to the shared
 * view model. A link in the terms text opens an external page, and the other button pops the back
 * stack. The view model's reply arrives in showData, which replaces this screen with a success
 * result page whatever data it carries.
 */
package au.com.velnelor.express.moa.subscription.directdebit

import app.databinding.HeaderContentBinding7

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.navigation.fragment.navArgs

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.views.binding.TextAttributeAdapter

import java.io.Serializable

class SubscriptionDirectDebitTermsFragment :
    DirectDebitBaseFragment<Serializable, SubscriptionDirectDebitViewModel, HeaderContentBinding7>(),
    TextAttributeAdapter.OnLinkClickListener {

    private val navArgs by navArgs<SubscriptionDirectDebitTermsFragmentArgs>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_subscription_direct_debit_terms
    }

    override fun getLayoutId() = R.string.screenCoVMODirectDebitTC

    /**
     * Every reply is treated as success, including null, so no error branch is shown on this
     * screen.
     */
    override fun showData(data: Serializable?) {
        showFragment(
            ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.title)
                .withContent(R.string.content)
                .withPrimaryButton(R.string.accountBackToAccount)
                .withScreenName(R.string.screenCoVMODirectDebitSuccessPage)
                .build2()
        )
    }

    override fun onLinkClick(
        textView: View?,
        link: String?
    ) {
        openExternalLink()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The label shows the card number passed in the navigation args.
            setLabel(navArgs.card.number)
            cancelButton.setOnClickListener {
                onContinueClicked(this@SubscriptionDirectDebitTermsFragment, it)
            }
            confirmButton.setOnClickListener { onCancelClicked(this@SubscriptionDirectDebitTermsFragment, it) }

            checkBox.setOnCheckedChangeListener { checkBox, isChecked ->
                onTermsCheckedChanged(this, checkBox, isChecked)
            }
            // Routes link taps in the terms text back to onLinkClick.
            setTextAdapter(this@SubscriptionDirectDebitTermsFragment)
        }
    }

    companion object {
        private fun onContinueClicked(fragment: SubscriptionDirectDebitTermsFragment, view: View) {
            BaseAnalytics.logInteractionClick(
                R.string.screenCoVMODirectDebit,
                InteractionClickElement.BUTTON_TAPPED,
                R.string.bannerButtonCancel
            )
            // Uses the card id from the navigation args, not any state on the screen, so the
            // request always targets the card chosen earlier.
            fragment.viewModel.updateWithCardId(fragment.navArgs.card.id)
        }

        private fun onCancelClicked(fragment: SubscriptionDirectDebitTermsFragment, it: View) {
            BaseAnalytics.logInteractionClick(
                R.string.screenCoVMODirectDebit,
                InteractionClickElement.BUTTON_TAPPED,
                R.string.cancelRequest
            )
            // Leaves the screen if there is an entry to return to.
            fragment.canPopBackStack()
        }

        private fun onTermsCheckedChanged(binding: HeaderContentBinding7, checkBox: CompoundButton, isChecked: Boolean) {
            // The button that submits the card id stays disabled until the terms checkbox is
            // ticked, and is disabled again if it is unticked.
            binding.cancelButton.isEnabled = isChecked
        }
    }
}
