/*
 * Shows the details of one prepaid recharge option and lets the user pick it from a sticky button.
 * Factory.newInstance packs every input into one Serializable RechargeMoreDetailsArguments, and
 * onViewCreated reads it back under DataView.Arg.FIRST to fill the binding and build the two list
 * adapters. A click then passes the bound recharge to setRechargeAndRefresh.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.os.Bundle
import android.view.View
import app.databinding.LabeledButtonBinding
import app.databinding.PrepaidRechargeBinding7
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.general.util.CmsKey
import java.io.Serializable

class RechargeMoreDetailsFragment : RechargeBaseAdapter<PrepaidRechargeBinding7>() {

	/**
	 * Serializable so the whole set can travel as a single fragment argument.
	 */
	data class RechargeMoreDetailsArguments(
		val prepaidRecharge: PrepaidRecharge,
		val rechargeModel: RechargeModel,
		val buttonPrefix: String,
		val badgeText: String?,
		val discountedPriceText: String?,
		val noteText: String?,
		val offerText: String?,
		val isCountdownOffer: Boolean
	) : Serializable

	override fun onDestroyView() {
		super.onDestroyView()
		refresh()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Set the Recharge object from fragment arguments.

		val arguments: RechargeMoreDetailsArguments = getSerializableArgument(DataView.Arg.FIRST)
		val prepaidRecharge = arguments.prepaidRecharge
		val rechargeModel = arguments.rechargeModel
		with(binding) {
			recharge = prepaidRecharge
			balance = rechargeModel.prepaidBalance
			promoText = TextFormatter.joinLines(prepaidRecharge.recharge.descriptions)
			// Without a discount, amountText is not assigned here, so the binding keeps its
			// existing value.
			if (prepaidRecharge.isDiscounted) {
				amountText = arguments.discountedPriceText
			}
			validityText = arguments.noteText
			// A null or empty offerText leaves expiryText untouched.
			if (!arguments.offerText.isNullOrEmpty()) {
				expiryText = arguments.offerText
			}
			footnote = arguments.badgeText

			isCrimson = arguments.isCountdownOffer
			// A promotion id takes precedence: with a promotionId and isDiscounted both set, the
			// heading is the CMS promotion terms, not the important-information string.
			headingText = when {
				!arguments.prepaidRecharge.recharge.promotionId.isNullOrEmpty() -> CMS.getValue(CmsKey.RECHARGE_PROMOTION_TERMS)
				isCrimson || prepaidRecharge.isDiscounted -> AppUtils.getStringRes(R.string.important_information)
				else -> null
			}
			// Neither adapter is created when no context is available.
			getSafeContext()?.also { context ->
				this.planTwo = RechargePartitionAdapter(
					context,
					prepaidRecharge.recharge.includedValues,
					rechargeModel.descriptionMap
				)
				// planOne stays unset when the matrix has no levels.
				if (rechargeModel.rechargeMatrix.levels.isNotEmpty()) {
					this.planOne =
						DailyLevelsAdapter(context, rechargeModel.rechargeMatrix.levels)
				}
			}
		}
		findBinding<LabeledButtonBinding>(R.layout.view_sticky_button)?.apply {
			label = AppUtils.getStringRes(
				R.string.recharge_button,
				arguments.buttonPrefix,
				arguments.discountedPriceText ?: prepaidRecharge.key
			)
			button.setOnClickListener {
				onRechargeClicked(it)
			}
		}
	}

	private fun onRechargeClicked(view: View) {
		// The !! depends on onViewCreated having set binding.recharge before this listener can
		// fire.
		setRechargeAndRefresh(binding.recharge!!)
	}

	companion object Factory {

		fun newInstance(
			prepaidRecharge: PrepaidRecharge,
			rechargeModel: RechargeModel,
			buttonPrefix: String,
			badgeText: String?,
			discountedPriceText: String?,
			noteText: String?,
			offerText: String?,
			isCountdownOffer: Boolean
		): RechargeMoreDetailsFragment =
			RechargeMoreDetailsFragment().withArguments(
				RechargeMoreDetailsArguments(
					prepaidRecharge,
					rechargeModel,
					buttonPrefix,
					badgeText,
					discountedPriceText,
					noteText,
					offerText,
					isCountdownOffer
				)
			)
	}

	override fun getDefaultMessage(): Int = R.string.no_info

	override fun getLayoutResId(): Int = R.layout.fragment_recharge_more_details

	override fun getLayoutId(): Int = 2131957165
}
