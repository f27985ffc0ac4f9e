/*
 * Exposes ten views of a button layout (text views, a button, a list, an image, an input field and
 * several linear layouts) as final public fields. It adds two bindable values, an enabled flag and
 * a price, whose setters a concrete subclass implements. The constructor hands the root to
 * ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding8 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final au.com.velnelor.express.views.layouts.ButtonLayout buttonLayout;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.EditText inputField;
    @NonNull
    public final android.widget.LinearLayout bodyLayout;
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected double price;

    /**
     * Views of the same type, such as the two TextViews and the three LinearLayouts, are told
     * apart only by position. Swapping them in a caller would compile and silently bind the wrong
     * widget.
     */
    protected ButtonLayoutBinding8(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleView
            , android.widget.Button actionButton
            , au.com.velnelor.express.views.layouts.ButtonLayout buttonLayout
            , android.widget.TextView subtitleView
            , android.widget.LinearLayout contentLayout
            , androidx.recyclerview.widget.RecyclerView listView
            , android.widget.ImageView iconView
            , android.widget.LinearLayout footerLayout
            , android.widget.EditText inputField
            , android.widget.LinearLayout bodyLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.buttonLayout = buttonLayout;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.inputField = inputField;
        this.bodyLayout = bodyLayout;
    }
    public abstract void setPrice(double price);
    public abstract void setEnabled(@Nullable Boolean enabled);
}
