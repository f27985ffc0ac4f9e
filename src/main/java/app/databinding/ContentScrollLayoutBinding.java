/*
 * Keeps three views of a scrolling screen: an error frame, a footer frame and a NestedScrollView
 * for the content. A subclass finds these views and passes them in.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.R;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ContentScrollLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout errorView;

    @NonNull
    public final android.widget.FrameLayout footerView;

    @NonNull
    public final androidx.core.widget.NestedScrollView contentView;

    /**
     * ViewDataBinding is set up before the final fields are assigned. The order of the view
     * parameters must match the subclass call, because both frames share one type.
     */
    protected ContentScrollLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout errorView, android.widget.FrameLayout footerView, androidx.core.widget.NestedScrollView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.footerView = footerView;
        this.contentView = contentView;
    }
}
