/*
 * Binds a click listener, a label string and a selected flag onto a row made of a root
 * LinearLayout and one TextView. Each setter stores its value, ORs in its own dirty bit under the
 * lock, notifies observers by variable id and requests a rebind. executeBindings then takes and
 * clears the bits, and updates only the views whose bit, or the full-rebind bit 0x8, is set.
 * setVariable sends the generic ids to the same setters.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;

public class ButtonRowBinding5 extends ClickableRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView labelView;
    /**
     * Pending-change bits, guarded by this object's lock: 0x1 click listener, 0x2 label, 0x4
     * selected, 0x8 full rebind.
     */
    private long dirtyFlags = -1L;

    public ButtonRowBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots are mapped: slot 0 is the root LinearLayout handed to the superclass,
        // and slot 1 is the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ButtonRowBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root___, @Nullable Object[] bindings) {
        super(bindingComponent, root___, 0
                , (LinearLayout) bindings[0]
        );
        // Tags are cleared once the views are mapped, and invalidateAll then marks the full-rebind
        // bit so the first pass applies all three values.
        this.root.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root___);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets a fresh bit that the next pass picks up instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        String label = this.label;
        boolean selected = this.selected;
        // Each mask joins one variable's bit with 0x8, for example 0xa = 0x2 | 0x8, so the label
        // is rewritten when it changed or on a full rebind.
        long labelDirty = 0xaL & dirtyFlags;
        long selectedDirty = dirtyFlags & 0xcL;

        if ((9L & dirtyFlags) != 0L) {
            root.setOnClickListener(clickListener);
        }
        if (selectedDirty != 0L) {
            // selected is passed to ViewBindingAdapters.setVisible for the root view, not to the
            // view's own selected state.
            ViewBindingAdapters.setVisible(root, selected);
        }
        if (labelDirty != 0L) {
            TextViewBindingAdapter.setText(labelView, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit, including the full-rebind bit, is still waiting for
        // executeBindings.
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
            // Assigns 0x8 alone instead of ORing it in, because every mask in executeBindings
            // already includes that bit.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (254 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (783 == variableId) {
            setLabel((String) variable);
        }
        else if (838 == variableId) {
            // The cast unboxes, so a null value for id 838 throws NullPointerException. Unknown
            // ids return false.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
