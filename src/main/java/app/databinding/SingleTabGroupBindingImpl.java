/*
 * Binds the single tab group layout. Its root view is the tab group itself, so it sits in slot 0.
 * With no variables and no observed fields, the dirty flag only tracks whether the constructor's
 * first bind has run. executeBindings clears the flag and changes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

/**
 * Binding of layout single_tab_group: the root is the tab group. No variables.
 */
public class SingleTabGroupBindingImpl extends SingleTabGroupBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

    public SingleTabGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root. There is no include table and no id table, so mapBindings returns
        // only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
    }

    private SingleTabGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SingleTabGroup) bindings[0]);
        // Clears the tag on the root, which was used only to find the view, now that the view is
        // mapped.
        this.singleTabGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs under the same lock that invalidateAll and executeBindings use, so it
            // never sees a half-written flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
