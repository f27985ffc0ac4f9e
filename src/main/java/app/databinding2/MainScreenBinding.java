/*
 * Wraps the main screen layout without any bound variable. mapBindings finds six inner views by id
 * and the root RelativeLayout at index 0, and the private constructor passes the inner views to
 * the parent in its parameter order. The flag methods only track whether the pass requested by
 * invalidateAll has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.session.ViewIds;

public class MainScreenBinding extends BaseMainScreenBinding {

    private final RelativeLayout rootLayout;

    private long pendingFlags = -1;

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(ViewIds.progressBar, 1);
        viewIdToIndex.put(ViewIds.refreshLayout, 2);
        viewIdToIndex.put(ViewIds.scrollView, 3);
        viewIdToIndex.put(ViewIds.contentFrame, 4);
        viewIdToIndex.put(ViewIds.divider, 5);
        viewIdToIndex.put(ViewIds.bottomNavigation, 6);
    }

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root,
                              Object[] views) {
        // The indices follow the id map: 6 bottom navigation, 5 divider, 4 content frame, 3 scroll
        // view, 1 progress bar, 2 refresh layout.
        super(bindingComponent, root, 0, (BottomNavigationView) views[6],
                (View) views[5],
                (FrameLayout) views[4],
                (NestedScrollView) views[3],
                (ProgressBar) views[1],
                (SwipeRefreshLayout) views[2]);
        // initialize components
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and executeBindings clears it without touching any view.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and every id gets true back.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
