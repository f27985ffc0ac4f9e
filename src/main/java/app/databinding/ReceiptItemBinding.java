/*
 * Shows one receipt line as a description and a charge amount, and colours both texts by whether
 * the row is expanded. Bits 0x1 (expanded), 0x2 (receiptItems) and 0x4 (full rebind) keep the two
 * concerns apart: a change of expansion only recolours, a change of item only rewrites the texts,
 * and a full rebind does both.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReceiptItemBinding extends ReceiptBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // No views are looked up by id; all three slots come from binding tags.
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.TextView charge;

    private long dirtyFlags = -1;
    public ReceiptItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ReceiptItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.charge = (android.widget.TextView) bindings[2];
        this.charge.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[1];
        this.descriptionView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so this one bit rebinds texts and colours.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 358 unboxes and needs a non-null Boolean; id 149 accepts null, which blanks both
        // texts.
        if (358 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (149 == variableId) {
            setReceiptItems((au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptItemList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags, so a
            // toggle during a pass triggers another.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }
    @Override
    public void setReceiptItems(@Nullable au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptItemList receiptItems) {
        this.receiptItems = receiptItems;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Later setter calls mark bits in the cleared field rather than in this local copy.
            this.dirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptItemList receiptItems = this.receiptItems;
        java.lang.String receiptItemsGetChargeDescription = null;
        java.lang.String receiptItemsGetChargeAmountDisplay = null;
        int chargeColor = 0;
        int descriptionColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // The bits set here, 0x8 to 0x40, exist only in this local copy and record which way
            // the expanded test went.
            if((dirtyFlags & 0x5L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // getColorFromResource resolves a colour resource against the view's context; both
                // texts get the same colour, one resource when expanded and another when
                // collapsed.
                chargeColor = ((expanded) ? (getColorFromResource(charge, 2131100589)) : (getColorFromResource(charge, 2131099725)));
                descriptionColor = ((expanded) ? (getColorFromResource(descriptionView, 2131100589)) : (getColorFromResource(descriptionView, 2131099725)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With null receiptItems both strings stay null and the texts are cleared below.
                if (receiptItems != null) {
                    // read receiptItems.getChargeAmountDisplay()
                    receiptItemsGetChargeAmountDisplay = receiptItems.getChargeAmountDisplay();
                    // read receiptItems.getChargeDescription()
                    receiptItemsGetChargeDescription = receiptItems.getChargeDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.descriptionView, receiptItemsGetChargeDescription);
                TextViewBindingAdapter.setText(this.charge, receiptItemsGetChargeAmountDisplay);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Colours are set only when expansion or a full rebind is pending, so a new item
                // keeps the current colour.
                this.descriptionView.setTextColor(descriptionColor);
                this.charge.setTextColor(chargeColor);
        }
    }
}
