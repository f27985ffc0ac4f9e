/*
 * Screen for a single insights category. It binds the category to its layout and embeds a
 * CategoryCycleFragment in the container, passing on its own three arguments unchanged. Both
 * fragments store arguments in the same order (target date, cycle, category), so the FIRST, SECOND
 * and THIRD slots line up.
 */
package insights;

import app.databinding.InsightsCategoryBinding2;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.insights.BillCycle;
import au.com.velnelor.express.moa.insights.InsightsCategory;

import fragments.BaseFragment;

import java.sql.Date;

public class CategoryInsightsFragment
        extends BaseFragment<Void, BaseVoidPresenter, InsightsCategoryBinding2>
{

    public static CategoryInsightsFragment
        newInstance(Date targetDate, BillCycle cycle, InsightsCategory category)
    {
        return (CategoryInsightsFragment)new CategoryInsightsFragment()
                               .withArguments(targetDate, cycle, category);
    }

    @Override
    public int getLayoutId()
    {
        return 0;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.insights_daily_cats;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // THIRD holds the category, bound to the header before the cycle pager is added below it.
        binding.setCategory(getSerializableArgument(DataView.Arg.THIRD));
        addFragment(R.id.category_insights_container,
                    CategoryCycleFragment.newInstance(
                        getSerializableArgument(DataView.Arg.FIRST),
                        getSerializableArgument(DataView.Arg.SECOND),
                        getSerializableArgument(DataView.Arg.THIRD))
        );
    }

}
