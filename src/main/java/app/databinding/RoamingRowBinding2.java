/*
 * Binds one roaming row object onto a LinearLayout. Its title, summary and amount go into three
 * text views, and its highlighted flag drives the visibility of the parent's rowView.
 * setRoamingRow sets bit 0x1 and invalidateAll sets 0x2. executeBindings refreshes all four views
 * together when either bit is set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingAdapters;
import au.com.velnelor.express.moa.roaming.RoamingRow;

public class RoamingRowBinding2 extends RoamingRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout root;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView priceText;

    /**
     * Every bit is set until invalidateAll replaces it with 0x2, so the binding is pending from
     * the moment it is built.
     */
    private long mDirtyFlags = -0x1L;

    public RoamingRowBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: root at 0, the title, subtitle and price text views at 1 to 3, and the
        // parent's rowView at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoamingRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 /* 0 pending bindings... */, (android.view.View) bindings[4])
;
this.root = (android.widget.LinearLayout) bindings[0];
this.root.setTag(null);
this.titleText = (android.widget.TextView) bindings[1];
this.titleText.setTag(null);
this.subtitleText = (android.widget.TextView) bindings[2];
this.subtitleText.setTag(null);
this.priceText = (android.widget.TextView) bindings[3];
this.priceText.setTag(null);
// Each setTag(null) clears the tag mapBindings used to locate that view.
this.rowView.setTag(null);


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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 635 is the one setRoamingRow reports through notifyPropertyChanged. Other ids return
        // false, and a value that is not a RoamingRow throws at the cast.
        if (635 == variableId) {
            setRoamingRow((RoamingRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoamingRow(RoamingRow RoamingRow) {
        this.mRoamingRow = RoamingRow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(635);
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
            // Snapshot and reset under the lock, so a setRoamingRow arriving mid-bind sets 0x1
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.roaming.RoamingRow roamingRow = mRoamingRow;
        java.lang.CharSequence roamingRowTitle = null;
        java.lang.CharSequence roamingRowSummary = null;
        java.lang.CharSequence roamingRowAmount = null;
        boolean roamingRowHighlighted = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null row all three texts are passed as null and highlighted stays false,
                // so the views are not left showing the previous row.
                if (roamingRow != null) {
                    // read roamingRow.title
                    roamingRowTitle = roamingRow.getTitle();
                    // read roamingRow.summary
                    roamingRowSummary = roamingRow.getSummary();
                    // read roamingRow.isHighlighted()
                    roamingRowHighlighted = roamingRow.isHighlighted();
                    // read roamingRow.amount
                    roamingRowAmount = roamingRow.getAmount();
                }
        }
        // Values are read first and written afterwards. A single setRoamingRow (0x1) therefore
        // rewrites all four views, not only the fields that differ.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, roamingRowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, roamingRowSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, roamingRowAmount);
            ViewBindingAdapters.setVisible(this.rowView, roamingRowHighlighted);
        }
    }
}
