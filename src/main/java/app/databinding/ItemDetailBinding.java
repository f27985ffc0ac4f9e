/*
 * Declares two LinearLayouts, two TextViews and two bindable values, a label string and an
 * ActionListener, and leaves their setters abstract for a subclass. The constructor passes its
 * first three arguments to ViewDataBinding and stores each view once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.ViewGroupBindings;
import swipe.ActionListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected String label;

    @Bindable
    protected ActionListener detailModel;

    /**
     * bottomLayout and topLayout, and subtitleText and titleText, are pairs of the same type.
     * Swapping arguments within a pair compiles but wires the wrong views.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, LinearLayout topLayout, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setLabel(@Nullable String Label);

    public abstract void setDetailModel(@Nullable ActionListener DetailModel);
}
