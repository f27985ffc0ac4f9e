/*
 * Feeds BillCycleFragment's pager. The page count and titles depend on the service type: three
 * pages for postpaid or 5G, two for prepaid, one otherwise. Each page's fragment comes from the
 * host's createCycleFragment, so the BillCycleFragment subclass decides what a cycle page shows.
 */
package insights;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.tabs.PrimaryFragmentPagerAdapter;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.insights.BillCycle;
import au.com.velnelor.express.moa.util.Service;

public class BillCyclePagerAdapter extends PrimaryFragmentPagerAdapter
{
    private final BillCycleFragment host;

    public BillCyclePagerAdapter(BillCycleFragment host, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.host = host;
    }

    @Override
    public int getCount()
    {
        int count;
        if (Service.isPostpaid() || Service.isFiveG())
        {
            count = 3;
        }
        else if (Service.isPrepaid())
        {
            count = 2;
        }
        else
        {
            count = 1;
        }
        return count;
    }


    @Override
    public Fragment getItem(int position)
    {
        int index = position;
        Fragment result = null;
        // Non-mobile services only show the current cycle
        if (Service.isNonMobile() && !Service.isFiveG())
        {
            index = BillCycle.CURRENT.ordinal();
        }

        // Any index outside 0..2 returns null rather than indexing BillCycle.values().
        if (index >= 0 && index <= 2)
        {
            BillCycle cycle = BillCycle.values()[index];
            result = host.createCycleFragment(cycle);
        }

        return result;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Titles follow the same service split as getCount. A non-mobile service reuses the
        // resource id of the third postpaid title, and prepaid has one title for position 0 and
        // another for the rest.
        int id;
        if (Service.isPostpaid() || Service.isFiveG())
        {
            if (position == 0)
                id = 2131954516;
            else if (position == 1)
                id = 2131954515;
            else
                id = 2131954514;
        }
        else
        {
            if (Service.isNonMobile())
                id = 2131954514;
            else
                id = (position == 0) ? 2131954513 :
                            2131954512;
        }
        return AppUtils.getStringRes(id);
    }

}
