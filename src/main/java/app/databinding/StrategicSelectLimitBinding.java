/*
 * Binds the limit selector. Two buttons, a list view and two text views from slots 1 to 5 go to
 * the superclass, and the only variable is the list's adapter. setAdapter, reached directly or
 * through setVariable with id 16, stores the adapter, sets dirty bit 0x1, notifies observers and
 * requests a rebind. executeBindings then hands the adapter to limitList whenever bit 0x1 or the
 * full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.moa.dcb.DcbLimitAdapter;

/**
 * Binding of layout fragment_dcb_limit_selector: the root is slot 0, the views of DcbLimitBinding
 * in slots 1 to 5. Each variable is kept for the screen and marks its own dirty bit; 0x2 is a full
 * rebind.
 */
public class StrategicSelectLimitBinding extends DcbLimitBinding {

    private long mDirtyFlags = -1L;

    public StrategicSelectLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private StrategicSelectLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ListView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 16 is handled. A value under this id that is not a DcbLimitAdapter makes the
        // cast throw ClassCastException.
        if (16 == variableId) {
            setAdapter((DcbLimitAdapter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable DcbLimitAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Uses OR so that a full rebind that is still pending (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy of the flags and clears them under the lock. A setAdapter call during
            // binding then sets a fresh bit and starts another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The 0x3 mask covers both bits. After construction the flags are 0x2, so the first bind
        // sets the adapter even if it is still null. A later setAdapter alone gives 0x1, which
        // also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            limitList.setAdapter(adapter);
        }
    }
}
