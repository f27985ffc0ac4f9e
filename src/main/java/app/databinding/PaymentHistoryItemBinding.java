/*
 * Binds a payment history row to three values, a label, a selected flag and a
 * PaymentHistoryDetails, for the androidx data binding library. Each setter stores its value, sets
 * its own bit in mDirtyFlags (label 1, selected 2, details 4), notifies listeners and requests a
 * rebind. invalidateAll sets bit 8 alone, meaning a full refresh. executeBindings takes and clears
 * the bits under the lock and updates only the views whose inputs are marked: the title on 1 or 8,
 * the badge and root clickability on 2 or 8, the date, receipt and order id rows on 4 or 8, and
 * the views tied to subscription status only on 8.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentHistoryDetails;
import au.com.velnelor.express.moa.util.Service;

public class PaymentHistoryItemBinding
extends PaymentHistoryBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    static {
        sViewsWithIds = null;
        sIncludes = null;
    }

    public PaymentHistoryItemBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, PaymentHistoryItemBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private PaymentHistoryItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots 6, 1 and 7 go to the superclass view fields, and slots 0, 2, 3, 4 and 5 are kept
        // here; the 0 means no observable fields are watched.
        super(dataBindingComponent, root, 0, (TextView)bindings[6], (ImageView)bindings[1], (ImageView)bindings[7]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.setRootTag(root);
        // Overwrites the -1 with bit 8, so the first executeBindings takes every branch.
        this.invalidateAll();
    }

    @Override
    public void setDetails(@Nullable PaymentHistoryDetails paymentHistoryDetails) {
        // The field is written before the bit is set under the lock, so a rebind that sees the bit
        // also sees the new value.
        this.details = paymentHistoryDetails;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(555);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called during this pass
            // sets fresh bits and triggers another rebind rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String label = this.label;
        boolean selected = this.selected;
        PaymentHistoryDetails paymentHistoryDetails = this.details;
        long selectedFlags = dirtyFlags & 0xAL;
        boolean orderIdVisible = false;
        int badgeVisibility;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                dirtyFlags |= selected ? 128L : 64L;
            }
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so an unselected row hides the badge
            // but keeps its space. For example, setSelected(false) leaves dirty bits 0x2, which
            // pass this mask but none of the 0xC, 9 or 8 checks, so only the badge and root
            // clickability change.
            badgeVisibility = selected ? 0 : 4;
        } else {
            badgeVisibility = 0;
        }
        String paymentDate = null;
        String paymentDateDescription;
        String receiptText;
        String orderIdText;
        boolean receiptVisible;
        if ((dirtyFlags & 0xCL) != 0L) {
            String receiptNo;
            String orderId;
            // With null details all three strings stay null, and TextUtils.isEmpty(null) is true,
            // so the receipt and order id rows are hidden.
            if (paymentHistoryDetails != null) {
                paymentDate = paymentHistoryDetails.getPaymentDate();
                receiptNo = paymentHistoryDetails.getReceiptNo();
                orderId = paymentHistoryDetails.getOrderId();
            } else {
                orderId = null;
                receiptNo = null;
            }
            paymentDateDescription = this.mboundView3.getResources().getString(2131951658, paymentDate);
            boolean receiptEmpty = TextUtils.isEmpty(receiptNo);
            // The receipt wording is picked from two string resources by the subscription status
            // read at the time the details are bound.
            receiptText = AppUtils.getStringRes(Service.isSubscriptionCustomer() ? 2131956559 : 2131956547, receiptNo);
            boolean orderIdEmpty = TextUtils.isEmpty(orderId);
            orderIdText = this.mboundView5.getResources().getString(2131956484, orderId);
            receiptVisible = !receiptEmpty;
            orderIdVisible = !orderIdEmpty;
        } else {
            receiptVisible = false;
            orderIdText = null;
            paymentDate = null;
            paymentDateDescription = null;
            receiptText = null;
        }
        if ((dirtyFlags & 8L) != 0L) {
            dirtyFlags |= Service.isSubscriptionCustomer() ? 32L : 16L;
        }
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((dirtyFlags & 0xAL) != 0L) {
            this.mboundView0.setClickable(selected);
            this.badgeView.setVisibility(badgeVisibility);
        }
        // Setters never set bit 8, so these views re-read subscription status only after
        // invalidateAll.
        if ((dirtyFlags & 8L) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView2, !Service.isSubscriptionCustomer());
            this.iconView.setEnabled(Service.isSubscriptionCustomer());
            ImageView imageView = this.iconView;
            app.binding.ImageViewBindings.applyTint(imageView, ViewDataBinding.getColorFromResource(imageView, 2131099673),
                    ViewDataBinding.getColorFromResource(this.iconView, 2131100028));
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription(paymentDateDescription);
            }
            // The date text uses the raw date, while its content description uses the formatted
            // resource string built above.
            TextViewBindingAdapter.setText(this.mboundView3, paymentDate);
            TextViewBindingAdapter.setText(this.mboundView4, receiptText);
            // For example, a receipt number of "" gives receiptVisible false, so the row is hidden
            // even though its text was set.
            ViewBindingAdapters.setVisible(this.mboundView4, receiptVisible);
            TextViewBindingAdapter.setText(this.mboundView5, orderIdText);
            ViewBindingAdapters.setVisible(this.mboundView5, orderIdVisible);
        }
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(342);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone marks every input as changed, since each mask in executeBindings
            // includes it.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 35, 342 and 555 match the ones each setter passes to notifyPropertyChanged; any
        // other id returns false without storing anything.
        if (35 == variableId) {
            this.setLabel((String)variable);
        } else if (342 == variableId) {
            this.setSelected((Boolean)variable);
        } else {
            if (555 != variableId) {
                return false;
            }
            this.setDetails((PaymentHistoryDetails)variable);
        }
        return true;
    }
}
