/*
 * Declares an icon with a title and subtitle inside a ConstraintLayout, plus a @Bindable
 * visibility flag whose setter, setVisible, is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding8 extends ViewDataBinding {
    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleView;

    public final TextView titleView;

    @Bindable
    protected boolean mIsVisible;

    protected ImageTextBinding8(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView titleView, TextView subtitleView,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }

    protected boolean mVisible;

    public abstract void setVisible(boolean isVisible);
}
