/*
 * Shows or hides the root LinearLayout from one boolean. setVisible stores the value and sets bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings applies the value when either bit is set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding5 extends ToggleBinding8 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No untagged views need ids. The root is the only slot, so the array size passed to
     * mapBindings is 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public VisibilityBinding5(@Nullable DataBindingComponent b,
            View v) {
        this(b,v,  mapBindings(b, v, 1, sIncludes, sViewsWithIds) );
    }

    private VisibilityBinding5(DataBindingComponent b, View v, Object[] o) {
        // The superclass receives no views, only the count of 0 observed fields.
        super(b, v, 0
        );
        this.rootLayout = (LinearLayout) o[0];
        this.rootLayout.setTag(null);
        setRootTag(v);
        // Marks the binding dirty so the first pass applies visible even if setVisible is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (838 == variableId) {
                // Unboxing a null variable here throws NullPointerException.
                setVisible((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // Setting the same value again still sets the bit and causes another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step, so a setVisible call during the pass
            // causes a further pass.
            mDirtyFlags = 0;
        }
        boolean visible = this.visible;
        // The mask 0x3 covers both the value bit and invalidateAll, so either a setVisible call or
        // a full refresh applies the current value to the root.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setVisible(this.rootLayout, visible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
