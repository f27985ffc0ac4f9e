/*
 * Binds a LinearLayout root to a MenuAdapter and an item-click listener. A subclass implements
 * both setters. The getters return mListItem and mAdapter as they stand, which is null until
 * something assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import app.binding.ViewGroupBindings;

public abstract class AdapterListBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    @Bindable
    protected ViewGroupBindings.ItemClickListener mListItem;
    @Bindable
    protected MenuAdapter mAdapter;

    protected AdapterListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    /**
     * Both setters are declared to accept null, so callers may clear the listener or the adapter
     * this way.
     */
    public abstract void setListItem(@Nullable ViewGroupBindings.ItemClickListener ListItem);
    public abstract void setAdapter(@Nullable MenuAdapter Adapter);

    @Nullable
    public ViewGroupBindings.ItemClickListener getListItem() {
        return mListItem;
    }

    @Nullable
    public MenuAdapter getAdapter() {
        return mAdapter;
    }
}
