/*
 * Shows a usage charge as description and amount text, and toggles an icon's visibility with a
 * highlighted flag. setHighlighted marks 0x1, setCharge 0x2 and invalidateAll 0x4. executeBindings
 * applies the icon only under mask 0x5 and the two texts only under 0x6, so each setter touches
 * just its own views while a full refresh updates all three.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UsageChargeBinding3 extends UsageBinding4 {

    final private static ViewDataBinding.IncludedLayouts includedLayouts = null;
    final private static android.util.SparseIntArray viewIdToIndex = null;
    private long dirtyFlags;
    final private android.widget.TextView descriptionView;
    final private android.widget.TextView amountView;
    final private android.widget.LinearLayout container;

    public UsageChargeBinding3(DataBindingComponent bindingComponent, View aRoot) {
        this(bindingComponent, aRoot, mapBindings(bindingComponent, aRoot, 4, includedLayouts, viewIdToIndex));
    }

    /**
     * views[3] becomes the superclass's iconView. Slots 1 and 2 are the description and the amount
     * and slot 0 is the root, four in all as requested from mapBindings.
     */
    private UsageChargeBinding3(DataBindingComponent bindingComponent, View aRoot, Object[] views) {
        super(bindingComponent, aRoot, 0, (android.widget.ImageView) views[3]
                );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.iconView.setTag(null);
        this.descriptionView = (TextView) views[1];
        this.descriptionView.setTag(null);
        this.amountView = (TextView) views[2];
        this.amountView.setTag(null);
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        setRootTag(aRoot);
        invalidateAll();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(791);
        super.requestRebind();
    }

    @Override
    public void setCharge(@Nullable au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge charge) {
        this.charge = charge;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(828);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String amountViewAndroidStringAmountDisplay = null;
        java.lang.String descriptionViewAndroidStringDescription = null;
        // The flags are read and zeroed in one locked step, so a setter that runs during the pass
        // marks its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean highlighted = this.highlighted;
        au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge charge = this.charge;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null charge leaves both strings null, so the two text views receive null text
            // rather than keeping their old values.
            if (charge != null) {
                amountViewAndroidStringAmountDisplay = charge.getAmountDisplay();
                descriptionViewAndroidStringDescription = charge.getDescription();
            }
        }
        // Example: after setHighlighted(true) alone, the flags are 0x1. Since 0x1 & 0x5 is nonzero
        // the icon's visibility updates, while 0x1 & 0x6 is zero and both texts stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapters.setVisible(this.iconView, highlighted);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionViewAndroidStringDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountViewAndroidStringAmountDisplay);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the pending bits with 0x4, which appears in both masks and so forces every view
     * to refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps id 791 to setHighlighted and id 828 to setCharge, returning false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (791 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        } else if (828 == variableId) {
            setCharge((au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
