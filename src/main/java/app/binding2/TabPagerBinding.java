package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.view.MeasureChildViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base type for the tabs-over-pager layout. It holds the tab strip and the pager, set once by the
 * constructor.
 */
public abstract class TabPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final MeasureChildViewPager viewPager;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , MeasureChildViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
