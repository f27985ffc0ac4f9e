/*
 * Holds a RecyclerView and a text view named emptyView for a list layout, plus one bindable
 * expanded flag whose setter a subclass implements. The constructor passes the root to
 * ViewDataBinding, then stores the list view before the empty view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.TextView emptyView;
    @Bindable
    protected boolean expanded;

    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView listView
            , android.widget.TextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.emptyView = emptyView;
    }
    public abstract void setExpanded(boolean expanded);
}
