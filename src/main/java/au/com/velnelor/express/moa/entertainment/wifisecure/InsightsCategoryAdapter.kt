package au.com.velnelor.express.moa.entertainment.wifisecure

import android.content.Context
import android.view.View
import app.databinding.DonutChartBinding
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsCategory
import swipe.BaseRecyclerAdapter

class InsightsCategoryAdapter(
        context: Context?,
        list: List<InsightsCategory>,
        private val onClickListener: (InsightsCategory) -> Unit
) :
        BaseRecyclerAdapter<InsightsCategory, DonutChartBinding, ItemViewHolder>(context, list) {

    private fun onCategoryClick(category: InsightsCategory, view: View)
    {
        onClickListener(category);
    }

    override fun getLayoutId(): Int {
        return R.layout.donut_chart2
    }

    override fun bindItem(binding: DonutChartBinding, data: InsightsCategory, position: Int) {
        binding.category = data
        // percentage is bound to the category colour, not to a number; the number goes into
        // maxValue.
        binding.percentage = AppUtils.getColor(Category.fromEnum(data.category))
        // The fraction is dropped, so 42.9 is shown as 42.
        binding.maxValue = data.percentage.toInt()
        binding.setClickListener {this.onCategoryClick(data, it)}
    }
}
