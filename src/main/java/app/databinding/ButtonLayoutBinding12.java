/*
 * Binds one string label onto the button of a layout whose root is a ButtonLayout. setLabel stores
 * the value, marks it dirty and asks for a rebind; executeBindings later copies it into the
 * button, so the view changes only on that scheduled pass. Two dirty bits are kept under the
 * binding's own lock: one for the label and one for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonLayoutBinding12 extends LabeledButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final au.com.velnelor.express.views.layouts.ButtonLayout buttonLayout;

    public ButtonLayoutBinding12(DataBindingComponent bindingComponent, View root) {
        // The root holds two bound views, so mapBindings fills a two-slot array: slot 0 is the
        // ButtonLayout root and slot 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonLayoutBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        // Clears the tag mapBindings used to find each view, then links the root to this binding
        // so it can be looked up from the view.
        this.button.setTag(null);
        this.buttonLayout = (au.com.velnelor.express.views.layouts.ButtonLayout) bindings[0];
        this.buttonLayout.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit set, so the first pass writes the current label
        // even if it was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the field's all-ones initial value
                // when this runs from the constructor.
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
        // Only id 89 is accepted here. Any other id returns false so the caller can tell that this
        // layout has no such variable.
        if (89 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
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
            // Flags are read and reset in one locked step. A setter running during the pass sets
            // fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.mLabel;

        // 0x3 covers a label change or a full refresh. For example, a setLabel call before the
        // first pass leaves the flags at 0x3, and the text is written once.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/
}
