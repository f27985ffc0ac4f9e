/*
 * Binds a click listener and a selected flag onto a root LinearLayout holding a label TextView.
 * The setters store a value, mark a dirty bit, notify by variable id and request a rebind.
 * executeBindings applies the changes: visibility on the root and the listener on the label, plus
 * an accessibility description that is written only on a full rebind. The superclass constructor
 * takes no views, so both views are held in fields here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;

public class ClickableLabelBinding extends ClickableToggleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelView;
    /**
     * Pending-change bits, guarded by this object's lock: 0x1 click listener, 0x2 selected, 0x4
     * full rebind.
     */
    private long dirtyFlags = -1L;

    public ClickableLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root layout and slot 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ClickableLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root___, @Nullable Object[] bindings) {
        super(bindingComponent, root___, 0
        );
        // The root is cast from slot 0 and kept privately, because the superclass receives only
        // the component, root and observed-field count.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root___);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a setter that runs concurrently from being
            // lost; its bit is handled in the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        boolean selected = this.selected;
        // 5 = 0x1 | 0x4, so the listener is reattached when it changed or on a full rebind.
        long clickListenerDirty = 5L & dirtyFlags;

        // 6 = 0x2 | 0x4: selected is passed to ViewBindingAdapters.setVisible for the root layout.
        if ((6L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(rootLayout, selected);
        }
        // the content description is only set on a full rebind
        if ((dirtyFlags & 4L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            TextView labelView = this.labelView;
            // The description is one string resource used as a format, filled with a second string
            // resource, both looked up through the label's resources.
            labelView.setContentDescription(labelView.getResources().getString(2131951659, this.labelView.getResources().getString(2131958845)));
        }
        if (clickListenerDirty != 0L) {
            // The listener goes on the label TextView, not on the root layout.
            this.labelView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4 alone, since both masks in executeBindings include that
            // bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so field changes are always ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (433 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (838 == variableId) {
            // A null value for id 838 fails when it is unboxed to boolean. Id 433 sets the
            // listener, and any other id returns false.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(433);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
}
