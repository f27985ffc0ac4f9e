/*
 * Wraps a layout made of a LinearLayout root and a SingleTabGroup found by id, and binds no
 * variables. setVariable returns true for every id without storing anything. executeBindings only
 * clears the single refresh bit that invalidateAll sets, after which hasPendingBindings reports
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class SingleTabGroupBinding2 extends SingleTabBinding2 {



    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        // The SingleTabGroup is located by resource id into slot 1, and slot 0 is the root.
        sViewsWithIds.put(2131364575, 1);
    }

    private final LinearLayout rootLayout;

    public SingleTabGroupBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleTabGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The SingleTabGroup goes to the base class, and only the root's tag is cleared here.
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.widgets.SingleTabGroup) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
