/*
 * Binds two text views found across several root views. mapBindings scans the whole roots array
 * into a two-slot array, and the private constructor hands slots 0 and 1 to the base fields. With
 * no variables, a rebind only clears the dirty flag.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DualTextLayoutBinding extends DualTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // There is no id table, so both text views reach their slots through the binding tags that
        // mapBindings reads.
        sViewsWithIds = null;
    }
    
    public DualTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    
    private DualTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the base binding's root view, even when more roots exist.
        super(bindingComponent, roots[0], 0
                , (android.widget.TextView) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        // Clears the tags used to locate the two views.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        // Tags every root in the array with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, because this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }
    
}
