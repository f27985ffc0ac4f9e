/*
 * Base binding for a layout with three LinearLayout rows, plus title, subtitle and footer text
 * views. It holds three MenuAdapter values and one ViewGroupBindings item click listener stored as
 * status. Subclasses implement all four setters. The three item getters return the last stored
 * adapters and are annotated as possibly null; the listener has no getter.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.adapters.MenuAdapter;

public abstract class ListBinding extends ViewDataBinding {
    @Bindable
    protected MenuAdapter firstItem;

    @Bindable
    protected MenuAdapter secondItem;

    @Bindable
    protected MenuAdapter thirdItem;

    @Bindable
    protected ViewGroupBindings.ItemClickListener status;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final TextView titleView;

    public final TextView subtitleView;

    public final LinearLayout thirdRow;

    public final TextView footerView;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstRow, LinearLayout secondRow, TextView titleView, TextView subtitleView, LinearLayout thirdRow, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.thirdRow = thirdRow;
        this.footerView = footerView;
    }

    public abstract void setFirstItem(MenuAdapter firstItem);

    public abstract void setSecondItem(MenuAdapter secondItem);

    public abstract void setThirdItem(MenuAdapter thirdItem);

    public abstract void setStatus(ViewGroupBindings.ItemClickListener status);

    @Nullable
    public MenuAdapter getFirstItem() {
        return firstItem;
    }

    @Nullable
    public MenuAdapter getSecondItem() {
        return secondItem;
    }

    @Nullable
    public MenuAdapter getThirdItem() {
        return thirdItem;
    }
}
