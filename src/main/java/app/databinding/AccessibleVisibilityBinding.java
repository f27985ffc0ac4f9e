/*
 * Drives one boolean, active, into the root layout's visibility and sets a fixed content
 * description on the text view. setActive stores the value, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears the flags under the lock and updates only the
 * views whose bits are set. The constructor ends with invalidateAll, so the first pass writes both
 * views.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;


public class AccessibleVisibilityBinding extends ActiveFlagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView descriptionView;
    /**
     * Bit 0x1 marks a changed active value and 0x2 a full rebind. invalidateAll replaces the
     * starting -1 with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public AccessibleVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the tagged views: slot 0 is the root layout and
        // slot 1 the text view, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AccessibleVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[1];
        this.descriptionView.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 838 is accepted, and the cast unboxes the argument to a primitive
        // boolean. Any other id returns false and changes nothing.
        if (838 == variableId) {
            setActive((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            mDirtyFlags = 0;
        }
        boolean activeGet = mActive;


        // Mask 0x3 covers a changed active value and a full rebind, so visibility is refreshed in
        // either case. Flags of 0x1 alone still skip the description block below.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, activeGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The description depends on no variable, so it is written only on a full rebind.
            // getString formats one resource with the other resource's text as its single
            // argument.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.descriptionView.setContentDescription(this.descriptionView.getResources().getString(2131951658, this.descriptionView.getResources().getString(2131954102)));
            }
        }
    }

    @Override
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
}
