/*
 * Declares the views of a service status layout: three LinearLayout rows, a title, a subtitle and
 * a footer text. It also declares four variables: three MenuAdapter items and an ItemClickListener
 * named status. A subclass stores them through the abstract setters. There are no getters, so only
 * subclasses and classes in this package read the stored values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import swipe.ActionListener;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ServiceStatusBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextView footerView;

    /**
     * Null until setThirdItem stores an adapter.
     */
    @Bindable
    protected MenuAdapter thirdItem;

    /**
     * An ItemClickListener, null until setStatus stores one.
     */
    @Bindable
    protected ViewGroupBindings.ItemClickListener status;

    @Bindable
    protected MenuAdapter firstItem;

    @Bindable
    protected MenuAdapter secondItem;

    /**
     * Subclasses must pass the mapped views in this exact order; swapping two views of the same
     * type still compiles but binds the wrong view.
     */
    protected ServiceStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstRow, LinearLayout secondRow, TextView titleView, TextView subtitleView, LinearLayout thirdRow, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.thirdRow = thirdRow;
        this.footerView = footerView;
    }

    /**
     * Each setter is abstract, so the implementation decides which row an item or listener
     * rebinds.
     */
    public abstract void setThirdItem(@Nullable MenuAdapter ThirdItem);

    public abstract void setStatus(@Nullable ViewGroupBindings.ItemClickListener Status);

    public abstract void setFirstItem(@Nullable MenuAdapter FirstItem);

    public abstract void setSecondItem(@Nullable MenuAdapter SecondItem);
}
