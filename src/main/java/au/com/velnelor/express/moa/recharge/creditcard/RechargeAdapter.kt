/*
 * Shows a list of prepaid recharges, with at most one row selected at a time, and builds each
 * row's text from the recharge, any countdown offer and the Crimson flag. Each bind fills the
 * shared fields first, then takes either the add-on or the regular path. The regular path reads
 * isExpanded, so that flag is set before either path runs. A tap on a row changes selectedPosition
 * and calls notifyDataSetChanged. Every registered SelectionObserver then re-checks whether its
 * row is the selected one. The action button and the subtitle log analytics and then pass the
 * recharge to the caller's callbacks.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.content.Context
import android.database.DataSetObserver
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.AccountDetailsBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.countdown.PrepaidCountdownOfferDetails
import swipe.ActionListener

class RechargeAdapter(
    private val context: Context,
    prepaidRecharges: ArrayList<PrepaidRecharge>,
    private val onRechargeClick: (PrepaidRecharge) -> Unit,
    private val onMoreDetailsClick: (PrepaidRecharge, String?, String?, String?, String?, Boolean, Boolean) -> Unit,
    private val button: String,
    deepLinkedPosition: Int,
    private val countdownOfferDetails: PrepaidCountdownOfferDetails?,
    private val planStatus: String?,
    private val autoRechargeStatus: String?,
    private val isAddOnTab: Boolean,
    private val isCrimson: Boolean
) : ActionListener<PrepaidRecharge, AccountDetailsBinding>(context, prepaidRecharges) {
    /**
     * A deepLinkedPosition of -1 means no row was requested, so the first row starts selected. Any
     * other value is used as the selected index without checks.
     */
    private var selectedPosition: Int = if (deepLinkedPosition == -1) 0 else deepLinkedPosition
    private val hasLastRecharge = prepaidRecharges.any { it.isLastRecharge }
    /**
     * When any recharge is marked as the last recharge, the "most popular" label may show at
     * positions 0 and 1. Otherwise it may show at position 0 only (see bindRegularRecharge).
     */
    private val lastRechargeIndex = if (hasLastRecharge) 1 else 0

    override fun getLayoutRes() = R.layout.item_prepaid_recharge

    override fun bind(binding: AccountDetailsBinding?, prepaidRecharge: PrepaidRecharge, position: Int) {
        if (binding == null) return
        // removeSuffix leaves validFor unchanged when the suffix is absent.
        binding.amount = prepaidRecharge.recharge.validFor.removeSuffix(" (Available if within recharge period)")
        // Crimson rows show the formatted price in the footer, and other rows show the recharge
        // key. bindAddOn later reads this footer to decide whether to centre the row.
        binding.footer = if (isCrimson) FlexUtil.formatDollarAmount(prepaidRecharge.price, true) else prepaidRecharge.key
        // A row counts as the countdown offer when the countdown QRA text equals its key.
        // getSubtitle and bindRegularRecharge both read this flag, so it must be set before they
        // run.
        binding.isExpanded = RechargeUtil.getCountdownQraText(countdownOfferDetails) == prepaidRecharge.key
        binding.subtitle = getSubtitle(prepaidRecharge, binding)

        binding.visible = selectedPosition == position
        binding.actionLabel = button
        // Each bind registers an observer for this binding and position. A later
        // notifyDataSetChanged updates the binding's visible flag through it.
        registerDataSetObserver(SelectionObserver(binding, this, position))

        if (prepaidRecharge.recharge.isAddOn) bindAddOn(binding, prepaidRecharge)
        else bindRegularRecharge(binding, prepaidRecharge, position)

        binding.rootLayout.setOnClickListener {
            BaseAnalytics.logEventWithLabel(if (Service.isSupported()) R.string.analytics_screen_prepaid_recharge else R.string.analytics_screen_prepaid_recharge_flex,
                R.string.analytics_category_open_expand, AppUtils.getStringRes(R.string.analytics_action_recharge_select, prepaidRecharge.key, position, binding.title))
            // Tapping the expanded row clears the selection (-1, all collapsed); any other row
            // becomes the selected one.
            selectedPosition = if (binding.visible) -1 else position
            // This triggers the SelectionObservers, which recompute visible for every bound row.
            notifyDataSetChanged()
        }
        binding.actionButton.setOnClickListener {
            if (Service.isSupported()) Analytics.trackUserProperties(
                R.string.analytics_screen_prepaid_recharge, R.string.analytics_category_recharge_selection,
                AppUtils.getStringRes(R.string.analytics_tracking_recharge_selected, binding.actionButton.text.toString(), prepaidRecharge.recharge.name,
                    position, binding.title), true, planStatus, autoRechargeStatus)
            else BaseAnalytics.logEventWithLabel(
                if (Service.isSupported()) R.string.analytics_screen_prepaid_recharge else R.string.analytics_screen_prepaid_recharge_flex,
                R.string.analytics_category_recharge_selection, AppUtils.getStringRes(R.string.analytics_tracking_recharge_selected,
                    binding.actionButton.text.toString(), prepaidRecharge.recharge.name, position, binding.title))
            // The analytics call happens before the click callback.
            onRechargeClick(prepaidRecharge)
        }
        binding.subtitleView.setOnClickListener {
            if (Service.isSupported()) Analytics.trackUserProperties(
                R.string.analytics_screen_prepaid_recharge, R.string.analytics_category_more_details, AppUtils.getStringRes(
                    R.string.analytics_tracking_more_details, prepaidRecharge.recharge.name, position, binding.title
                ), true, planStatus, autoRechargeStatus
            ) else BaseAnalytics.logEventWithLabel(
                R.string.analytics_screen_prepaid_recharge_flex, R.string.analytics_category_more_details,
                AppUtils.getStringRes(R.string.analytics_tracking_more_details, prepaidRecharge.recharge.name, position, binding.title)
            )
            // The reward sub-heading is passed only for the countdown row; other rows receive
            // null.
            onMoreDetailsClick(prepaidRecharge, binding.title, binding.subtitle, binding.unit, if (binding.isExpanded) countdownOfferDetails?.rewardSubHeading else null, binding.isExpanded, isCrimson)
        }
    }

    /**
     * The cases are checked in order, so a promotion id beats a discount, and a discount beats the
     * countdown reward. Only the discount case also sets binding.note, to the saved amount. For
     * the countdown case, a rewardDescription of "5GB" gives "+5GB", but only outside the add-on
     * tab.
     */
    private fun getSubtitle(prepaidRecharge: PrepaidRecharge, binding: AccountDetailsBinding): String? {
        val promotionId = prepaidRecharge.recharge.promotionId
        return when {
            !promotionId.isNullOrEmpty() -> prepaidRecharge.recharge.promotionSubText
            prepaidRecharge.isDiscounted -> {
                binding.note = AppUtils.getStringRes(R.string.recharge_save_discount_from, TextFormatter.formatAmount(prepaidRecharge.discountedAmount))
                AppUtils.getStringRes(R.string.recharge_discount_on, prepaidRecharge.discountPercentage)
            }
            binding.isExpanded && !countdownOfferDetails?.rewardDescription.isNullOrEmpty() && !isAddOnTab -> {
                "+${countdownOfferDetails?.rewardDescription}"
            }
            else -> null
        }
    }

    /**
     * Add-on rows are always enabled. The regex removes each "$" followed by word characters and
     * each literal "Add On", then trims, so "$10 Sport Add On" becomes "Sport".
     */
    private fun bindAddOn(binding: AccountDetailsBinding, addonRecharge: PrepaidRecharge) {
        binding.isEnabled = true
        binding.title = addonRecharge.recharge.name.replace(Regex("((\\\$)\\w+)|(Add On)"), "").trim()
        binding.unit = addonRecharge.recharge.caption
        // This relies on the footer having been set in bind before this call.
        if (binding.footer.isNullOrEmpty()) centerBody(binding)
    }

    /**
     * The title is the included data. On the countdown row, the unit shows the offer expiry and
     * timezone instead of the caption.
     */
    private fun bindRegularRecharge(binding: AccountDetailsBinding, prepaidRecharge: PrepaidRecharge, position: Int) {
        binding.title = prepaidRecharge.getIncludedData()
        binding.unit = if (binding.isExpanded) AppUtils.getStringRes(R.string.recharge_countdown_expiry,
            countdownOfferDetails?.offerExpiryDate, countdownOfferDetails?.timezone) else prepaidRecharge.recharge.caption
        // The first matching case wins. The last recharge also gets a jade title background, and a
        // promotion outranks "most popular". "Most popular" is limited to positions up to
        // lastRechargeIndex.
        binding.helperText = when {
            prepaidRecharge.isLastRecharge -> {
                binding.titleView.background = ColorDrawable(AppUtils.getColor(R.color.om_brand_jade))
                AppUtils.getStringRes(R.string.recharge_top_up_used_most_recently)
            }
            !prepaidRecharge.recharge.promotionId.isNullOrEmpty() -> prepaidRecharge.recharge.promotionText
            prepaidRecharge.isMostPopular && position <= lastRechargeIndex -> AppUtils.getStringRes(R.string.recharge_most_popular)
            prepaidRecharge.isDiscounted -> AppUtils.getStringRes(R.string.recharge_discount_applied, prepaidRecharge.discountPercentage)
            binding.isExpanded && !isAddOnTab -> AppUtils.getStringRes(R.string.recharge_discounted)
            else -> null
        }
        // The row is centred only when both caption and unit are empty, so the countdown row,
        // whose unit holds the expiry text, is never centred here.
        if (prepaidRecharge.recharge.caption.isNullOrEmpty() && binding.unit.isNullOrEmpty()) centerBody(binding)
    }

    // Centres the label vertically and pins the title group to the spacer when there is no secondary text.
    private fun centerBody(binding: AccountDetailsBinding) {
        binding.labelView.gravity = Gravity.CENTER_VERTICAL
        with(binding.rootLayout) {
            ConstraintSet().apply {
                // Cloning the current constraints first means applyTo changes only the
                // titleGroup's bottom connection and keeps every other constraint.
                clone(this@with)
                connect(R.id.titleGroup, ConstraintSet.BOTTOM, R.id.spacer, ConstraintSet.BOTTOM, 0)
            }.applyTo(this)
        }
    }

    /**
     * Ties one bound row to its position. On each data-set change, the row is shown as selected
     * only if it matches the adapter's selectedPosition.
     */
    private class SelectionObserver(
        private val binding: AccountDetailsBinding,
        private val adapter: RechargeAdapter,
        private val position: Int
    ) : DataSetObserver() {
        override fun onChanged() {
            binding.visible = adapter.selectedPosition == position
        }
    }
}
