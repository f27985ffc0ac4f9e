/*
 * Binds plan inclusion rows for a list. Each row's expanded, selected, title and visible flags
 * come from the item's partition id and value. Promotion text is added when the adapter was built
 * for a promotion. Rows with partition id 16 get a tappable title that logs analytics and opens an
 * info alert whose text comes from CMS.
 */
package au.com.velnelor.express.moa.activation

import android.content.Context
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.activation.model.PlanInclusion
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import app.databinding.PlanInclusionBinding3
import alert.AlertHelper
import swipe.ActionListener

class PlanInclusionAdapter2(private val context: Context, inclusions: List<PlanInclusion>, private val isPromotion: Boolean, private val promotionText: String?, private val promotionData: String?) : ActionListener<PlanInclusion, PlanInclusionBinding3>(context, inclusions) {

    override fun getLayoutRes(): Int {
        return R.layout.item_plan_inclusion
    }

    override fun bind(binding: PlanInclusionBinding3, item: PlanInclusion?, position: Int) {
        binding.planInclusion = item

        // Partition "3" is shown expanded. Partition "16" is also selected and gets a tappable
        // title that opens an info alert. These flags are cleared first so recycled rows start clean.
        binding.expanded = false
        binding.selected = false
        binding.title = null
        binding.titleView.setOnClickListener(null)
        // A null item or a null partition id skips this block and leaves the cleared defaults.
        item?.getPartitionID()?.let {
            if (it == "3") {
                binding.expanded = true
            }

            if (it == "16") {
                binding.selected = true
                binding.expanded = true
                binding.title = CMS.getValue(CmsKey.ACTIVATION_PRODUCTID170001_INCLUDED_VALUE_16_ACTION_BUTTON)
                binding.titleView.setOnClickListener { view ->
                    onActionButtonClicked(binding, view)
                }
            }
        }

        // Hidden only when the value is exactly "Unlimited". A null item yields null, which is not
        // equal to that string, so the row stays visible.
        binding.visible = item?.getValue() != "Unlimited"

        // Promotion text and data come from the constructor, so every row shows the same values.
        // They are never reset in an else branch, which works because isPromotion is fixed for the
        // adapter's lifetime.
        if (isPromotion) {
            binding.description = promotionText
            binding.highlighted = isPromotion
            binding.price = promotionData
            TextAttributeAdapter.setTextAppearance(binding.subtitleView, 2132017744)
        }

        // The footer text appearance is applied to every row, promotion or not.
        TextAttributeAdapter.setTextAppearance(binding.footerView, 2132017624)
    }

    /**
     * Logs the title's current text as the analytics label, then shows an alert with a CMS title
     * and message and a close button.
     */
    private fun onActionButtonClicked(binding: PlanInclusionBinding3, view: View) {
        BaseAnalytics.logEventWithLabel(2131953453, 2131953258, binding.titleView.text.toString())
        AlertHelper.AlertBuilder(context)
                .setTitle(CMS.getValue(CmsKey.ACTIVATION_PRODUCTID170001_INCLUDED_VALUE_16_ALERT_TITLE))
                .setMessage(CMS.getValue(CmsKey.ACTIVATION_PRODUCTID170001_INCLUDED_VALUE_16_ALERT_MESSAGE))
                .setAnalyticsCallback(BaseAnalytics.popupCallback(2131953453))
                .setPositiveButton(R.string.close)
                .show()
    }
}
