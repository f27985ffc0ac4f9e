/*
 * Binds plan inclusions as checkable rows and keeps each `PlanInclusion.isEnabled` in step with
 * its checkbox. Every bind resets the row to `extrasChecked`. After that, the checkbox listener
 * and a row-wide click both toggle the item, log under the activation or pre-activation category,
 * recolour the border and call `onCheckChanged`. Items with partition "16" also get a label action
 * that opens a CMS-driven alert.
 */
package au.com.velnelor.express.moa.activation

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.CompoundButton
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.activation.model.PlanInclusion
import au.com.velnelor.express.general.util.CmsKey
import app.databinding.PlanInclusionBinding
import alert.AlertHelper
import swipe.ActionListener

/**
 * `extrasChecked` is the starting state applied to every row on bind; `onLoadChange` runs once per
 * bind and `onCheckChanged` once per user toggle.
 */
class PlanInclusionAdapter(
    private val context: Context,
    inclusions: List<PlanInclusion?>?,
    private val extrasChecked: Boolean,
    private val isActivation: Boolean,
    val onCheckChanged: () -> Unit,
    val onLoadChange: () -> Unit
) : ActionListener<PlanInclusion?, PlanInclusionBinding>(context, inclusions) {

    override fun getLayoutRes(): Int {
        return R.layout.item_plan_extra
    }

    override fun bind(binding: PlanInclusionBinding, data: PlanInclusion?, position: Int) {
        binding.inclusion = data
        // The listener is cleared first so that setting `isChecked` on a recycled row does not
        // fire the previous item's listener.
        binding.selectCheckbox.setOnCheckedChangeListener(null)
        binding.selectCheckbox.isChecked = extrasChecked
        binding.container.background = getBackgroundFor(extrasChecked)
        // The item's state is overwritten with `extrasChecked` each time its row is bound.
        data?.isEnabled = extrasChecked
        onLoadChange.invoke()
        val checkListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            BaseAnalytics.logEventWithValues(
                getAnalyticsId(),
                R.string.analytics_action_toggle, if (isChecked) R.string.analytics_value_on else R.string.analytics_value_off
            )
            data?.isEnabled = isChecked
            binding.container.background = getBackgroundFor(isChecked)
            onCheckChanged.invoke()
        }
        binding.selectCheckbox.setOnCheckedChangeListener(checkListener)
        // A row tap toggles the item. The checkbox listener is detached around `setChecked` so the
        // log, background update and `onCheckChanged` run once.
        binding.container.setOnClickListener {
            // Rows with null data ignore taps, though their checkbox still logs and calls
            // `onCheckChanged`.
            if (data != null) {
                val newState = !data.isEnabled
                BaseAnalytics.logEventWithValues(
                    getAnalyticsId(),
                    R.string.analytics_action_toggle,
                    if (newState) R.string.analytics_value_on else R.string.analytics_value_off
                )
                data.isEnabled = newState
                binding.selectCheckbox.setOnCheckedChangeListener(null)
                binding.selectCheckbox.setChecked(newState)
                binding.selectCheckbox.setOnCheckedChangeListener(checkListener)
                binding.container.background = getBackgroundFor(newState)
                onCheckChanged.invoke()
            }
        }

        // Partition 16 gets an extra action that opens an info dialog.
        if (data?.partitionID == "16" || data?.partitionId == "16") {
            // Update the button text then dialog when clicked.
            binding.priceText = CMS.getValue(CmsKey.ACTIVATION_PRODUCTID200501_INCLUDED_VALUE_16_ACTION_BUTTON)
            // Tapping the name logs its text and shows an alert whose title and message come from
            // CMS.
            binding.name.setOnClickListener() {
                BaseAnalytics.logEventWithLabel(
                    getAnalyticsId(),
                    R.string.analytics_action_open, binding.name.text.toString()
                )
                AlertHelper.AlertBuilder(context)
                    .setTitle(CMS.getValue(CmsKey.ACTIVATION_PRODUCTID200501_INCLUDED_VALUE_16_ALERT_TITLE))
                    .setMessage(CMS.getValue(CmsKey.ACTIVATION_PRODUCTID200501_INCLUDED_VALUE_16_ALERT_MESSAGE))
                    .setPositiveButton(R.string.ok)
                    .setAnalyticsCallback(BaseAnalytics.popupCallback(getAnalyticsId()))
                    .show()
            }
        } else {
            // Clearing both keeps a recycled row from showing the partition 16 action for another
            // item.
            binding.priceText = null
            binding.name.setOnClickListener(null)
        }
    }

    private fun getAnalyticsId(): Int {
        // Activation flows log under the activate category and all others under pre-activate.
        return if (isActivation) {
            R.string.analytics_category_activate
        } else {
            R.string.analytics_category_pre_activate
        }
    }

    private fun getBackgroundFor(isSelected: Boolean): Drawable {
        // Selected rows get a blue border and unselected rows a silver one.
        return AppUtils.getDrawable(if (isSelected) R.drawable.white_bg_blue_border else R.drawable.white_bg_silver_border)
    }

}
