/*
 * Shows or hides a ViewPager2 from a boolean variable. setHidden stores the value, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings passes the negated
 * value to ViewBindingAdapters.setVisible whenever either bit is set.
 */
package app.databinding;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.ViewBindingAdapters;

public class ViewPagerBinding2 extends ViewPagerBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    /**
     * Bit 0x1 is a new hidden value and 0x2 a full rebind; -1 leaves all bits pending until the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdsMap = null;
    }

    public ViewPagerBinding2(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // With no id map and no includes the only slot is 0, the root itself, which is the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsMap));
    }

    private ViewPagerBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[0]
        );
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 293 is the id setHidden announces; the object is cast to Boolean and unboxed on the way
        // in. Other ids return false.
        if (293 == variableId) {
            setHidden((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHidden(boolean Hidden) {
        // The value is kept in the inherited mEnabled field, which executeBindings negates.
        this.mEnabled = Hidden;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean enabledNot = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: setHidden(true) sets mEnabled to true, so enabledNot is false and setVisible
        // receives false for the pager.
        if ((dirtyFlags & 0x3L) != 0) {
                enabledNot = !mEnabled;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapters.setVisible(this.pager, enabledNot);
        }


    }
}
