/*
 * Abstract holder for the main screen's views. A subclass locates the six views and passes them to
 * the constructor, which keeps them as public final fields for direct use. No bindable variable is
 * declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BaseMainScreenBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;
    public final View divider;
    public final FrameLayout contentFrame;
    public final NestedScrollView scrollView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Each argument is stored exactly as given, so the subclass must pass the views in this
     * parameter order. The localFieldCount goes straight to ViewDataBinding.
     */
    protected BaseMainScreenBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView bottomNavigation,
                                    View divider, FrameLayout contentFrame, NestedScrollView scrollView,
                                    ProgressBar progressBar, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
}
