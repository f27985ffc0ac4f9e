/*
 * Shows one ReceiptDetails entry as two text views: its label goes in dateText and its value in
 * amountText. setReceiptDetails marks bit 0x1 and invalidateAll sets 0x2. executeBindings updates
 * both texts whenever either bit is present. A null entry sets both texts to null.
 */
package app.databinding;

import android.view.View;

public class ReceiptDetailsBindingImpl extends ReceiptDetailsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ReceiptDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root LinearLayout kept locally, and 1 and 2 are the two
        // text views handed to the base class in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReceiptDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set here, which the 0x3 mask below still matches.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 616 is accepted; any other id returns false and leaves the entry unchanged.
        if (616 == variableId) {
            setReceiptDetails((au.com.velnelor.express.moa.model.Receipt.ReceiptDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceiptDetails(au.com.velnelor.express.moa.model.Receipt.ReceiptDetails ReceiptDetails) {
        this.receiptDetails = ReceiptDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(616);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a setter called during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String receiptDetailsValue = null;
        au.com.velnelor.express.moa.model.Receipt.ReceiptDetails receiptDetails = this.receiptDetails;
        java.lang.String receiptDetailsLabel = null;

        // 0x3 matches a new receiptDetails or a full refresh. Both getters are read only when the
        // entry is non-null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (receiptDetails != null) {
                    // read receiptDetails.label
                    receiptDetailsLabel = receiptDetails.getLabel();
                    // read receiptDetails.value
                    receiptDetailsValue = receiptDetails.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The label goes to dateText and the value to amountText, whatever the view names
            // suggest.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, receiptDetailsLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, receiptDetailsValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receiptDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
