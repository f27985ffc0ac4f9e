/*
 * Bill-cycle pager for a single insights category. Each page is a DailyUsageFragment built from
 * this fragment's target date, the page's cycle and the category. Arguments are stored in order as
 * FIRST the target date, SECOND the initial cycle and THIRD the category. Once the pager is built,
 * the view moves to the SECOND cycle.
 */
package insights;

import android.os.Bundle;
import android.view.View;

import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.insights.BillCycle;
import au.com.velnelor.express.moa.insights.DailyUsageFragment;
import au.com.velnelor.express.moa.insights.InsightsCategory;

import java.sql.Date;

public class CategoryCycleFragment extends BillCycleFragment
{

    public static CategoryCycleFragment newInstance(Date targetDate, BillCycle cycle,
                                                    InsightsCategory category)
    {
        return (CategoryCycleFragment)new CategoryCycleFragment()
                       .withArguments(targetDate, cycle, category);
    }

    @Override
    public int getLayoutId()
    {
        return 2131957551;
    }

    @Override
    protected BaseDataFragment createCycleFragment(BillCycle cycle)
    {
        // FIRST is the target date and THIRD is the category, matching the order used by
        // newInstance.
        return DailyUsageFragment.newInstance(getSerializableArgument(DataView.Arg.FIRST),
                        cycle, getSerializableArgument(DataView.Arg.THIRD));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated has set the adapter, so selectCycle can find it and
        // accept the index. For postpaid or 5G services the move passes through the arrow listener
        // and is also broadcast.
        BillCycle cycle = getSerializableArgument(DataView.Arg.SECOND);
        selectCycle(cycle.ordinal());
    }

    @Override
    protected void onCycleSelected(int cycle) { }

}
