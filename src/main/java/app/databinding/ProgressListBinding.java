/*
 * Holds a list, a progress bar, an empty-state label and a nested button bar binding, plus three
 * bindable flags for refreshing, empty and loading more. Only setEmpty and setLoadingMore are
 * declared, so isRefreshing returns false unless a subclass writes the field.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final TextView emptyLabel;

    public final ProgressBar progressBar;

    public final RecyclerView list;

    /**
     * A nested binding object rather than a view; reach its views through its own fields.
     */
    public final CardSummaryBinding buttonBar;

    @Bindable
    protected boolean mRefreshing;

    @Bindable
    protected boolean mEmpty;

    @Bindable
    protected boolean mLoadingMore;

    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView emptyLabel, ProgressBar progressBar, RecyclerView list,
        CardSummaryBinding buttonBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLabel = emptyLabel;
        this.progressBar = progressBar;
        this.list = list;
        this.buttonBar = buttonBar;
    }

    public abstract void setEmpty(boolean empty);

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public abstract void setLoadingMore(boolean loadingMore);

    public boolean isEmpty() {
        return mEmpty;
    }
}
