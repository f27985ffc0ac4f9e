/*
 * Builds the two pages of a fragment pager: page 0 is a SelectionFragment and page 1 an
 * ItemListFragment2. Each page gets a "state" argument and the edit flag from the constructor, and
 * the titles array sets both the page count and the tab labels.
 */
package abbi.io.abbisdk;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The pages of power mode's captured items: the captured screens, then the captured elements.
 */
public class CapturedItemsPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    /**
     * Its length is the page count, so a title added here also needs a matching page in getItem.
     */
    private final String[] titles = new String[]{"SCREENS", "ELEMENTS"};
    private final boolean allowEdit;

    public CapturedItemsPagerAdapter(FragmentManager fm, boolean allowEdit) {
        super(fm);
        this.allowEdit = allowEdit;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = position == 0 ? new SelectionFragment() : new ItemListFragment2();
        Bundle arguments = new Bundle();
        // Page 0 gets state 1 and every other position gets state 3, so any position other than 0
        // builds the second page.
        arguments.putInt("state", position == 0 ? 1 : 3);
        arguments.putBoolean("isAllowToEdit", allowEdit);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
