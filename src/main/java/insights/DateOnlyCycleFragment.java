/*
 * Bill-cycle pager whose pages are DailyUsageFragments built from the stored target date and each
 * page's cycle, with no category. It takes only a target date, so it opens on the CURRENT cycle
 * set by BillCycleFragment.
 */
package insights;

import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.insights.BillCycle;
import au.com.velnelor.express.moa.insights.DailyUsageFragment;

import java.sql.Date;

public class DateOnlyCycleFragment extends BillCycleFragment
{

    public static DateOnlyCycleFragment newInstance(Date targetDate)
    {
        return (DateOnlyCycleFragment)new DateOnlyCycleFragment().withArguments(targetDate);
    }

    @Override
    public int getLayoutId()
    {
        return 2131957538;
    }

    @Override
    protected BaseDataFragment createCycleFragment(BillCycle cycle)
    {
        return DailyUsageFragment
                .newInstance(getSerializableArgument(DataView.Arg.FIRST), cycle, null);
    }

    @Override
    protected void onCycleSelected(int cycle) { }

}
