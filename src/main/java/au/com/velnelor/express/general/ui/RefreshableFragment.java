/*
 * Sets up a host screen in one of two shells: a subclass that also implements LoadingHost gets a
 * loading layout with pull-to-refresh, and any other subclass gets a basic layout. In both cases
 * the subclass's own content layout, if it has one, is inflated into a shared frame container.
 * initBinding assigns every view field, so it must run before the other methods use them. A
 * pull-to-refresh gesture calls onRefreshRequested(true), and the scroll position of a tagged list
 * view decides whether the gesture is allowed. Extra bindings can be inflated into a bottom
 * container that is found lazily, and refresh() clears and hides that container.
 */
package au.com.velnelor.express.general.ui;

import app.session.Layouts;
import app.session.StringIds;
import app.session.ViewIds;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.velnelor.express.general.util.AppUtils;

public abstract class RefreshableFragment<Data, ViewModel extends BaseViewModel<Data>, Binding extends ViewDataBinding>
        extends BaseViewActivity<Data, ViewModel, Binding> {

    /**
     * Found under rootView in initBinding and may be null if the layout has no such view, which is
     * why scrollToTop checks it.
     */
    protected NestedScrollView nestedScrollView;

    /**
     * Looked up lazily by findBinding rather than in initBinding, and emptied and hidden again by
     * refresh().
     */
    protected LinearLayout bottomContainer;
    private ProgressBar progressInline;

    /**
     * Assigned only in the LoadingHost branch of initBinding. setRefreshEnabled and setRefreshing
     * dereference it without a check, so they are meant for that mode only.
     */
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected FrameLayout frameLayout;

    /**
     * Only a ListView carrying the list tag gets scroll-based gating. With any other content the
     * swipe gesture stays enabled however far it is scrolled.
     */
    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        ListView listView = findTaggedView(swipeRefreshLayout, AppUtils.getStringRes(StringIds.listViewTag));

        if (listView != null) {
            attachScrollListener(listView);
        }
    }

    /**
     * A user-started refresh always passes true, so the progress indicator is requested.
     */
    private void onRefresh() {
        onRefreshRequested(true);
    }

    private void attachScrollListener(final ListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Not required.
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The top of the first child tells a list sitting exactly at item 0 apart from one
                // scrolled partway into item 0. For example, top -12 disables refresh and top 0
                // enables it.
                int topY = 0;

                // An empty list keeps topY at 0, so refresh stays enabled whenever
                // firstVisibleItem is 0.
                if (listView.getChildCount() != 0) {
                    topY = listView.getChildAt(0).getTop();
                }

                // Pull-to-refresh only while the list is scrolled to its very top.
                setRefreshEnabled(firstVisibleItem == 0 && topY >= 0);
            }
        });
    }

    /**
     * A BaseVoidPresenter has no data to wait for, so the content frame is shown at once.
     * frameLayout must already be set by initBinding.
     */
    @Override
    public <T extends BaseViewModel<Data>> T obtainViewModel(final Class<T> viewModelClass) {
        BaseViewModel viewModel = super.obtainViewModel(viewModelClass);

        if (viewModel instanceof BaseVoidPresenter) {
            frameLayout.setVisibility(View.VISIBLE);
        }

        // Unchecked cast back to the caller's requested type, relying on the superclass returning
        // an instance of viewModelClass.
        return (T) viewModel;
    }

    /**
     * Empty hook that subclasses override to reload their data. The swipe gesture calls it with
     * true.
     */
    public void onRefreshRequested(final boolean showProgress) {
    }

    public void setRefreshEnabled(final boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    public void setRefreshing(final boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        // Returns false rather than throwing when initBinding took the basic branch and no swipe
        // layout exists.
        return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
    }

    @Override
    public boolean usesInlineMessages() {
        return true;
    }

    /**
     * After dialogs close, a loading host stops its spinner and any other host reveals the content
     * frame.
     */
    @Override
    public void dismissDialogs() {
        super.dismissDialogs();

        if (this instanceof LoadingHost) {
            setRefreshing(false);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setScrollListener(final NestedScrollView.OnScrollChangeListener onScrollChangeListener) {
        nestedScrollView.setOnScrollChangeListener(onScrollChangeListener);
    }

    @Override
    protected void initBinding() {
        // The order matters: the host layout sets rootView, and the later lookups and the content
        // inflation all search under it.
        if (this instanceof LoadingHost) {
            binding = DataBindingUtil.setContentView(this, Layouts.loadingHostLayout);
            rootView = findViewById(ViewIds.rootViewId);
            progressInline = findViewByIdOrNull(rootView, ViewIds.progressInlineViewId);
            swipeRefreshLayout = findViewByIdOrNull(rootView, ViewIds.swipeRefreshViewId);

            // With no content layout to show, the swipe layout is made visible straight away.
            if (getLayoutResId() == 0) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }

            setupRefresh();
        } else {
            setContentView(Layouts.basicHostLayout);
            rootView = findViewById(ViewIds.rootViewId);
        }

        // Both views are looked up after either branch, so they are null if the chosen host layout
        // lacks them.
        nestedScrollView = findViewByIdOrNull(rootView, ViewIds.nestedScrollViewId);
        frameLayout = findViewByIdOrNull(rootView, ViewIds.frameLayoutViewId);

        if (this.getLayoutResId() != 0) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutResId(), frameLayout, true);
        }
    }

    /**
     * Gives each menu item an accessibility description built from a format string filled with the
     * item's title. Null items are skipped.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                final MenuItem menuItem = menu.getItem(i);

                if (menuItem != null) {
                    MenuItemCompat.setContentDescription(menuItem, getString(StringIds.menuItemDescription, menuItem.getTitle()));
                }
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    public void scrollToTop() {
        if (this.nestedScrollView != null) {
            this.nestedScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void refresh() {
        if (this.bottomContainer != null) {
            this.bottomContainer.removeAllViews();
            this.bottomContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null if the root layout has no bottom container. Each call attaches another child
     * instead of replacing the previous one, so two calls leave two inflated views until refresh()
     * clears them.
     */
    @Override
    public <T extends ViewDataBinding> T findBinding(@LayoutRes int layoutRes) {
        if (bottomContainer == null) {
            bottomContainer = findViewByIdOrNull(rootView, ViewIds.bottomContainerViewId);
        }

        if (bottomContainer == null) {
            return null;
        }

        bottomContainer.setVisibility(View.VISIBLE);

        return DataBindingUtil.<T>inflate(LayoutInflater.from(this), layoutRes, bottomContainer, true);
    }

    /**
     * The shorter overloads default to no back stack entry and to showing the fragment.
     */
    protected void addContent(final BaseDataFragment innerFragment) {
        this.addContent(innerFragment, false);
    }

    protected void addContent(final BaseDataFragment innerFragment, final boolean addToBackstack) {
        this.addContent(innerFragment, addToBackstack, true);
    }

    protected void addContent(final BaseDataFragment innerFragment, final boolean addToBackstack, final boolean showFragment) {
        showOrReplaceFragment(ViewIds.frameLayoutViewId, innerFragment, addToBackstack, showFragment);
    }
}
