/*
 * Holds an adapter state and a receipt for a layout of four linear-layout rows, and tracks which
 * of them changed in a dirty-bit mask (adapter 0x1, receipt 0x2, full rebind 0x4). Each setter
 * stores its value on the base class, ORs in its own bit and asks for a rebind, while
 * invalidateAll sets only the full-rebind bit. executeBindings just clears the mask, so no view is
 * written here and the stored values stay on the base class for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.moa.adapters.ReceiptAdapter;
import au.com.velnelor.express.moa.model.Receipt;

/**
 * Binding of layout fragment_ethernet_connection_guide: the root is slot 0, the views of
 * LinearLayoutBinding2 in slots 1 to 4. Each variable is kept for the screen and marks its own
 * dirty bit; 0x4 is a full rebind.
 */
public class LinearLayoutBinding extends LinearLayoutBinding2 {

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LinearLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four rows at 1 to 4, with no included layouts or extra
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LinearLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so separate variable bits are replaced by the single
            // full-rebind bit, which sits above both variable bits.
            mDirtyFlags = 0x4L;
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
        // Only the receipt is routed by id, so the adapter state is set only through
        // setAdapterState; any other id returns false.
        if (615 == variableId) {
            setReceipt((Receipt) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapterState(@Nullable ReceiptAdapter adapterState) {
        this.adapterState = adapterState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setReceipt(@Nullable Receipt receipt) {
        this.receipt = receipt;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Posts a change notice under the receipt's id to this binding's listeners; the adapter
        // setter posts none.
        notifyPropertyChanged(615);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
