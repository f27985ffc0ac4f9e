/*
 * Binding base for a tabbed pager screen holding a title, a header text, two tab containers, a
 * ViewPager2 and a TabLayout, with no bindable variables. It only keeps view references, and
 * nothing here links the tab layout to the pager.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
    public final TextView titleText;

    public final RelativeLayout firstTab;

    public final RelativeLayout secondTab;

    public final TextView headerText;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    /**
     * The six views are stored in the parameter order given, from the title text first to the tab
     * layout last.
     */
    protected ViewPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RelativeLayout firstTab, RelativeLayout secondTab, TextView headerText, ViewPager2 viewPager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.headerText = headerText;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
