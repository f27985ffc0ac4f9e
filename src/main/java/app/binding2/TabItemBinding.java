package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the custom view of one tab: its title and the dot badge beside it.
 */
public abstract class TabItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView badgeView;

    @Bindable
    protected String mTitle;

    protected TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView badgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.badgeView = badgeView;
    }

    public abstract void setTitle(String title);
}
