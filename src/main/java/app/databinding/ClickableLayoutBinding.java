/*
 * Binds a clickable panel layout to a click listener and a show flag, plus a second view whose
 * visibility depends on Service.isPostpaid(). The setters set bit 1 for the listener or bit 2 for
 * the flag and then request a rebind. executeBindings applies only the parts whose bit, or the
 * full-invalidation bit 4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.util.Service;

public class ClickableLayoutBinding extends ClickableViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ClickableLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: slot 0 is the root ConstraintLayout and slot 1 is the view the
        // parent class holds as rootView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ClickableLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.mClickListener = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    /**
     * Stored as a primitive, so unlike the listener it has no null state.
     */
    public void setShowPanel(boolean showPanel) {
        this.mActive = showPanel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(670);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so setter calls made during the pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.mClickListener;
        boolean showPanel = this.mActive;

        if ((dirtyFlags & 0x4L) != 0) {
            if ((dirtyFlags & 0x4L) != 0) {
                if (Service.isPostpaid()) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Mask 0x5 means the listener changed or everything is invalid; a null listener is passed
        // to setOnClickListener as is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, showPanel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Evaluated only on full invalidation (bit 4), so a later change in the postpaid state
            // shows only after invalidateAll. Postpaid makes the view INVISIBLE, which keeps its
            // space in the layout.
            this.rootView.setVisibility(Service.isPostpaid() ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches both the 0x5 and 0x6 masks, so the listener, the visibility and
            // the postpaid check are all refreshed.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (254 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (670 == variableId) {
            setShowPanel((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
