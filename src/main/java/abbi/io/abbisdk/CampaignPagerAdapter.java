/*
 * A fixed two-page fragment pager. Page 0 is a CampaignListFragment with state 2, and page 1 is an
 * ItemSelectionFragment with state 4. Each fragment gets a CountListener that rewrites its tab's
 * title with the latest count and calls notifyDataSetChanged, so the pager reads the new text
 * through getPageTitle.
 */
package abbi.io.abbisdk;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class CampaignPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    final int pageCount = 2;
    /**
     * Titles are per-adapter state changed by the count listeners; index 0 is page 0 and index 1
     * is page 1.
     */
    private String [] titles = new String[]{"CAMPAIGNS","GOALS"};

    public CampaignPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public interface CountListener{
        void onCountChanged(int count);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle b = new Bundle();
        int type;
        if (position == 0){
            type = 2;

            fragment = new CampaignListFragment();
            ((CampaignListFragment)fragment).setSelectionListener(new CountListener() {
                @Override
                public void onCountChanged(int count) {
                    // A count of 3 gives "CAMPAIGNS (3)"; a count of zero goes back to the bare
                    // title.
                    if(count!=0)
                        titles[0] = "CAMPAIGNS ("+count + ")";
                    else
                        titles[0] = "CAMPAIGNS";
                    notifyDataSetChanged();
                }
            });
        }else{
            type = 4;
            fragment = new ItemSelectionFragment();
            ((ItemSelectionFragment)fragment).setSelectionListener(new CountListener() {
                @Override
                public void onCountChanged(int count) {
                    if(count!=0)
                        titles[1] = "GOALS ("+count + ")";
                    else
                        titles[1] = "GOALS";
                    notifyDataSetChanged();
                }
            });

        }

        // Page 0 is passed 2 and page 1 is passed 4 under the "state" key.
        b.putInt("state", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 exist; any other index throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
