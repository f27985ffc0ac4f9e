/*
 * Binds a permissions screen made of a button and an included header-label layout, holding
 * expanded and enabled flags in a dirty-bit mask (expanded 0x1, enabled 0x2, full rebind 0x4). The
 * included layout has its own binding, so invalidateAll, hasPendingBindings and executeBindings
 * each pass through to it as well as handling this binding's mask. Only enabled is reachable by
 * variable id and posts a change notice; expanded is set only through its setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_device_permissions: the root is slot 0, the views of ToggleBinding3
 * in slots 1 to 2. Each variable is kept for the screen and marks its own dirty bit; 0x4 is a full
 * rebind.
 */
public class OnboardingPermissionsBinding extends ToggleBinding3 {

    /**
     * Three slots in total: the root at 0, the button at 1 and the included header at 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;

    static {
        // The header label (view_onboarding_header_label) is included in the root, slot 2.
        sIncludes = new IncludedLayouts(3);
        // Index 0 places the include directly in the root view; the name, slot and layout arrays
        // must keep the same length and order.
        sIncludes.setIncludes(0,
            new String[] {"view_onboarding_header_label"},
            new int[] {2},
            new int[] {R.layout.view_onboarding_header_label});
    }

    private long mDirtyFlags = -1L;

    public OnboardingPermissionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private OnboardingPermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (LabelTextBinding) bindings[2]);
        // Links the included binding to this one as its container.
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well means a full rebind refreshes the header too.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this mask or the included binding has work, so a clean outer mask
        // alone does not mean nothing is due.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (213 == variableId) {
            // A null value becomes false; any other id returns false.
            setEnabled(variable != null && (Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending bindings after this mask is cleared; this binding
        // writes no view of its own.
        executeBindingsOn(contentBinding);
    }
}
