/*
 * Shows each insights category as a donut chart item and turns a tap on an item into a call to the
 * callback passed to the constructor, with the tapped category. Taps go through a
 * DebouncedClickListener before reaching onCategoryClick.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import android.content.Context
import android.view.View
import app.databinding.DonutChartBinding2
import au.com.velnelor.express.general.ui.DebouncedClickListener
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsCategory
import swipe.BaseRecyclerAdapter

class InsightsCategoryAdapter(
        context: Context?,
        list: List<InsightsCategory>,
        private val onClickListener: (InsightsCategory) -> Unit
) :
        BaseRecyclerAdapter<InsightsCategory, DonutChartBinding2, ItemViewHolder>(context, list) {

    /**
     * The view argument is ignored; only the category is handed on.
     */
    private fun onCategoryClick(category: InsightsCategory, view: View)
    {
        onClickListener(category);
    }

    override fun getLayoutId(): Int {
        return R.layout.donut_chart2
    }

    override fun bindItem(binding: DonutChartBinding2, data: InsightsCategory, position: Int) {
        binding.setCategory(data)
        // The colour is found from the category's code through Category.getColorByCode and passed
        // to the binding's setPercentage.
        binding.setPercentage(AppUtils.getColor(Category.getColorByCode(data.category)))
        binding.setMaxValue(data.percentage.toInt())
        // A new listener is made on each bind, so a recycled row always reports the category it
        // currently shows.
        binding.setProgressState(DebouncedClickListener { this.onCategoryClick(data, it) })
    }
}
