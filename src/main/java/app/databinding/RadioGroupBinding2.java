/*
 * Binds one selectedValue string onto a RadioContentView inside a RadioContentGroup; the
 * superclass exposes the two views as radioView and radioGroup. setSelectedValue stores the
 * string, sets bit 0x1, notifies property 149 and requests a rebind. executeBindings copies and
 * clears the flags, then sets the string as the radio view's title when that bit or the
 * full-invalidation bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

public class RadioGroupBinding2 extends RadioGroupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    private long mDirtyFlags = -1L;

    public RadioGroupBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are two slots: slot 0 is the root RadioContentGroup and slot 1 is the
        // RadioContentView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RadioGroupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (au.com.velnelor.express.views.layouts.RadioContentGroup) bindings[0]
                , (au.com.velnelor.express.views.layouts.RadioContentView) bindings[1]
        );
        this.radioGroup.setTag(null);
        this.radioView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; it lies inside the 0x3 mask, so the title is
            // rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 149 is accepted; any other id returns false and leaves the state unchanged.
        if (149 == variableId) {
            setSelectedValue((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedValue(@androidx.annotation.Nullable java.lang.String SelectedValue) {
        this.selectedValue = SelectedValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectedValue = this.selectedValue;

        // 0x3 is the selectedValue bit plus full invalidation; a null value is passed through to
        // setTitle unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.radioView.setTitle(selectedValue);
        }
    }
}
