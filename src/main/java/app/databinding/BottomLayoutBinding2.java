/*
 * Binds a BottomLayout root with two buttons and no variables, so its only work is locating views
 * and reporting pending state. executeBindings just clears mDirtyFlags, which invalidateAll sets
 * to 1. As a result, hasPendingBindings is true only between an invalidation and the next binding
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.BottomLayout;

public class BottomLayoutBinding2 extends TwoButtonBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS;

    private final BottomLayout mboundView0;

    private long mDirtyFlags = -1L;

    public BottomLayoutBinding2(DataBindingComponent bindingComponent, View view) {
        // Three slots: slot 0 is the root, found by its tag, and slots 1 and 2 are the buttons,
        // found through the VIEWS id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS));
    }

    private BottomLayoutBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed first and slot 1 second; each cast throws ClassCastException if the
        // layout holds a different view type there.
        super(bindingComponent, view, 0, (Button) bindings[2], (Button) bindings[1]);
        BottomLayout bottomLayout = (BottomLayout) bindings[0];
        this.mboundView0 = bottomLayout;
        bottomLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted with true, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS = sparseIntArray;
        // Each entry maps a view id resource to its slot in the bindings array, so mapBindings can
        // find these views that carry no binding tag.
        sparseIntArray.put(2131364832, 1);
        sparseIntArray.put(2131362534, 2);
    }
}
