/*
 * Shows a payment receipt's offer confirmation in one of two forms: messageView when the offer was
 * added, or an InfoBoxView heading when adding it failed. The container is shown only when the
 * confirmation content is non-empty. setReceipt marks bit 0x1 and invalidateAll marks 0x2. Every
 * update sits under mask 0x3, so any change rewrites every view from the current receipt.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.model.PaymentReceipt;
import au.com.velnelor.express.views.layouts.InfoBoxView;

public class PaymentReceiptBindingImpl extends PaymentReceiptBindingBase  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INTS = null;

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView messageView;
    @NonNull
    private final InfoBoxView infoBox;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentReceiptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 is the container, then the message view and the info box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INTS));
    }
    private PaymentReceiptBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        this.infoBox = (InfoBoxView) bindings[2];
        this.infoBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 557 is the id setReceipt reports. A value of another type fails at the cast.
        if (557 == variableId) {
            setReceipt((PaymentReceipt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceipt(@Nullable PaymentReceipt Receipt) {
        this.receipt = Receipt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(557);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentReceipt receipt = this.receipt;
        java.lang.String receiptOfferConfirmationContent = null;
        boolean receiptOfferFailedToAddReceiptOfferConfirmationContentJavaLangString = false;
        boolean receiptOfferFailedToAddReceiptOfferConfirmationContentJavaLangStringReceiptOfferFailedToAdd = false;
        boolean receiptOfferFailedToAdd = false;
        boolean receiptOfferConfirmationContentEmptyReceiptOfferConfirmationContentVISIBLE = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null receipt leaves the failed flag false and the content null. That marks
                // messageView visible, the info box hidden and the container hidden.
                if (receipt != null) {
                    // read receipt.offerFailedToAdd
                    receiptOfferFailedToAdd = receipt.isOfferFailedToAdd();
                    // read receipt.offerConfirmationContent
                    receiptOfferConfirmationContent = receipt.getOfferConfirmationContent();
                }
                // messageView and infoBox get opposite flags, so on each pass exactly one of them
                // is marked visible. Example: offerFailedToAdd true gives messageView false and
                // infoBox true.
                receiptOfferFailedToAddReceiptOfferConfirmationContentJavaLangString = !receiptOfferFailedToAdd;
                // read !TextUtils.isEmpty(receipt.offerConfirmationContent)
                receiptOfferConfirmationContentEmptyReceiptOfferConfirmationContentVISIBLE = !TextUtils.isEmpty(receiptOfferConfirmationContent);

                receiptOfferFailedToAddReceiptOfferConfirmationContentJavaLangStringReceiptOfferFailedToAdd = receiptOfferFailedToAdd;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindingAdapters.setVisible(this.container, receiptOfferConfirmationContentEmptyReceiptOfferConfirmationContentVISIBLE);
                TextViewBindingAdapter.setText(this.messageView, receiptOfferConfirmationContent);
                ViewBindingAdapters.setVisible(this.messageView, receiptOfferFailedToAddReceiptOfferConfirmationContentJavaLangString);
                // Both views receive the same content text, even though only one of them is marked
                // visible at a time.
                this.infoBox.setHeading(receiptOfferConfirmationContent);
                ViewBindingAdapters.setVisible(this.infoBox, receiptOfferFailedToAddReceiptOfferConfirmationContentJavaLangStringReceiptOfferFailedToAdd);
        }
    }

}
