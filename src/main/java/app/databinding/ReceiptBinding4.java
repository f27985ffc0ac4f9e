/*
 * Binds a receipt screen from a Receipt and a loading flag. setReceipt and setLoading each store
 * their value, set a dirty bit and request a rebind. executeBindings then toggles the email
 * button, warning box and subscription text from the receipt and shows the bottom layout while
 * loading. It also sets a fixed resource text, but only on the full pass that invalidateAll
 * triggers. The constructor calls invalidateAll, so the first pass updates every bound view.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.model.Receipt;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.BottomLayout;
import au.com.velnelor.express.views.layouts.InfoBoxView;

public class ReceiptBinding4 extends ReceiptBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views at slots 6 and 7. The constructor passes them to the superclass as two of its
     * buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.receipt_button, 6);
        sViewsWithIds.put(R.id.button, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final InfoBoxView warningBox;
    @NonNull
    private final TextView subscriptionText;
    @NonNull
    private final TextView textView;

    /**
     * mapBindings gathers 8 views by slot, and the private constructor casts them by position, so
     * the slot order must match the layout.
     */
    public ReceiptBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReceiptBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (BottomLayout) bindings[4]
            );
        // The tags used to locate the bound views are reset once they are mapped. The first full
        // pass is then scheduled.
        this.firstButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.warningBox = (InfoBoxView) bindings[1];
        this.warningBox.setTag(null);
        this.subscriptionText = (TextView) bindings[2];
        this.subscriptionText.setTag(null);
        this.textView = (TextView) bindings[5];
        this.textView.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every test in executeBindings, so replacing the pending bits with
                // it loses nothing.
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
        // Dispatches by id. Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (721 == variableId) {
            setLoading((Boolean) variable);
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
    public void setLoading(boolean Loading) {
        // Bit 0x1 only affects the bottom layout's visibility.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(721);
        super.requestRebind();
    }

    @Override
    public void setReceipt(@Nullable Receipt Receipt) {
        // Bit 0x2 reruns all three receipt-driven visibility toggles.
        this.receipt = Receipt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(615);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks mark nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared under the lock, and both fields are read once
        // into locals.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean receiptIsShowEmail = false;
        boolean receiptIsSubscription = false;
        Receipt receipt = this.receipt;
        boolean loading = this.loading;
        boolean receiptIsWarningRequired = false;

        // A null receipt leaves all three flags false, which hides the email button, the warning
        // box and the subscription text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (receipt != null) {
                    receiptIsWarningRequired = receipt.isWarningRequired();
                    receiptIsShowEmail = receipt.isShowEmail();
                    receiptIsSubscription = receipt.isSubscription();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(receiptIsShowEmail) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // button1 is shown only when the receipt asks for the email option.
            ViewBindingAdapters.setVisible(this.firstButton, receiptIsShowEmail);
            ViewBindingAdapters.setVisible(this.warningBox, receiptIsWarningRequired);
            ViewBindingAdapters.setVisible(this.subscriptionText, receiptIsSubscription);
        }
        // The text comes from a fixed resource with no link listener, so it is written only on a
        // full invalidate. Later setReceipt or setLoading calls never touch it.
        if ((dirtyFlags & 0x4L) != 0) {
            TextAttributeAdapter.setTextValue(this.textView, this.textView.getResources().getString(2131958010), null);
        }
        // The bottom layout is visible exactly while loading is true. It updates on loading
        // changes and on a full pass.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.bottomLayout, loading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): receipt
        flag 2 (0x4L): null
        flag 3 (0x8L): receipt.showEmail ? 0x10L : 0x8L
        flag 4 (0x10L): receipt.showEmail ? 0x10L : 0x8L
    flag mapping end*/
}
