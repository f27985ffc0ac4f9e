/*
 * Holds a MeasureChildViewPager between previous and next image views, with a bindable
 * swipe-enabled flag whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView previousView;
    @NonNull
    public final au.com.velnelor.express.views.view.MeasureChildViewPager pager;
    @NonNull
    public final android.widget.ImageView nextView;
    // variables
    @Bindable
    protected boolean mSwipeEnabled;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView previousView, au.com.velnelor.express.views.view.MeasureChildViewPager pager, android.widget.ImageView nextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousView = previousView;
        this.pager = pager;
        this.nextView = nextView;
    }
    public abstract void setSwipeEnabled(boolean SwipeEnabled);

    @Bindable
    protected boolean hasActivity;

    /**
     * This concrete setter only assigns hasActivity. It neither marks anything dirty, notifies
     * listeners nor requests a rebind.
     */
    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }
}
