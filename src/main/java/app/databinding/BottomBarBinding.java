/*
 * Holds the views of a bottom-bar layout plus two bindable flags, loading and refreshing. The
 * constructor only stores the view references it is handed. The setters are abstract, so a
 * concrete subclass decides how each flag reaches the views. The getters read the stored fields
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomBarBinding extends ViewDataBinding {

    @Bindable
    protected boolean loading;

    @Bindable
    protected boolean refreshing;

    public final Button button;

    public final TextFieldBinding primaryAction;

    public final CardSummaryBinding summary;

    public final RecyclerView recycler;

    public final TextView retryButton;

    protected BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, TextFieldBinding primaryAction, CardSummaryBinding summary,
            RecyclerView recycler, TextView retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.primaryAction = primaryAction;
        this.summary = summary;
        this.recycler = recycler;
        this.retryButton = retryButton;
    }

    public abstract void setLoading(boolean loading);

    /**
     * Returns the field as last assigned; like any Java boolean field it is false until a setter
     * assigns it.
     */
    public boolean isLoading() {
        return loading;
    }

    public abstract void setRefreshing(boolean refreshing);

    public boolean isRefreshing() {
        return refreshing;
    }
}
