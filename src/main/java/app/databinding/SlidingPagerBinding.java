/*
 * Abstract binding for a pager with a sliding text strip and previous and next arrows, plus one
 * bindable flag, mShowArrows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.view.MeasureChildViewPager;
import au.com.velnelor.express.views.widgets.SlidingTextStrip;

public abstract class SlidingPagerBinding extends ViewDataBinding {

    /**
     * mShowArrows has no getter, only the abstract setter.
     */
    @Bindable
    protected boolean mShowArrows;
    public final SlidingTextStrip tabStrip;
    public final MeasureChildViewPager viewPager;
    public final ImageView previousArrow;
    public final ImageView nextArrow;

    /**
     * The four views are final and set once, in the order the subclass passes them.
     */
    protected SlidingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTextStrip tabStrip, MeasureChildViewPager viewPager, ImageView previousArrow, ImageView nextArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
        this.previousArrow = previousArrow;
        this.nextArrow = nextArrow;
    }

    public abstract void setShowArrows(boolean ShowArrows);
}
