/*
 * Bill-cycle pager whose pages are CategoryUsageFragments built from the stored target date and
 * each page's cycle. Like DateOnlyCycleFragment, it takes only a target date, opens on the CURRENT
 * cycle and returns the same layout id.
 */
package insights;

import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.insights.BillCycle;
import au.com.velnelor.express.moa.insights.CategoryUsageFragment;

import java.sql.Date;

public class SingleCycleFragment extends BillCycleFragment
{

    public static SingleCycleFragment newInstance(Date targetDate)
    {
        return (SingleCycleFragment)new SingleCycleFragment().withArguments(targetDate);
    }

    @Override
    public int getLayoutId()
    {
        return 2131957538;
    }

    @Override
    protected BaseDataFragment createCycleFragment(BillCycle cycle)
    {
        return CategoryUsageFragment
                       .newInstance(getSerializableArgument(DataView.Arg.FIRST), cycle);
    }

    @Override
    protected void onCycleSelected(int cycle) { }

}
