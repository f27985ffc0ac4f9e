/*
 * Concrete binding for a receipt item whose layouts are four LinearLayouts and whose bindable
 * values are a ReceiptAdapter and a Receipt. Setting the adapter marks a dirty bit and asks for a
 * rebind. executeBindings then reads the adapter and hands it to ViewGroupBindings.populateAdapter
 * for thirdLayout. After construction, dirty bits are read and written under a lock on this
 * instance, so a bit set by a setter on another thread is not lost during a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.adapters.ReceiptAdapter;
import au.com.velnelor.express.moa.model.Receipt;

public class ReceiptItemBinding2 extends LinearLayoutBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills four slots: ids receipt_details_footer and receiptLayout go to slots 2
        // and 3, and slots 0 and 1 come from views not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receipt_details_footer, 2);
        sViewsWithIds.put(R.id.receiptLayout, 3);
    }

    public ReceiptItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReceiptItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails the cast with ClassCastException; unknown ids return
        // false, so the caller knows the variable was not taken.
        if (16 == variableId) {
            setAdapterState((ReceiptAdapter) variable);
        }
        else if (615 == variableId) {
            setReceipt((Receipt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterState(@Nullable ReceiptAdapter AdapterState) {
        this.adapterState = AdapterState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setReceipt(@Nullable Receipt Receipt) {
        this.receipt = Receipt;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiptAdapter adapterState = this.adapterState;

        // Mask 0x5 joins the adapter bit 0x1 with the invalidateAll bit 0x4. After
        // setAdapterState, dirtyFlags is 0x1, and 0x1 & 0x5 is non-zero, so the layout is
        // repopulated.
        if ((dirtyFlags & 0x5L) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.thirdLayout, adapterState, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
