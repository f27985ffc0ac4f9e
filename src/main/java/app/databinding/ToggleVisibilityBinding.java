/*
 * Shows or hides a LinearLayout according to an enabled flag. setEnabled sets bit 1 and
 * invalidateAll sets bit 2. executeBindings clears both and applies the visibility when either was
 * set.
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


public class ToggleVisibilityBinding extends EnabledBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = null;
    }

    @NonNull
    private final LinearLayout container;
    private long dirtyFlags;

    public ToggleVisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the container, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
        this.invalidateAll();
    }

    private ToggleVisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // 838 is the variable id that setVariable also matches.
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        // The flag is read after the lock is released, so a setEnabled call racing with this pass
        // sets bit 1 again and triggers another pass.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setVisible(this.container, enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A null or non-Boolean value throws when unboxed; other ids return false.
        if (838 == variableId) {
            setEnabled(((boolean) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
