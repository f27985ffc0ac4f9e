/*
 * Confirms a set of add-on changes before checkout. onViewCreated copies the added and removed
 * lists from the navigation arguments into the view model and binds the total price of the added
 * items. Checkout taps log the button text and call viewModel.checkout. When showData runs, it
 * refreshes offers, sets the activity result to OK, logs one summary for each list, and then
 * either shows a success result page or navigates on.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import app.navigation.base.BaseNavFragment
import app.databinding.IntlTalkTextOrderBinding2
import app.logging.NumberFormatUtils

class IntlTalkTextOrderFragment : BaseNavFragment<Void, IntlTalkTextOrderViewModel, IntlTalkTextOrderBinding2>() {

    private val navArgsLazy: NavArgsLazy<IntlTalkTextOrderFragmentArgs> = navArgs()
    private val navArgs: IntlTalkTextOrderFragmentArgs
        get() = navArgsLazy.value

    override fun getLayoutResId(): Int = R.layout.fragment_intl_talk_text_order

    override fun getLayoutId(): Int = 2131957515

    override fun getTitleResId(): Int = 2131954579

    override fun usesBinding() = true

    /**
     * A null or empty list logs nothing. Otherwise at most two events are logged: one for a pack
     * and one that covers all countries.
     */
    private fun logInclusionSummary(
        inclusionList: IntlTalkTextAddonList?,
        action: Int,
        packLabel: Int,
        countriesLabel: Int
    ) {
        inclusionList?.takeIf { it.isNotEmpty() }?.run {

            // Only the first pack item is logged, and any further pack items are ignored.
            firstOrNull {
                it.category == IntlTalkTextSelectorViewModel.ZONE.PACK.getValue()
            }?.let {
                BaseAnalytics.logEventWithLabel(
                    2131953371,
                    action,
                    AppUtils.getStringRes(packLabel, it.name, it.priceWithGST)
                )
            }

            // Countries are logged as one event with their count and total price
            with(count {
                it.category == IntlTalkTextSelectorViewModel.ZONE.COUNTRY.getValue()
            }) {
                if (this > 0) {
                    // The fold checks the category again, because count only supplied the number
                    // of countries, so items of other categories pass the total through unchanged.
                    val sum: Double = fold(0.0) { acc, addon ->
                        if (addon.category == IntlTalkTextSelectorViewModel.ZONE.COUNTRY.getValue()) {
                            acc + NumberFormatUtils.parseAmount(addon.priceWithGST).toDouble()
                        } else {
                            acc
                        }
                    }
                    BaseAnalytics.logEventWithLabel(
                        2131953371,
                        action,
                        AppUtils.getStringRes(
                            countriesLabel,
                            this,
                            String.format("$%.2f", sum.toFloat())
                        )
                    )
                }
            }
        }
    }

    private fun onCheckoutClick(view : View) {
        BaseAnalytics.logEventWithLabel(
            2131953371,
            2131953209,
            binding.orderButton.text.toString()
        )
        viewModel.checkout()
    }

    override fun showData(data: Void?) {
        AddOnHelper.refreshAllOffers()
        activity?.setResult(Activity.RESULT_OK)

        // Both flags are taken before logging, and a null list counts the same as an empty one.
        val hasAddedPackage = !viewModel.addedList.isNullOrEmpty()
        val hasRemovedPackage = !viewModel.removedList.isNullOrEmpty()

        logInclusionSummary(
            viewModel.addedList,
            2131953178,
            2131953539,
            2131953537
        )
        logInclusionSummary(
            viewModel.removedList,
            2131953179,
            2131953540,
            2131953538
        )

        // Removals decide the outcome. If anything was removed, a result page is shown whose
        // content depends on whether something was also added. If only additions were made, the
        // user goes straight to the destination.
        if (hasRemovedPackage) {
            showFragment(
                ResultFragment.Builder<ResultFragment, Result>(
                    Result.ResultType.SUCCESS,
                    2131954593
                ).withContent(
                    if (hasAddedPackage) {
                        2131954588
                    } else {
                        2131954591
                    }
                ).withPrimaryButton(2131952475)
                    .withScreenName(2131957519)
                    .build2()
            )
        } else {
            navigateTo(2131363014)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.addedList = navArgs.addedList
        viewModel.removedList = navArgs.removedList
        // The list is used without a null check here, unlike in logInclusionSummary. The total is
        // summed as a Double and then narrowed, so items that parse to 10 and 4.5 give a bound
        // price of 14.5f.
        binding.price = navArgs.addedList.sumByDouble {
            NumberFormatUtils.parseAmount(it.priceWithGST).toDouble()
        }.toFloat()
        binding.viewModel = viewModel
        binding.orderButton.setOnClickListener(::onCheckoutClick)
    }
}
