/*
 * Abstract data-binding base with no bindable variables that only holds four views: a
 * SwipeRefreshLayout, a NestedScrollView, and separate content and loading frames. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores the
 * view references unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshScrollBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final FrameLayout loadingFrame;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefresh;
    protected RefreshScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame
        , FrameLayout loadingFrame
        , NestedScrollView scrollView
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.loadingFrame = loadingFrame;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
    }
}
