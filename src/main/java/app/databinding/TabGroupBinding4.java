/*
 * Binds a single SingleTabGroup so that it is visible only while the selected state is false.
 * setSelectedState stores the value, sets dirty bit 0x1, notifies property 310 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock
 * and recomputes visibility when either bit is present. Nothing is observed, so onFieldChange
 * never reports a change.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public class TabGroupBinding4 extends SingleTabBinding6  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public TabGroupBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TabGroupBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, and the tab group fills the only binding slot.
        super(bindingComponent, root, 0
            , (SingleTabGroup) bindings[0]
            );
        this.tabGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any earlier bits with 0x2. The 0x3 mask in executeBindings
                // always matches it, so the next pass redraws.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 310 is handled; any other id returns false, so the caller learns the variable
        // was not applied.
        if (310 == variableId) {
            setSelectedState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedState(boolean SelectedState) {
        this.selected = SelectedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedState = selected;

        boolean notSelectedState = false;
        // Example: setSelectedState(true) leaves bit 0x1, and 0x1 & 0x3 is nonzero, so
        // notSelectedState becomes false and the tab group is hidden. A later
        // setSelectedState(false) shows it again.
        if ((dirtyFlags & 0x3L) != 0) {
            notSelectedState = !selectedState;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.tabGroup, notSelectedState);
        }
    }
}
