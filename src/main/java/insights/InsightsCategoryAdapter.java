/*
 * List adapter that inflates one category row per InsightsCategory and hands the category to the
 * row binding, which handles all the display.
 */
package insights;

import app.databinding.CategoryBinding;

import android.content.Context;

import au.com.velnelor.express.moa.insights.InsightsCategory;

import java.util.List;

import swipe.ActionListener;

public class InsightsCategoryAdapter extends ActionListener<InsightsCategory, CategoryBinding>
{

    public InsightsCategoryAdapter(Context context, List<InsightsCategory> categories)
    {
        super(context, categories);
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.insights_category_row;
    }

    @Override
    protected void bind(CategoryBinding binding, InsightsCategory category, int position)
    {
        binding.setCategory(category);
    }

}
