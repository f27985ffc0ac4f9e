/*
 * Shows the total charges of a current bill. The charges text goes into a plain text view. The
 * bill date, formatted by DateUtil, becomes the argument of a resource string used as the
 * description of an image-and-text view. setCurrentBills sets bit 0x1 and invalidateAll sets 0x2;
 * executeBindings recomputes and applies both values when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills;

import java.util.Date;

public class TotalChargesBinding extends CurrentBillsBinding {
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * Slot 1 of the mapped array; slot 0 is the image-and-text root.
     */
    private final TextView mboundView1;
    private long mDirtyFlags = -1;

    public TotalChargesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private TotalChargesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageContentView) bindings[0]);
        this.imageContent.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0 in the constructor), so there is never a change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is accepted; any other id returns false and changes nothing.
        if (72 == variableId) {
            this.setCurrentBills((CurrentBills) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCurrentBills(@Nullable CurrentBills currentBills) {
        this.mCurrentBills = currentBills;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        CurrentBills CURRENT_BILLS = this.mCurrentBills;

        Date date = null;
        String totalCharges = null;
        String description = null;
        // With null bills, the date and charges stay null. The null date is still passed to
        // DateUtil.formatDateOther, the description is built from its result, and the text view
        // receives a null charge.
        if ((dirtyFlags & 3) != 0L) {
            if (CURRENT_BILLS != null) {
                date = CURRENT_BILLS.getBillDate();
                totalCharges = CURRENT_BILLS.getTotalCharges();
            }
            // The formatted date is the resource string's only argument.
            description = this.imageContent.getResources().getString(2131952384, DateUtil.formatDateOther(date));
        }

        if ((dirtyFlags & 3) != 0L) {
            this.imageContent.setDescription(description);
            TextViewBindingAdapter.setText(this.mboundView1, totalCharges);
        }
    }

}
