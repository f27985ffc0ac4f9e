/*
 * Fills a list with one row for each donation size. Each row is bound from a ToolTipData entry
 * that pairs a size label from string resources with tooltip text from CMS.
 */
package au.com.velnelor.express.moa.donate

import android.content.Context
import app.databinding.DonateToolTipBinding3
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey
import swipe.ActionListener

/**
 * The row data is the full list of enum entries in declaration order, so the rows run from 1GB up
 * to 5GB-plus.
 */
class DonateToolTipInfoAdapter(context: Context) : ActionListener<DonateToolTipInfoAdapter.ToolTipData, DonateToolTipBinding3>(context, ToolTipData.values().asList()) {
    override fun getLayoutRes() = R.layout.donate_tool_tip_info_row
    /**
     * Hands the whole entry to the binding, and the row layout reads label and content from it.
     */
    override fun bind(binding: DonateToolTipBinding3, toolTipData: ToolTipData, position: Int) {
        binding.toolTipData = toolTipData
    }

    /**
     * Label and content are read once, when the enum is first used.
     */
    enum class ToolTipData(val label: String, val content: String) {
        ONE_GB(AppUtils.getStringRes(R.string.donate_tooltip_1GB), CMS.getValue(CmsKey.DONATE_DATA_TOOLTIP_1GB)),
        TWO_GB(AppUtils.getStringRes(R.string.donate_tooltip_2GB), CMS.getValue(CmsKey.DONATE_DATA_TOOLTIP_2GB)),
        THREE_GB(AppUtils.getStringRes(R.string.donate_tooltip_3GB), CMS.getValue(CmsKey.DONATE_DATA_TOOLTIP_3GB)),
        FOUR_GB(AppUtils.getStringRes(R.string.donate_tooltip_4GB), CMS.getValue(CmsKey.DONATE_DATA_TOOLTIP_4GB)),
        FIVE_PLUS_GB(AppUtils.getStringRes(R.string.donate_tooltip_5GB_plus), CMS.getValue(CmsKey.DONATE_DATA_TOOLTIP_5GB_PLUS));
    }
}
