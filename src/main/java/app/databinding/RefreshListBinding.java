/*
 * Abstract binding for a list screen. It holds a RecyclerView, an included empty-view binding and
 * bindable loading, refreshing and empty-text values. The loading and refreshing flags are kept in
 * separate fields with separate setters, and the getters return the fields directly.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RefreshListBinding extends ViewDataBinding {

    @Bindable
    protected boolean loading;

    @Bindable
    protected String emptyText;

    public final RecyclerView list;

    /**
     * The empty view is a nested binding, so its own values are set through it rather than through
     * a view here.
     */
    public final LabelTextBinding emptyView;

    @Bindable
    protected boolean refreshing;

    protected RefreshListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView list, LabelTextBinding emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.emptyView = emptyView;
    }

    public abstract void setLoading(boolean loading);

    public boolean isLoading() {
        return loading;
    }

    public abstract void setEmptyText(String emptyText);

    public abstract void setRefreshing(boolean refreshing);

    /**
     * Returns null until setEmptyText has stored a value.
     */
    @Nullable
    public String getEmptyText() {
        return emptyText;
    }

    public boolean getRefreshing() {
        return refreshing;
    }
}
