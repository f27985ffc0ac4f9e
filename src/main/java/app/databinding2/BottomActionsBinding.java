/*
 * Binds a single loading flag to a layout that switches between a bottom layout and a content
 * layout. The public constructor has mapBindings collect six views: three by id, the rest from the
 * layout's binding tags. The private constructor then passes four to the parent class and keeps
 * the root and bottom layout. setLoading stores the flag in a parent field and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings takes both bits under the lock and flips the two
 * visibilities.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.views.layouts.BottomLayout;
import res.PropertyIds;
import app.session.ViewIds;

public class BottomActionsBinding extends AuthCallback {

    private final LinearLayout rootContainer;
    private final BottomLayout bottomLayout;

    /**
     * Starts with all bits set. Bit value 1 marks a loading change and 2 a full rebind, and
     * executeBindings tests both with mask 3.
     */
    private long pendingFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(ViewIds.icon, 3);
        viewIdToIndex.put(ViewIds.actionButton, 4);
        viewIdToIndex.put(ViewIds.labelText, 5);
    }

    public BottomActionsBinding(DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private BottomActionsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView) views[3],
                (Button) views[4],
                (TextView) views[5],
                (LinearLayout) views[1]);

        this.rootContainer = (LinearLayout) views[0];
        this.rootContainer.setTag(null);

        this.bottomLayout = (BottomLayout) views[2];
        this.bottomLayout.setTag(null);

        this.contentLayout.setTag(null);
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
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object m) {
        boolean variableSet;
        // Only the loading id is accepted and other ids return false. A value that is not a
        // Boolean fails the cast, and null fails on unboxing.
        if (PropertyIds.loading == variableId) {
            setLoading((Boolean) m);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(PropertyIds.loading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        boolean notLoading = false;
        boolean loading = this.loading;
        // Mask 3 is either a loading change or a full rebind. For example, setLoading(true) leaves
        // the flags at 1, so bottomLayout becomes visible and contentLayout hidden, and
        // setLoading(false) reverses both.
        if ((dirtyFlags & 3L) != 0) {
            notLoading = !loading;

            // the bottom layout shows while loading, the content otherwise
            ViewBindingAdapters.setVisible(bottomLayout, loading);
            ViewBindingAdapters.setVisible(contentLayout, notLoading);
        }
    }
}
