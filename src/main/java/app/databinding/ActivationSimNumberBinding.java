/*
 * Binds the SIM number entry screen. A single String variable is pushed into the
 * SimNumberEditText. An included header layout is bound as a child binding, and its pending work
 * and invalidation are folded into this one. Setters store the value, mark a bit in dirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the lock and updates
 * only the views they select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.views.widgets.edittexts.SimNumberEditText;

public class ActivationSimNumberBinding extends SimNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root 0, SIM input 1, included header 2, and the header image, help icon and
        // done button at 3 to 5, which have ids but no bound expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header layout is included under the root (slot 0), and its binding lands in slot 2,
        // which the private constructor casts to FixedRatioImageBinding3.
        sIncludes.setIncludes(0, new String[]{"activation_header_layout"}, new int[]{2}, new int[]{R.layout.activation_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 3);
        sViewsWithIds.put(R.id.help_icon, 4);
        sViewsWithIds.put(R.id.done_button, 5);
    }

    private final LinearLayout rootLayout;
    // bit 1: included header, bit 2: simNumber, bit 4: full rebind
    private long dirtyFlags;

    public ActivationSimNumberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivationSimNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FixedRatioImageBinding3) bindings[2], (Button) bindings[5], (TextView) bindings[4], (SimNumberEditText) bindings[1], (TextView) bindings[3]);
        // invalidateAll at the end of the constructor overwrites this, leaving only the
        // full-rebind bit 4.
        this.dirtyFlags = -1L;
        setContainedBinding(this.includedLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.simNumberInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Propagated to the header so that a full rebind refreshes both layouts.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so this can return true while this
        // binding's own flags are 0.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a non-String value for 732 throws ClassCastException.
        if (732 != variableId) {
            return false;
        }
        setSimNumber((String) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onActivationHeaderChanged((FixedRatioImageBinding3) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onActivationHeaderChanged(FixedRatioImageBinding3 activationHeader, int fieldId) {
        // Only field id 0 of the header marks bit 1; other field ids are reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter that runs during the rebind
        // marks its bit again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String simNumber = this.mSimNumber;
        // Mask 6 covers the simNumber bit 2 and the full-rebind bit 4. After only setSimNumber the
        // flags are 2, and 2 & 6 = 2, so the text is set; a header-only change (flags 1) skips it.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.simNumberInput, simNumber);
        }
        // Runs whatever the flags are, since the header keeps its own dirty state.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public void setSimNumber(String simNumber) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // value.
        this.mSimNumber = simNumber;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(732);
        super.requestRebind();
    }
}
